// Stand-in for AdMob's InterstitialAd (Google Mobile Ads is not rebuilt here): loads at once with
// no network, and show logs its ad unit id and uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Loading ends inside loadAd here, so no ad is ever still loading. */
	public boolean isLoading() {
		return false;
	}

	/**
	 * Only logs the id and spends the ad, whereas AdMob's show opens a full-screen ad.
	 */
	public void show() {
		Log.i("InterstitialAd", "show " + adUnitId);
		loaded = false;
	}
}
