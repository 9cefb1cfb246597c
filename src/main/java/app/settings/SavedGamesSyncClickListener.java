/*
 * Click listener that forwards to the settings fragment's attemptSignIn with the progress bar,
 * saved-game repository and stats store captured at construction. The sign-in and sync logic lives
 * in the fragment; this class only carries the arguments.
 */
package app.settings;

import android.view.View;
import android.widget.ProgressBar;

import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import app.game.state.GameStatsStore;
import app.savedgame.SavedGameRepository;

public final class SavedGamesSyncClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    public final ProgressBar progressBar;
    public final SavedGameRepository savedGamesClient;
    public final GameStatsStore preferences;

    public SavedGamesSyncClickListener(SettingsFragment settingsFragment, ProgressBar progressBar, SavedGameRepository savedGamesClient, GameStatsStore preferences) {
        this.fragment = settingsFragment;
        this.progressBar = progressBar;
        this.savedGamesClient = savedGamesClient;
        this.preferences = preferences;
    }

        @Override
        public final void onClick(View view) {
            fragment.attemptSignIn(progressBar, savedGamesClient, preferences);
        }
}
