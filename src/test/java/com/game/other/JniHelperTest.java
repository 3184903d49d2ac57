/*
 * Calls each JniHelper entry point that the native side calls, after starting AppActivity from the
 * launch intent. It then idles the main looper so that the message JniHandler queued runs before
 * the checks. Setup clears AdHelper's statics and seeds both configs with non-null objects, so the
 * start test can see the start's fetches set them back to null. Results are read through
 * Robolectric shadows: started intents, the latest dialog and the stub ads' log lines.
 */
package com.game.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Each job as the native code runs it: through JniHelper, after the launcher has started AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class JniHelperTest {
	private Intent launch;
	private Activity activity;

	/** AdHelper keeps its activity, banner and slots in statics, which outlive a test. */
	static void resetAdHelper() throws Exception {
		// Every static field is set to null whatever its type, which requires that none is
		// primitive, because Field.set with null throws IllegalArgumentException for a primitive
		// field.
		for (Field f : AdHelper.class.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				f.set(null, null);
			}
		}
	}

	@Before
	public void start() throws Exception {
		resetAdHelper();
		// Left over from an earlier run; the start's failed fetches replace them with null.
		JniHelper.configInfo = new ConfigInfo();
		JniHelper.configInfoBackup = new ConfigInfo();
		Context context = RuntimeEnvironment.getApplication();
		// Uses the launch intent resolved from the manifest, so the first test also proves that
		// AppActivity is the launcher.
		launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startFetchesConfigAndFallsBackToDefaults() throws Exception {
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals(activity, JniHelper.getContext());
		// Polls up to 100 times at 50 ms each, about five seconds, for the background fetches to
		// replace both seeded configs with null.
		for (int i = 0; i < 100 && (JniHelper.configInfo != null || JniHelper.configInfoBackup != null); i++) {
			Thread.sleep(50);
		}
		assertNull(JniHelper.configInfo);
		assertNull(JniHelper.configInfoBackup);
		// With both configs null, getConfigInfo still returns an object, and its flags are false.
		assertFalse(JniHelper.getConfigInfo().getIsShowAds());
		assertFalse(JniHelper.getConfigInfo().getIsShowGift());
	}

	@Test
	public void bannerShowsAtBottomHidesAndShowsAgain() {
		JniHelper.showBannerAd();
		idle();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner overlay is expected as the last child of the content frame, with the AdView
		// as its first child.
		RelativeLayout overlay = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
		AdView adView = (AdView) overlay.getChildAt(0);
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		JniHelper.dismissBannerAd();
		idle();
		// Dismissing hides the banner with INVISIBLE, not GONE, so the view stays in the overlay.
		assertEquals(View.INVISIBLE, adView.getVisibility());
		JniHelper.showBannerAd();
		idle();
		assertEquals(View.VISIBLE, adView.getVisibility());
		// Showing the banner again is expected to reuse the same AdView rather than add a second
		// one.
		assertEquals(1, overlay.getChildCount());
	}

	@Test
	public void interstitialShows() {
		JniHelper.showInterstitialAd();
		idle();
		// No config supplies an interstitial id here, so the show log is expected to carry the
		// Constants id.
		assertEquals("show " + Constants.ADMOB_ID_INTERSTITIAL, ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}

	@Test
	public void adHeightIsSmartBannerHeightOnThisScreen() {
		float density = activity.getResources().getDisplayMetrics().density;
		// The stub's SMART_BANNER is 50dp, so at density 2.0, for example, this expects
		// Math.round(100.0) = 100 pixels.
		assertEquals(Math.round(50 * density), JniHelper.getAdHeight());
	}

	@Test
	public void rateAndMoreOpenStorePages() {
		JniHelper.rate();
		idle();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The test package is com.game.other, which gives this store link.
		assertEquals(Uri.parse("market://details?id=com.game.other"), rate.getData());
		JniHelper.more();
		idle();
		assertEquals(Uri.parse(Constants.MORE_GAMES_URL), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void exitFinishes() {
		JniHelper.exit();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareCopiesImageAndOpensChooser() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File image = new File(activity.getFilesDir(), "shot.png");
		FileOutputStream out = new FileOutputStream(image);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		// A name with no file behind it must start no activity.
		JniHelper.share("nothere.png");
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		JniHelper.share("shot.png");
		idle();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// The copy is expected under shareimage/ on external storage and keeps the original file
		// name.
		File copy = new File(Environment.getExternalStorageDirectory(), "shareimage/shot.png");
		assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(3, copy.length());
		// The name is looked up in the app's files folder, and sharing moves the file, so the
		// original no longer exists.
		assertFalse(image.exists());
	}

	@Test
	public void leaderboardShowsBestSubmittedScore() {
		// The score messages are only queued until the idle call below, which then runs all three
		// in order. The stub leaderboard keeps the higher score, so 70 survives the later 30.
		JniHelper.submitScore(70);
		JniHelper.submitScore(30);
		JniHelper.showLeaderboard();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Constants.LEADERBOARD_ID, intent.getStringExtra("leaderboard_id"));
		// The score extra exists only in the stub, so the test can read the best score from the
		// intent.
		assertEquals(70L, intent.getLongExtra("score", 0));
	}

	@Test
	public void aboutNamesGameAndVersion() {
		JniHelper.aboutus();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Game", shadowOf(dialog).getTitle().toString());
		// Expects the test manifest's label and versionName.
		assertEquals("Version 1.0", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void argIsSignatureHashOrZero() {
		// With no signatures in the package info, getArg returns 0.
		assertEquals(0, JniHelper.getArg());
		Signature signature = new Signature(new byte[] { 1, 2, 3 });
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[] { signature };
		// Once a signature is set, getArg is expected to return that Signature's hashCode.
		assertEquals(signature.hashCode(), JniHelper.getArg());
	}
}
