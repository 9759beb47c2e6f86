// Stand-in for the B4A runtime's keywords (Common): written from the calls that this project makes,
// not from B4A's sources.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static class Colors {
		public static final int Red = 0xFFFF0000;
		public static final int Green = 0xFF00FF00;
		public static final int White = 0xFFFFFFFF;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	public static class Application {
		public static int getVersionCode() {
			try {
				return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	/** What a sub with Wait For returns to its caller, who may wait for its complete event. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.waitFor(event, ba, rs, sender);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.completeResumableSub(rs, value);
	}

	public static void LogImpl(String id, String message, int color) {
		// The id and color arguments are ignored in this stub, whereas B4A uses the color to tint
		// the line in its log.
		BA.LogInfo(message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dips) {
		return (int) (dips * Density);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues lv = new LayoutValues();
		android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		return nf.format(number);
	}

	/** Starts an activity given by its module (a Class) or by an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Activity current = ba.currentActivity();
		Context ctx = current != null ? current : BA.applicationContext;
		Intent in = activity instanceof Intent ? (Intent) activity : new Intent(ctx, (Class<?>) activity);
		if (current == null)
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(in);
	}

	/** Calls a module's sub on the main thread later; a service not created yet is started first. */
	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		callSubDelayed(component, sub, new Object[] {argument});
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		callSubDelayed(component, sub, new Object[] {argument1, argument2});
	}

	private static void callSubDelayed(Object component, final String sub, final Object[] args) {
		final Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		Runnable call = new Runnable() {
			public void run() {
				try {
					BA target = (BA) cls.getField("processBA").get(null);
					target.raiseEvent2(null, true, sub, false, args);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		};
		boolean created;
		try {
			created = cls.getDeclaredField("mostCurrent").get(null) != null;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		// Only a service that has not been created yet is started first. Unlike B4A, this stub
		// does not start an activity that is not running; B4A's CallSubDelayed starts the target
		// activity when needed.
		if (Service.class.isAssignableFrom(cls) && !created) {
			BA.delayUntilStarted(cls, call);
			BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
		} else
			BA.handler.post(call);
	}

	/** Shows a dialog with the buttons whose text is not empty and raises msgbox_result(result). */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		// The icon argument is ignored in this stub, whereas B4A shows a given icon on the dialog.
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title).setCancelable(cancelable);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(dialog, "msgbox_result", which);
			}
		};
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		b.show();
	}
}
