/*
 * Builds and shows AdMob banner and interstitial ads for one activity, with all state held in
 * static fields. getInstance keeps the first activity and starts a Timer whose ticks post message
 * 1 to mHandler, so checkAdIsReady refills two interstitial slots on the handler's thread.
 * showMyInterstitial shows whichever slot has loaded; if neither has, it requests both and falls
 * back to showInterstitial, which shows a one-off ad as soon as it loads. Ad unit IDs come from
 * JniHelper.getConfigInfo(), with Constants as the fallback, and destroy clears everything.
 */
package com.game.other;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class AdHelper {
	private static AdHelper instance;
	/**
	 * Created by the constructor, so it is bound to the Looper of the thread that first calls
	 * getInstance; the no-argument Handler constructor fails on a thread without one.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				checkAdIsReady();
				break;
			}
		}
	};

	private static Activity _activity = null;
	private static Timer timer;

	private AdHelper(Activity act) {
		_activity = act;
	}

	/**
	 * Only the first activity is kept, until destroy; the activity passed on later calls is ignored.
	 */
	public static AdHelper getInstance(Activity activity) {
		if (instance == null) {
			instance = new AdHelper(activity);
			// Re-check interstitial availability every 10 seconds
			timer = new Timer();
			// The first check runs at once. Each tick only posts message 1 to the handler.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Runs on the timer's own thread; posting the message moves the ad work onto
					// the handler's thread.
					instance.mHandler.obtainMessage(1).sendToTarget();
				}
			}, 0, 10000);
		}
		return instance;
	}

	/**
	 * Called when an activity is destroyed. If it is the kept one, the timer stops and the activity
	 * and the ads built with it are dropped, so the next getInstance starts over.
	 */
	public static void destroy(Activity activity) {
		if (activity == _activity) {
			// Stops later ticks. A message already posted can still reach checkAdIsReady, but both
			// request methods do nothing while _activity is null.
			timer.cancel();
			instance = null;
			_activity = null;
			adView = null;
			interstitialAd = null;
			interstitialAdBackup = null;
		}
	}

	private static AdView adView;

	/**
	 * Hides the banner rather than removing it, so the next showBanner only flips visibility back;
	 * does nothing if no banner was built.
	 */
	public void dismissBanner(Activity activity) {
		if (adView != null) {
			if (adView.getVisibility() == AdView.VISIBLE) {
				adView.setVisibility(AdView.INVISIBLE);
			}
		}
	}

	/**
	 * The first call builds, loads and attaches the banner. Later calls only make it visible
	 * again, and the activity passed to them is not used.
	 */
	public void showBanner(final Activity activity) {
		if (adView == null) {
			adView = new AdView(activity);
			// A null or empty banner ID from the config falls back to Constants.ADMOB_ID_BANNER.
			final String id = JniHelper.getConfigInfo().getBannerId();
			if (id != null && id.length() > 0) {
				adView.setAdUnitId(id);
			} else {
				adView.setAdUnitId(Constants.ADMOB_ID_BANNER);
			}
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});
			AdRequest.Builder builder = new AdRequest.Builder();
			// Each entry of TESTDEVICE_IDS is registered on the banner request.
			for (int i = 0; i < Constants.TESTDEVICE_IDS.length; i++) {
				builder.addTestDevice(Constants.TESTDEVICE_IDS[i]);
			}
			AdRequest adRequest = builder.build();
			adView.loadAd(adRequest);
			// Wraps the banner in its own full-screen RelativeLayout, added over the content with
			// addContentView, so the activity's layout is left unchanged.
			RelativeLayout bannerAdLayout = new RelativeLayout(activity);
			RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Pins the banner to the bottom of a full-screen overlay.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

			bannerAdLayout.addView(adView, layoutParams);
			activity.addContentView(bannerAdLayout, parentLayoutParams);
		}
		// Covers both a newly built view and one hidden by dismissBanner.
		if (adView.getVisibility() == AdView.INVISIBLE) {
			adView.setVisibility(AdView.VISIBLE);
		}
	}

	/**
	 * Two slots that load independently, so one can be shown while the other reloads.
	 */
	private static InterstitialAd interstitialAd;
	private static InterstitialAd interstitialAdBackup;

	/**
	 * The primary slot is cleared first; if _activity is null, requestInterstitial builds nothing
	 * and the slot stays null.
	 */
	private void detectGADInterstitial() {
		interstitialAd = null;
		requestInterstitial();
	}

	public interface showInterstitialCallback {
		public void execute(boolean isShow);
	}

	/**
	 * A slot is reloaded when it is absent, or neither loaded nor still loading.
	 */
	private void checkAdIsReady() {
		// && binds tighter than ||, so this reads null || (!loaded && !loading). A slot still
		// loading is left alone; one that has neither loaded nor is loading is replaced.
		if (interstitialAd == null || !interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
			detectGADInterstitial();
		}
		if (interstitialAdBackup == null || !interstitialAdBackup.isLoaded() && !interstitialAdBackup.isLoading()) {
			requestInterstitialBackup();
		}
	}

	/**
	 * Builds a new ad for the stored activity, using the configured interstitial ID or the
	 * constant. The listener adds nothing; the result is only read through isLoaded.
	 */
	private void requestInterstitial() {
		if (_activity != null) {
			final String id = JniHelper.getConfigInfo().getInsterId();
			interstitialAd = new InterstitialAd(_activity);
			if (id != null && id.length() > 0) {
				interstitialAd.setAdUnitId(id);
			} else {
				interstitialAd.setAdUnitId(Constants.ADMOB_ID_INTERSTITIAL);
			}
			AdListener adListener = new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
				}
			};
			interstitialAd.setAdListener(adListener);
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = builder.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Same as requestInterstitial but fills the backup slot, with the same ad unit ID.
	 */
	private void requestInterstitialBackup() {
		if (_activity != null) {
			final String id = JniHelper.getConfigInfo().getInsterId();
			interstitialAdBackup = new InterstitialAd(_activity);
			if (id != null && id.length() > 0) {
				interstitialAdBackup.setAdUnitId(id);
			} else {
				interstitialAdBackup.setAdUnitId(Constants.ADMOB_ID_INTERSTITIAL);
			}
			AdListener adListener = new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
				}
			};
			interstitialAdBackup.setAdListener(adListener);
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = builder.build();
			interstitialAdBackup.loadAd(adRequest);
		}
	}

	/**
	 * The primary slot is tried before the backup. After a show, message 1 is posted so
	 * checkAdIsReady runs without waiting for the next tick.
	 */
	public void showMyInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			instance.mHandler.obtainMessage(1).sendToTarget();
		} else if (interstitialAdBackup != null && interstitialAdBackup.isLoaded()) {
			interstitialAdBackup.show();
			instance.mHandler.obtainMessage(1).sendToTarget();
		} else {
			// Neither slot is ready: both are replaced by new requests, even ones still loading,
			// and a separate ad is loaded to be shown on arrival.
			detectGADInterstitial();
			requestInterstitialBackup();
			showInterstitial(_activity);
		}
	}

	/**
	 * Loads an ad that is stored in neither slot and shows it from onAdLoaded, so display waits
	 * for the load; if the load fails, nothing is shown.
	 */
	public void showInterstitial(final Activity activity) {
		final String id = JniHelper.getConfigInfo().getInsterId();
		// This local shadows the static field, so the ad never becomes a slot.
		final InterstitialAd interstitialAd = new InterstitialAd(activity);
		if (id != null && id.length() > 0) {
			interstitialAd.setAdUnitId(id);
		} else {
			interstitialAd.setAdUnitId(Constants.ADMOB_ID_INTERSTITIAL);
		}
		AdListener adListener = new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitialAd.show();
			}
		};
		interstitialAd.setAdListener(adListener);
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();
		interstitialAd.loadAd(adRequest);
	}

}
