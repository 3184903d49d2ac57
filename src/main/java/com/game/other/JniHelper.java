/*
 * Static bridge whose public methods post Messages carrying Constants codes to a JniHandler built
 * for the activity, so the requested action runs on that handler's thread. init stores the
 * activity and starts a background thread that fetches the primary config, then the backup.
 * getConfigInfo gives the fetched config when there is one, and otherwise the backup or built-in
 * defaults.
 */
package com.game.other;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.ads.AdSize;

public class JniHelper {
	private static JniHandler handler;
	private static Activity activity;
	/**
	 * Must run before the other methods, since sendMessage, getArg and getAdHeight use the fields
	 * it sets.
	 */
	public static void init(Activity activity) {
		JniHelper.activity = activity;
		handler = new JniHandler(activity);
		
		final Thread myThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				// The primary fetch runs first; an exception thrown from it skips the backup fetch
				// and is swallowed, ending the thread quietly.
				try {
					htmlConnect(Constants.CONFIG_URL);
					htmlConnectBackup(Constants.CONFIG_URL_BACKUP);
				} catch (Exception e) {
				}
			}
		});
		myThread.start();
	}

	public static Context getContext() {
		return activity;
	}

	public static int getArg() {
		int r = 0;
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
			// Hash of the first signing certificate; 0 if the lookup throws.
			r = info.signatures[0].hashCode();
		} catch (Exception e) {

		}
		return r;
	}

	private static void sendMessage(int message) {
		Message msg = handler.obtainMessage();
		msg.what = message;
		msg.sendToTarget();
	}

	private static void sendMessage(int message, int arg1) {
		Message msg = handler.obtainMessage();
		msg.what = message;
		msg.arg1 = arg1;
		msg.sendToTarget();
	}

	private static void sendMessage(int message, Object arg1) {
		Message msg = handler.obtainMessage();
		msg.what = message;
		msg.obj = arg1;
		msg.sendToTarget();
	}

	public static void showInterstitialAd() {
		sendMessage(Constants.MESSAGE_SHOW_INTERSTITIALAD);
	}

	public static void showBannerAd() {
		sendMessage(Constants.MESSAGE_SHOW_BANNERAD);
	}

	public static void dismissBannerAd() {
		sendMessage(Constants.MESSAGE_DISMISS_BANNERAD);
	}

	public static void rate() {
		sendMessage(Constants.MESSAGE_RATE);
	}

	public static void exit() {
		sendMessage(Constants.MESSAGE_EXIT);
	}

	public static void more() {
		sendMessage(Constants.MESSAGE_MORE);
	}

	public static void share(String path) {
		sendMessage(Constants.MESSAGE_SHARE, path);
	}

	public static int getAdHeight() {
		// Pixel height of a smart banner for the current device configuration.
		return AdSize.SMART_BANNER.getHeightInPixels(activity);
	}

	public static void showLeaderboard() {
		sendMessage(Constants.MESSAGE_SHOWLEADERBOARD);
	}

	public static void submitScore(int score) {
		// An int argument selects the arg1 overload rather than the Object one, because Java
		// prefers a primitive match over boxing.
		sendMessage(Constants.MESSAGE_SUBMITSCORE, score);
	}
	
	public static void aboutus() {
		sendMessage(Constants.MESSAGE_ABOUTUS);
	}

	/**
	 * Written from the fetch thread and read from the ad code.
	 */
	public static ConfigInfo configInfo = null;
	public static ConfigInfo configInfoBackup = null;
	
	/**
	 * The fallback is stored in configInfo, so it is returned until htmlConnect assigns a new
	 * value. Both hold the class lock, so a fetched config is never overwritten by the fallback.
	 */
	public static synchronized ConfigInfo getConfigInfo() {
		if (configInfo == null) {
			// Example: before any fetch finishes, configInfoBackup is null, so defaults with ads
			// and gifts off are built and stored here. Later calls then return that same object.
			configInfo = getConfigInfoBackup();
		}
		return configInfo;
	}
	
	public static ConfigInfo getConfigInfoBackup() {
		ConfigInfo info;
		if (configInfoBackup == null) {
			// Defaults used until a remote config is available
			info = new ConfigInfo();
			info.setIsShowAds(false);
			info.setIsShowGift(false);
			info.setBannerPercent(0);
		} else {
			info = configInfoBackup;
		}
		return info;
	}
	
	private static void htmlConnect(String urlString) throws Exception {
		HttpConnectionUtils conn = new HttpConnectionUtils();
		conn.syncConnect(urlString, new HttpConnectionUtils.HttpConnectionCallback() {
			public void execute(String result) {
				synchronized (JniHelper.class) {
					// Replaces whatever getConfigInfo cached, including the fallback.
					configInfo = JsonParse.getInstance().JsonParseConfigInfo(result);
				}
			}
		});
	}
	private static void htmlConnectBackup(String urlString) throws Exception {
		HttpConnectionUtils conn = new HttpConnectionUtils();
		conn.syncConnect(urlString, new HttpConnectionUtils.HttpConnectionCallback() {
			public void execute(String result) {
				// The backup reaches callers only if getConfigInfo runs while configInfo is still
				// null.
				configInfoBackup = JsonParse.getInstance().JsonParseConfigInfo(result);
			}
		});
	}

}
