// Stand-in for AdMob's AdSize (Google Mobile Ads is not rebuilt here): a banner 50dp high.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	/**
	 * The height is fixed at 50dp, whereas AdMob's smart banner height varies with the screen
	 * height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	private final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}

	public int getHeightInPixels(Context context) {
		return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
	}
}
