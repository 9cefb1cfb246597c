package app.settings;

import android.widget.RadioGroup;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import app.game.state.GameStatsStore;
import theme.NightModeDelegate;

/**
 * Keeps the stored theme choice and the night mode in step; stored 0, 1, 2 map to night modes 1, 2
 * and -1 for light, dark and system.
 */
public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final GameStatsStore preferences;

    public ThemeRadioListener(GameStatsStore gameStatsStore) {
        this.preferences = gameStatsStore;
    }

        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int i) {
            int stable = SettingsFragment.$stable;

            switch (i) {
                case R.id.rbLight -> {
                    preferences.setDarkMode(0);
                    NightModeDelegate.setDefaultNightMode(1);
                }

                case R.id.rbDark -> {
                    preferences.setDarkMode(1);
                    NightModeDelegate.setDefaultNightMode(2);
                }

                case R.id.rbSystem -> {
                    preferences.setDarkMode(2);
                    NightModeDelegate.setDefaultNightMode(-1);
                }
            }
        }

}
