// Ad stand-in (Facebook Audience Network is not rebuilt): a banner is a plain placeholder view, and
// no ad ever fills: LoadAd raises <name>_aderror, and nothing is ever loaded.
package com.pendrush.wrapper;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class FacebookAudienceNetworkWrap extends AbsObjectWrapper<TextView> {
	public static final Object AD_BANNER_HEIGHT_50 = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
	BA ba;
	String eventName;

	void init(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void InitializeBanner(BA ba, String eventName, String placementId, int left, int top, com.facebook.ads.AdSize size) {
		init(ba, eventName);
		setObject(anywheresoftware.b4a.admobwrapper.AdViewWrapper.placeholder(ba));
	}

	public void LoadAd() {
		ba.raiseEventFromUI(this, eventName + "_aderror", "No fill");
	}

	/**
	 * This always returns false, whatever LoadAd did. The real wrapper reports whether an ad has
	 * loaded, so callers that check it never reach ShowAd here.
	 */
	public boolean IsAdLoaded() {
		return false;
	}

	public boolean IsAdInvalidated() {
		return false;
	}

	public void ShowAd() {
	}

	public static class FacebookAudienceNetworkInterstitialWrap extends FacebookAudienceNetworkWrap {
		public void InitializeInterstitialAd(BA ba, String eventName, String placementId, int left, int top) {
			init(ba, eventName);
		}
	}

	public static class FacebookAudienceNetworkRewardedVideoWrap extends FacebookAudienceNetworkWrap {
		public void InitializeRewardedVideoAd(BA ba, String eventName, String placementId, int left, int top) {
			init(ba, eventName);
		}
	}
}
