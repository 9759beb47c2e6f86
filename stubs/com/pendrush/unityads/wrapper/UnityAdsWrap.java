// Ad stand-in (Unity Ads is not rebuilt): a banner is a plain placeholder view, and no ad ever
// fills: loading raises <name>_onunityadsfailedtoload(placementId).
package com.pendrush.unityads.wrapper;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class UnityAdsWrap extends AbsObjectWrapper<TextView> {
	BA ba;
	String eventName;
	String placementId;

	void init(BA ba, String eventName, String placementId) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.placementId = placementId;
	}

	public void InitializeBanner(BA ba, String eventName, String gameId, boolean testMode, String placementId) {
		init(ba, eventName, placementId);
		setObject(anywheresoftware.b4a.admobwrapper.AdViewWrapper.placeholder(ba));
	}

	public void LoadBanner() {
		ba.raiseEventFromUI(this, eventName + "_onunitybannerfailedtoload", placementId);
	}

	public static class UnityAdsInterstitialWrap extends UnityAdsWrap {
		public void InitializeInterstitial(BA ba, String eventName, String gameId, boolean testMode, String placementId) {
			init(ba, eventName, placementId);
		}

		public void LoadAd() {
			ba.raiseEventFromUI(this, eventName + "_onunityadsfailedtoload", placementId);
		}

		/**
		 * This body is empty, so nothing is shown. The real wrapper shows an ad that has loaded.
		 */
		public void ShowAd() {
		}
	}
}
