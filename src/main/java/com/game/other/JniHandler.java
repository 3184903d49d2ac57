/*
 * Turns each message code that JniHelper posts into an action on the held activity. Ad codes go to
 * the AdHelper singleton, rate and more open store or web pages, exit finishes the activity, and
 * share copies an image through FileHelper before opening a chooser. The leaderboard codes use a
 * Play Games client that the constructor builds and starts connecting. A leaderboard case that
 * finds the client not connected only calls connect again and drops that request, so the caller
 * must send it again. As a Handler made with no looper argument, it runs every case on the thread
 * it was created on.
 */
package com.game.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.io.File;

/**
 * Made by JniHelper.init on the UI thread; runs each Constants.MESSAGE_* code that JniHelper posts.
 */
public class JniHandler extends Handler {
	private static final int REQUEST_LEADERBOARD = 1;
	private Activity activity;
	private GoogleApiClient client;

	public JniHandler(Activity activity) {
		this.activity = activity;
		client = new GoogleApiClient.Builder(activity).addApi(Games.API).build();
		client.connect();
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case Constants.MESSAGE_SHOW_BANNERAD:
			AdHelper.getInstance(activity).showBanner(activity);
			break;
		case Constants.MESSAGE_DISMISS_BANNERAD:
			AdHelper.getInstance(activity).dismissBanner(activity);
			break;
		case Constants.MESSAGE_SHOW_INTERSTITIALAD:
			AdHelper.getInstance(activity).showMyInterstitial();
			break;
		case Constants.MESSAGE_RATE:
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
			break;
		case Constants.MESSAGE_MORE:
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.MORE_GAMES_URL)));
			break;
		case Constants.MESSAGE_EXIT:
			activity.finish();
			break;
		case Constants.MESSAGE_SHARE:
			// An empty path means no copy was made, and nothing is shared.
			String path = FileHelper.getInstance().saveDataImage2SD(activity, (String) msg.obj);
			if (path.length() > 0) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
				activity.startActivity(Intent.createChooser(intent, null));
			}
			break;
		case Constants.MESSAGE_SHOWLEADERBOARD:
			if (client.isConnected()) {
				activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(client, Constants.LEADERBOARD_ID), REQUEST_LEADERBOARD);
			} else {
				client.connect();
			}
			break;
		case Constants.MESSAGE_SUBMITSCORE:
			if (client.isConnected()) {
				// The score travels in msg.arg1 as an int and widens to long for submitScore.
				Games.Leaderboards.submitScore(client, Constants.LEADERBOARD_ID, msg.arg1);
			} else {
				client.connect();
			}
			break;
		case Constants.MESSAGE_ABOUTUS:
			// If the package lookup below throws, version keeps this initial value and the dialog
			// shows only the "Version " prefix.
			String version = "";
			try {
				version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
			} catch (Exception e) {
			}
			// The title is the application label from the manifest, loaded through the package
			// manager.
			new AlertDialog.Builder(activity).setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
					.setMessage("Version " + version).setPositiveButton(android.R.string.ok, null).show();
			break;
		}
	}
}
