/*
 * Checks AdHelper's interstitial rotation against the InterstitialAd in stubs, which logs each
 * show under the InterstitialAd tag and then reports itself not loaded. Each test starts with
 * AdHelper's statics and both JniHelper configs cleared. The tests read AdHelper's private static
 * slots by reflection.
 */
package com.game.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
	private AdHelper adHelper;

	@Before
	public void setUp() throws Exception {
		// Clears AdHelper's statics first, so state tied to an earlier test's activity doesn't
		// carry into this one.
		JniHelperTest.resetAdHelper();
		JniHelper.configInfo = null;
		JniHelper.configInfoBackup = null;
		adHelper = AdHelper.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
	}

	private static InterstitialAd slot(String name) throws Exception {
		Field f = AdHelper.class.getDeclaredField(name);
		f.setAccessible(true);
		return (InterstitialAd) f.get(null);
	}

	/**
	 * Counts shows, because the stub writes exactly one log line for each show call.
	 */
	private static int shown() {
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	@Test
	public void primaryShowsThenBackupThenOneOffWhenNeitherIsLoaded() throws Exception {
		adHelper.showMyInterstitial();
		assertEquals(1, shown());
		InterstitialAd primary = slot("interstitialAd");
		InterstitialAd backup = slot("interstitialAdBackup");
		assertTrue(primary.isLoaded() && backup.isLoaded());

		// The second show is expected to spend the primary slot while the backup stays loaded.
		adHelper.showMyInterstitial();
		assertEquals(2, shown());
		assertFalse(primary.isLoaded());
		assertTrue(backup.isLoaded());

		// The third show is expected to spend the backup, which leaves both slots not loaded.
		adHelper.showMyInterstitial();
		assertEquals(3, shown());
		assertFalse(backup.isLoaded());

		// Running the queued main-looper tasks is expected to put a new, loaded InterstitialAd in
		// the primary slot and to reload the backup.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(primary, slot("interstitialAd"));
		assertTrue(slot("interstitialAd").isLoaded() && slot("interstitialAdBackup").isLoaded());
	}

	@Test
	public void configAdUnitIdOverConstant() {
		ConfigInfo info = new ConfigInfo();
		info.setInsterId("config-inster");
		JniHelper.configInfo = info;
		adHelper.showMyInterstitial();
		// The first logged show carries the config's inster_id, so an id from the config wins over
		// the constant.
		assertEquals("show config-inster", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}
}
