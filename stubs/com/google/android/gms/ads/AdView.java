// Stand-in for AdMob's AdView (Google Mobile Ads is not rebuilt here): a plain coloured bar of
// its AdSize's height that loads at once, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Calls onAdLoaded at once and ignores the request, whereas AdMob's AdView loads over the
	 * network and reports back later.
	 */
	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), adSize.getHeightInPixels(getContext()));
	}
}
