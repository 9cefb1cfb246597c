// Stand-in for com.google.android.gms.games.AchievementsClient (Play Games Services, not served by
// any registry here): unlocked achievements and incremental steps are kept in a preferences file
// per player; a new unlock pops up over the view set by GamesClient.setViewForPopups.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {
    private final Context context;
    private final SharedPreferences store;

    AchievementsClient(Context context, String playerId) {
        this.context = context;
        this.store = context.getSharedPreferences("games_achievements_" + playerId, Context.MODE_PRIVATE);
    }

    public void unlock(String id) {
        if (!"unlocked".equals(store.getString(id, null))) {
            store.edit().putString(id, "unlocked").apply();
            View view = GamesClient.viewForPopups.get();
            if (view != null) {
                Toast.makeText(view.getContext(), "Achievement unlocked: " + id, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void increment(String id, int numSteps) {
        String steps = store.getString(id, "0");
        if (!"unlocked".equals(steps)) {
            // Steps only add up here; the library unlocks the achievement once its total steps are
            // reached.
            store.edit().putString(id, String.valueOf(Integer.parseInt(steps) + numSteps)).apply();
        }
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(GamesScreenActivity.intent(context, "Achievements", store));
    }
}
