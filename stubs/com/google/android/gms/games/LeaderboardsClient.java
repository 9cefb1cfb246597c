// Stand-in for com.google.android.gms.games.LeaderboardsClient (Play Games Services, not served by
// any registry here): the player's best score per leaderboard is kept in a preferences file.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    private final Context context;
    private final SharedPreferences store;

    LeaderboardsClient(Context context, String playerId) {
        this.context = context;
        this.store = context.getSharedPreferences("games_leaderboards_" + playerId, Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        // Ignores lower-is-better ordering, and never keeps a score of 0 or less.
        if (score > Long.parseLong(store.getString(leaderboardId, "0"))) {
            store.edit().putString(leaderboardId, String.valueOf(score)).apply();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(GamesScreenActivity.intent(context, "Leaderboard", store));
    }
}
