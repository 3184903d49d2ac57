// Stand-in for AdMob's AdListener (Google Mobile Ads is not rebuilt here): empty callbacks.
package com.google.android.gms.ads;

/**
 * AdMob's AdListener also has callbacks such as onAdOpened and onAdClosed, and this stub has only
 * these two.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
