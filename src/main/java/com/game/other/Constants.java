/*
 * Shared constants: message codes for JniHelper's handler, screen type codes, fallback ad and
 * leaderboard IDs, the two config sources and the test device IDs for banner requests.
 */
package com.game.other;

public interface Constants {
	int MESSAGE_SHOW_BANNERAD = 1;
	int MESSAGE_DISMISS_BANNERAD = 2;
	int MESSAGE_SHOW_INTERSTITIALAD = 4;
	int MESSAGE_RATE = 5;
	int MESSAGE_MORE = 6;
	int MESSAGE_EXIT = 7;
	int MESSAGE_SHOWLEADERBOARD = 8;
	int MESSAGE_SUBMITSCORE = 9;
	int MESSAGE_SHARE = 10;
	int MESSAGE_ABOUTUS = 11;
	int MESSAGE_FBCHAPING = 12;
	int PAUSE_TYPE = 1;
	int WIN_TYPE = 22;
	int LOSE_TYPE = 99;
	int GIFT_TYPE = 4;
	

	/**
	 * 广告ID
	 */
	String ADMOB_ID_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
	String ADMOB_ID_BANNER = "YOUR_ADMOB_BANNER_ID";
	String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
	String MORE_GAMES_URL = "market://search?q=pub:YOUR_PUBLISHER_NAME";

	/**
	 * JniHelper.init fetches CONFIG_URL first, then CONFIG_URL_BACKUP.
	 */
	String CONFIG_URL = "https://config.example/config.json";
	String CONFIG_URL_BACKUP = "https://config-backup.example/config.json";

	String[] TESTDEVICE_IDS = { "0517DD01F888A271CCC424357EA15F02", "5CBFE750E435FDE1F429C920643CCEA9" };
}
