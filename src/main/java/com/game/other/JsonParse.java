/*
 * Turns a config body into a ConfigInfo through a lazily created singleton, copying eleven keys
 * into the matching setters.
 */
package com.game.other;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {

	private static JsonParse instance;
	public static JsonParse getInstance() {
		if (instance == null) {
			instance = new JsonParse();
		}
		return instance;
	}

	/**
	 * The keys are ConfigInfo's field names; an absent key leaves its field at the Java default.
	 * A null body, or one that isn't a JSON object, gives null.
	 */
	public ConfigInfo JsonParseConfigInfo(String json) {
		if (json == null) {
			return null;
		}
		try {
			// Text that is not a JSON object, such as "not json", throws JSONException here and
			// ends in the catch below.
			JSONObject obj = new JSONObject(json);
			ConfigInfo info = new ConfigInfo();
			info.setIsShowAds(obj.optBoolean("isShowAds"));
			info.setIsShowGift(obj.optBoolean("isShowGift"));
			info.setAdsPercent(obj.optInt("adsPercent"));
			info.setWinLayerPercent(obj.optInt("winLayerPercent"));
			info.setBannerPercent(obj.optInt("bannerPercent"));
			info.setLoseLayerPercent(obj.optInt("loseLayerPercent"));
			info.setGiftLayerPercent(obj.optInt("giftLayerPercent"));
			info.setHomePercent(obj.optInt("homePercent"));
			info.setPauseLayerPercent(obj.optInt("pauseLayerPercent"));
			// The null fallback makes a missing id come back as null rather than an empty string,
			// which ConfigTest checks with getBannerId.
			info.setBannerId(obj.optString("banner_id", null));
			info.setInsterId(obj.optString("inster_id", null));
			return info;
		} catch (JSONException e) {
			return null;
		}
	}
}
