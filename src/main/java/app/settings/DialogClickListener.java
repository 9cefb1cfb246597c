/*
 * Serves several dialog buttons from one class: index chooses both the expected type of target and
 * the action. The actions are running a function, clearing the STATISTICS preferences, re-enabling
 * a view, or opening the privacy options form.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import kotlin.jvm.functions.Function0;

import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * target must have the type this index expects (Function0, SettingsFragment, View,
     * ShopDialogFragment), or the cast in onClick throws ClassCastException.
     */
    public final int index;
    public final Object target;

    public DialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0:
                Function0 boostFunction = (Function0) this.target;
                Intrinsics.checkNotNullParameter(boostFunction, "$boostFunction");
                boostFunction.invoke();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // clear().apply() removes every key in the STATISTICS preferences and writes them
                // in the background, so the click does not wait for storage.
                settingsFragment.requireContext().getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).edit().clear().apply();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            // Unlike cases 0 and 1, this case and the default never call dismiss on the dialog.
            case 2:
                View view = (View) this.target;
                Intrinsics.checkNotNullParameter(view, "$view");
                view.setEnabled(true);
                return;
            // Every index other than 0, 1 and 2 lands here, so a negative or unknown index also
            // expects a ShopDialogFragment.
            default:
                ShopDialogFragment shopDialogFragment = (ShopDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(shopDialogFragment, "this$0");
                UserMessagingPlatform.showPrivacyOptionsForm(shopDialogFragment.requireActivity(), new NoOpDialogCallback(1));
                return;
        }
    }
}
