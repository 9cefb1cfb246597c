package app.settings;

import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import billing.ServiceResultCallback;
import billing.ServiceCall;

/**
 * Result callback that does nothing with the result, for flows whose outcome is not needed.
 */
public final class NoOpDialogCallback implements ServiceResultCallback {

    public final int kind;

    public NoOpDialogCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onResult(ServiceCall call) {
        if (kind != 0) return;
        int i = SettingsFragment.$stable;
    }
}
