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

/**
 * Click handler for the settings buttons; actionId chooses which one.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    public final int actionId;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.actionId = i;
        this.fragment = settingsFragment;
    }

        @Override
        public final void onClick(View view) {
            switch (actionId) {
                case 0: {
                    int stable = SettingsFragment.$stable;
                    // Saved endless games are stored per word length, so lengths 5, 6 and 7 are
                    // each cleared.
                    GameStorage endlessSaveStore = new GameStorage(fragment.requireContext());
                    endlessSaveStore.deleteEndlessCells(5);
                    GameStorage endlessSaveStore2 = new GameStorage(fragment.requireContext());
                    endlessSaveStore2.deleteEndlessCells(6);
                    GameStorage endlessSaveStore3 = new GameStorage(fragment.requireContext());
                    endlessSaveStore3.deleteEndlessCells(7);
                    return;
                }

                case 1: {
                    int stable = SettingsFragment.$stable;
                    NavHostFragment.findNavController(fragment).navigate(R.id.next_level_password, (Bundle) null);
                    return;
                }

                case 2: {
                    int stable = SettingsFragment.$stable;
                    // Ids 2 and 3 open the same store page, as do 4 and 5, so two buttons can lead
                    // to each app.
                    String packageName = "com.example.zahlenspiel2";
                    new StoreLauncher(fragment.requireContext(), 5).openStorePage(packageName);
                    return;
                }

                case 3: {
                    int stable = SettingsFragment.$stable;
                    String packageName = "com.example.zahlenspiel2";
                    new StoreLauncher(fragment.requireContext(), 5).openStorePage(packageName);
                    return;
                }

                case 4: {
                    int stable = SettingsFragment.$stable;
                    String packageName = "com.example.circlereactiongame";
                    new StoreLauncher(fragment.requireContext(), 5).openStorePage(packageName);
                    return;
                }

                case 5: {
                    int stable = SettingsFragment.$stable;
                    String packageName = "com.example.circlereactiongame";
                    new StoreLauncher(fragment.requireContext(), 5).openStorePage(packageName);
                    return;
                }

                case 6: {
                    int stable = SettingsFragment.$stable;
                    // The SENDTO mailto selector limits the chooser to email apps while the SEND
                    // intent carries the address and subject.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{"wordgame.feedback@mail.example"});
                    intent2.putExtra("android.intent.extra.SUBJECT", "Word Game feedback");
                    intent2.setSelector(intent);
                    fragment.requireActivity().startActivity(Intent.createChooser(intent2, "Give feedback..."));
                    return;
                }

                case 7: {
                    int stable = SettingsFragment.$stable;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    builder.setTitle(R.string.reset_statistics_dialog);
                    builder.setMessage(R.string.reset_statistics_dialog_message);
                    // The reset action only runs on the positive button; the negative one just
                    // dismisses.
                    builder.setPositiveButton(R.string.reset_statistics_dialog_ok, new DialogClickListener(1, fragment));
                    builder.setNegativeButton(R.string.reset_statistics_dialog_cancel, new DismissDialogListener(3));
                    builder.show();
                    return;
                }

                default: {
                    int stable = SettingsFragment.$stable;
                    NoOpDialogCallback noOpDialogCallback = new NoOpDialogCallback(0);
                    UserMessagingPlatform.showPrivacyOptionsForm(fragment.requireActivity(), noOpDialogCallback);
                    return;
                }
            }
        }

}
