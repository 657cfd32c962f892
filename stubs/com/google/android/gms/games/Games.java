// Stand-in for Google Play Games' Games: leaderboard calls recorded locally, no server.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	private Games() {}

	public static final class LeaderboardsApi {
		public static final String ACTION_VIEW = "com.google.android.gms.games.VIEW_LEADERBOARD";
		public static final String EXTRA_ID = "com.google.android.gms.games.LEADERBOARD_ID";

		public String lastLeaderboardId;
		public long lastScore = -1L;
		public int submitCount;

		public Intent getLeaderboardIntent(GoogleApiClient client, String id) {
			return new Intent(ACTION_VIEW).putExtra(EXTRA_ID, id);
		}

		/**
		 * Records the score in these fields and submits nothing to Play Games.
		 */
		public void submitScore(GoogleApiClient client, String id, long score) {
			lastLeaderboardId = id;
			lastScore = score;
			submitCount++;
		}
	}
}
