// Stand-in for the B4A runtime's service support, written from its callers here: the starter service
// runs before the first activity is laid out.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static Runnable waitingLayout;
		private static boolean starterCreated;

		/** Starts <package>.starter unless created: returns true when the activity may lay out now,
		 * else its layout runnable runs once the starter's Service_Create has run. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable layout, boolean always) {
			if (starterCreated)
				return true;
			waitingLayout = layout;
			activity.startService(new Intent().setComponent(new ComponentName(activity, processBA.packageName + ".starter")));
			return false;
		}

		/** Called by the starter once its Service_Create has run. */
		public static void starterCreated() {
			starterCreated = true;
			if (waitingLayout != null)
				BA.handler.post(waitingLayout);
			waitingLayout = null;
		}
	}
}
