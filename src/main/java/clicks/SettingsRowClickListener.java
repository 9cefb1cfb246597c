package clicks;

import android.view.View;

import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import app.game.state.GameStatsStore;
import app.settings.NotificationTimeListener;
import app.shop.TimePickerDialogFragment;

/**
 * The reminder-time row of the settings screen: opens the time picker, whose choice
 * NotificationTimeListener stores.
 */
public final class SettingsRowClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    public final int kind;
    /**
     * The store is handed unchanged to NotificationTimeListener. The kind is stored, but opening
     * the picker does not depend on it.
     */
    public final GameStatsStore preferences;

    public SettingsRowClickListener(SettingsFragment settingsFragment, int kind, GameStatsStore gameStatsStore) {
        this.fragment = settingsFragment;
        this.kind = kind;
        this.preferences = gameStatsStore;
    }

    @Override
    public final void onClick(View view) {
        // Shown as a child of the settings screen, which a recreated picker gets its listener from.
        new TimePickerDialogFragment(new NotificationTimeListener(preferences, fragment)).show(fragment.getChildFragmentManager(), "timePicker");
    }
}
