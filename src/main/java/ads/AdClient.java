package ads;

import android.app.Activity;

import app.game.state.GameStatsStore;

/**
 * The shop's rewarded ad: the activity that shows it and the store its coins go to.
 */
public final class AdClient {
    public final Activity activity;
    public final GameStatsStore stats;

    /**
     * Both fields are final, set once here and never reassigned.
     */
    public AdClient(Activity activity, GameStatsStore stats) {
        this.activity = activity;
        this.stats = stats;
    }
}
