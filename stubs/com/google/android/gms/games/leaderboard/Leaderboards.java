// Stand-in for Google Play Games' leaderboards (Play Games is not rebuilt here): keeps each
// leaderboard's best score, and its intent carries the leaderboard id and that score.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
	public static final String EXTRA_SCORE = "score";

	private final Map<String, Long> bestScores = new HashMap<String, Long>();

	/**
	 * Keeps only a local best score for each id, whereas Play Games sends scores to its servers.
	 */
	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		Long best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
				.putExtra(EXTRA_SCORE, bestScores.get(leaderboardId));
	}
}
