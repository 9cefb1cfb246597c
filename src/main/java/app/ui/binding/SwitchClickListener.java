/*
 * Writes a settings switch's new checked state to the GLOBAL preferences and tells the view model
 * which property changed, so the settings binding redraws that switch. The index picks the switch
 * read from host, the preference key and the property id. Nothing is written while host has no
 * view model.
 */
package app.ui.binding;

import android.content.Context;

import androidx.databinding.InverseBindingListener;

import app.game.state.GameStatsStore;

public final class SwitchClickListener implements InverseBindingListener {
    /**
     * Fixed at construction; FragmentSettingsBindingImpl creates one listener per switch, with
     * index 0, 25, 29 or 1.
     */
    public final int index;
    public final FragmentSettingsBindingImpl host;

    public SwitchClickListener(FragmentSettingsBindingImpl host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onChange() {
        int index = this.index;
        // Typed as the base class, since only its switches and viewModel are read.
        FragmentSettingsBinding host = this.host;
        // Index 0 reads hintSwitch and stores CONFIRM_BOOSTS_KEY, 25 liveSwitch and HARD_MODE_KEY,
        // 29 confirmSwitch and COLOR_BLIND_KEY; any other index reads vibrationSwitch and stores
        // SIMPLE_WORDS_KEY.
        switch (index) {
            case 0: {
                boolean checked = host.hintSwitch.isChecked();
                GameStatsStore viewModel = host.viewModel;
                if (viewModel != null) {
                    Context context = viewModel.context;
                    // apply updates the in-memory preferences at once and saves to disk later, so
                    // the rebind triggered by notifyPropertyChanged(6) already reads the new
                    // value.
                    context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("CONFIRM_BOOSTS_KEY", checked).apply();
                    viewModel.notifyPropertyChanged(6);
                }
                return;
            }
            case 25: {
                boolean checked = host.liveSwitch.isChecked();
                GameStatsStore viewModel = host.viewModel;
                if (viewModel != null) {
                    Context context = viewModel.context;
                    context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("HARD_MODE_KEY", checked).apply();
                    viewModel.notifyPropertyChanged(12);
                }
                return;
            }
            case 29: {
                boolean checked = host.confirmSwitch.isChecked();
                GameStatsStore viewModel = host.viewModel;
                if (viewModel != null) {
                    Context context = viewModel.context;
                    context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("COLOR_BLIND_KEY", checked).apply();
                    viewModel.notifyPropertyChanged(13);
                }
                return;
            }
            default: {
                boolean checked = host.vibrationSwitch.isChecked();
                GameStatsStore viewModel = host.viewModel;
                if (viewModel != null) {
                    Context context = viewModel.context;
                    context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("SIMPLE_WORDS_KEY", checked).apply();
                    viewModel.notifyPropertyChanged(30);
                }
                return;
            }
        }
    }
}
