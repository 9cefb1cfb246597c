/*
 * Holds the settings screen's four switches and one label, plus the view model that the concrete
 * binding reads when it rebinds and that SwitchClickListener reads when a switch changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.game.state.GameStatsStore;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    // views
    public final SwitchCompat hintSwitch;

    public final SwitchCompat liveSwitch;

    public final SwitchCompat confirmSwitch;

    public final SwitchCompat vibrationSwitch;

    public final TextView hintLabel;

    // variables
    public GameStatsStore viewModel;

    public FragmentSettingsBinding(View view
            , SwitchCompat hintSwitch
            , SwitchCompat liveSwitch
            , SwitchCompat confirmSwitch
            , SwitchCompat vibrationSwitch
            , TextView hintLabel
    ) {
        // Passes no binding component and one observable field slot, which the concrete binding
        // uses for the view model.
        super(null, view, 1);
        this.hintSwitch = hintSwitch;
        this.liveSwitch = liveSwitch;
        this.confirmSwitch = confirmSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.hintLabel = hintLabel;
    }

    public abstract void setViewModel(GameStatsStore viewModel);
}
