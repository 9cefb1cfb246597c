/*
 * One click listener class serves many settings buttons and picks the action by actionId: clear
 * stored endless cells, open the password screen, open store pages for other apps, compose a
 * feedback email, confirm a statistics reset, or show the privacy options form. Each click builds
 * its helpers fresh from the fragment, so the fragment must be attached when the click arrives, or
 * requireContext and requireActivity throw.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dralenia.wordgame.lars.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.ump.UserMessagingPlatform;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import app.storage.GameStorage;
import app.store.StoreLauncher;
import dialogs.DismissDialogListener;

public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    public final int actionId;

    public SettingsClickListener(SettingsFragment settingsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = settingsFragment;
    }

        @Override
        public final void onClick(View view) {
            switch (actionId) {
                case 0: {
                    // Deletes the endless cells stored under keys 5, 6 and 7, each through its own
                    // GameStorage instance.
                    new GameStorage(fragment.requireContext()).deleteEndlessCells(5);
                    new GameStorage(fragment.requireContext()).deleteEndlessCells(6);
                    new GameStorage(fragment.requireContext()).deleteEndlessCells(7);
                    return;
                }

                case 1: {
                    // Navigates by action id with no arguments bundle.
                    NavHostFragment.findNavController(fragment).navigate(R.id.next_level_password, (Bundle) null);
                    return;
                }

                // Ids 2 and 3 open the same package's store page, as do ids 4 and 5.
                case 2: {
                    String packageName = "com.example.zahlenspiel2";
                    // Every store case passes the code 5 to StoreLauncher.
                    new StoreLauncher(fragment.requireContext(), 5).openStorePage(packageName);
                    return;
                }

                case 3: {
                    String packageName = "com.example.zahlenspiel2";
                    new StoreLauncher(fragment.requireContext(), 5).openStorePage(packageName);
                    return;
                }

                case 4: {
                    String packageName = "com.example.circlereactiongame";
                    new StoreLauncher(fragment.requireContext(), 5).openStorePage(packageName);
                    return;
                }

                case 5: {
                    String packageName = "com.example.circlereactiongame";
                    new StoreLauncher(fragment.requireContext(), 5).openStorePage(packageName);
                    return;
                }

                case 6: {
                    // The SENDTO selector with a bare mailto URI limits the chooser to email apps,
                    // while the SEND intent carries the recipient array and subject. Without the
                    // selector, any app that accepts SEND could appear.
                    Intent selector = new Intent("android.intent.action.SENDTO");
                    selector.setData(Uri.parse("mailto:"));
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{"wordgame.feedback@mail.example"});
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "Word Game feedback");
                    sendIntent.setSelector(selector);
                    // Launched from the activity inside a chooser with a fixed title.
                    fragment.requireActivity().startActivity(Intent.createChooser(sendIntent, "Give feedback..."));
                    return;
                }

                case 7: {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    builder.setTitle(R.string.reset_statistics_dialog);
                    builder.setMessage(R.string.reset_statistics_dialog_message);
                    // The positive button gets a DialogClickListener with code 1 and the fragment;
                    // the negative button gets a DismissDialogListener with code 3.
                    builder.setPositiveButton(R.string.reset_statistics_dialog_ok, new DialogClickListener(1, fragment));
                    builder.setNegativeButton(R.string.reset_statistics_dialog_cancel, new DismissDialogListener(3));
                    builder.show();
                    return;
                }

                default: {
                    // Any id not matched above, including negative ones, shows the privacy options
                    // form, and its dismissal callback does nothing.
                    NoOpDialogCallback noOpDialogCallback = new NoOpDialogCallback(0);
                    UserMessagingPlatform.showPrivacyOptionsForm(fragment.requireActivity(), noOpDialogCallback);
                    return;
                }
            }
        }

}
