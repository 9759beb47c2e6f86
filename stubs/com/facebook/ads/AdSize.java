// Ad stand-in (Facebook Audience Network is not rebuilt): a banner size.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
