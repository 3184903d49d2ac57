/*
 * Fetches a config body with HttpConnectionUtils.syncConnect from a local HttpServer and parses it
 * with JsonParse. It then checks parsing edge cases and how JniHelper.getConfigInfo chooses
 * between the remote and the backup config. fetch returns whatever the callback last stored. It
 * relies on syncConnect having called the callback before it returns, and the "unset" marker makes
 * a callback that never came fail the null checks.
 */
package com.game.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
	/**
	 * Holds every key that JsonParse reads, each with a distinct value, so a setter fed from the
	 * wrong key would change the toString comparison.
	 */
	private static final String CONFIG = "{\"isShowAds\":true,\"isShowGift\":true,\"adsPercent\":1,\"winLayerPercent\":2,"
			+ "\"bannerPercent\":3,\"loseLayerPercent\":4,\"giftLayerPercent\":5,\"homePercent\":6,"
			+ "\"pauseLayerPercent\":7,\"banner_id\":\"b\",\"inster_id\":\"i\"}";

	private String body;

	private String fetch(String url) {
		body = "unset";
		new HttpConnectionUtils().syncConnect(url, new HttpConnectionUtils.HttpConnectionCallback() {
			public void execute(String result) {
				body = result;
			}
		});
		return body;
	}

	@Test
	public void configIsFetchedAndParsedAndFailuresGiveNull() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] out = CONFIG.getBytes("UTF-8");
			// Any path other than /config.json gets a 404 with the same body, so the null from
			// /missing shows that a non-200 status yields null rather than that body.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/config.json") ? 200 : 404, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			ConfigInfo info = JsonParse.getInstance().JsonParseConfigInfo(fetch(base + "/config.json"));
			// The field order differs from the JSON: giftLayerPercent comes last and isShowGift
			// has no space before it. This string must match ConfigInfo.toString exactly.
			assertEquals("ConfigInfo [isShowAds=true,isShowGift=true, adsPercent=1, winLayerPercent=2, bannerPercent=3, loseLayerPercent=4,"
					+ " homePercent=6, pauseLayerPercent=7, banner_id=b, inster_id=i, giftLayerPercent=5]", info.toString());
			assertNull(fetch(base + "/missing"));
		} finally {
			server.stop(0);
		}
		// After stop(0) the connection fails, and the callback is expected to receive null.
		assertNull(fetch(base + "/config.json"));
	}

	@Test
	public void malformedOrAbsentBodyGivesNullAndAbsentKeysStayDefault() {
		assertNull(JsonParse.getInstance().JsonParseConfigInfo(null));
		assertNull(JsonParse.getInstance().JsonParseConfigInfo("not json"));
		// Only adsPercent is present, which exercises the defaults that absent keys leave.
		ConfigInfo info = JsonParse.getInstance().JsonParseConfigInfo("{\"adsPercent\":9}");
		assertEquals(9, info.getAdsPercent());
		assertNull(info.getBannerId());
		assertFalse(info.getIsShowAds());
	}

	@Test
	public void configInfoIsRemoteElseBackup() {
		ConfigInfo remote = new ConfigInfo();
		ConfigInfo backup = new ConfigInfo();
		JniHelper.configInfo = null;
		JniHelper.configInfoBackup = backup;
		// With no remote config, the backup object itself is returned, not a copy of it.
		assertSame(backup, JniHelper.getConfigInfo());
		JniHelper.configInfo = remote;
		assertSame(remote, JniHelper.getConfigInfo());
	}
}
