/*
 * Maps each theme radio button to a stored dark-mode code and the matching AppCompat night mode:
 * light is 0 with MODE_NIGHT_NO, dark is 1 with MODE_NIGHT_YES, and system is 2 with
 * MODE_NIGHT_FOLLOW_SYSTEM. Any other checked id changes nothing.
 */
package app.settings;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.dralenia.wordgame.lars.R;

import app.game.state.GameStatsStore;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final GameStatsStore preferences;

    public ThemeRadioListener(GameStatsStore gameStatsStore) {
        this.preferences = gameStatsStore;
    }

        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rbLight -> {
                    preferences.setDarkMode(0);
                    // The code is saved before the mode is applied, because applying a new mode
                    // can recreate running AppCompat activities.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }

                case R.id.rbDark -> {
                    preferences.setDarkMode(1);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }

                case R.id.rbSystem -> {
                    preferences.setDarkMode(2);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
            }
        }

}
