// Ad stand-in (AdMob is not rebuilt): a banner is a plain placeholder view, and no ad ever fills:
// LoadAd raises <name>_failedtoreceivead, and an interstitial is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<TextView> {
	private BA ba;
	private String eventName;

	/** The plain view that stands where a banner would show. */
	public static TextView placeholder(BA ba) {
		TextView tv = new TextView(ba.context);
		tv.setText("Ad");
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundColor(Color.LTGRAY);
		tv.setTextColor(Color.BLACK);
		return tv;
	}

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(placeholder(ba));
	}

	public void LoadAd() {
		ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", "No fill");
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd(BA ba) {
			ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", "No fill");
		}

		public boolean getReady() {
			return false;
		}

		public void Show(BA ba) {
		}
	}
}
