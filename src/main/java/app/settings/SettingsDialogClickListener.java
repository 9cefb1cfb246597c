/*
 * Dialog button listener whose actionId decides how the untyped target and extra are cast and
 * used. The actions are: request the notification permission, turn off daily notifications,
 * restore stats from a saved game, or save the current stats as a saved game. Each case casts
 * target and extra to the types it needs, so the constructor arguments must match the id or a
 * ClassCastException follows. Every case ends by dismissing the dialog when one is given.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;

import com.dralenia.wordgame.lars.external.playgamesservices.dtos.SavedGame;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import app.game.state.GameStatsStore;
import app.savedgame.SavedGameRepository;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final int actionId;
    public final Object target;
    public final Object extra;

    public SettingsDialogClickListener(Object target, int actionId, Object extra) {
        this.actionId = actionId;
        this.target = target;
        this.extra = extra;
    }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            switch (actionId) {
                case 0: {
                    // The launcher must accept a permission name string as its input.
                    ActivityResultLauncher launcher = (ActivityResultLauncher) extra;
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on
                    // older versions nothing is requested and the dialog just closes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                        return;
                    }
                    return;
                }

                case 1: {
                    SettingsFragment settingsFragment = (SettingsFragment) target;
                    CompoundButton scheduleTypeDailyView = (CompoundButton) extra;
                    // Writes the flag straight to the GLOBAL preferences, then unchecks the switch
                    // so the UI agrees. The switch may be null.
                    settingsFragment.requireContext().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("DAILY_NOTIFICATION_KEY", false).apply();
                    if (scheduleTypeDailyView != null) {
                        scheduleTypeDailyView.setChecked(false);
                    }
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                        return;
                    }
                    return;
                }

                case 2: {
                    GameStatsStore preferences = (GameStatsStore) target;
                    SavedGame savedGame = (SavedGame) extra;
                    // Each saved field overwrites the local one outright; nothing is merged or
                    // compared.
                    preferences.setCoins(savedGame.getCoins());
                    preferences.setHighScore5(savedGame.getHighScore5());
                    preferences.setHighScore6(savedGame.getHighScore6());
                    preferences.setHighScore7(savedGame.getHighScore7());
                    preferences.setGamesPlayed(savedGame.getGamesPlayed());
                    preferences.setGamesWon(savedGame.getGamesWon());
                    preferences.setCurrentStreak(savedGame.getCurrentStreak());
                    preferences.setMaxStreak(savedGame.getMaxStreak());
                    // The distribution is stored as comma-separated integers, e.g. "1,4,2" becomes
                    // [1, 4, 2]. Empty pieces are kept, so an empty string or a stray comma makes
                    // parseInt throw NumberFormatException.
                    Iterable<String> rowParts = StringsKt.split(savedGame.getRowDistribution(), new String[]{","}, false, 0);
                    // collectionSizeOrDefault uses 10 only for non-Collection iterables; split
                    // returns a List, so the capacity is the number of parts.
                    ArrayList<Integer> rowDistribution = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowParts, 10));
                    Iterator<String> it = rowParts.iterator();
                    while (it.hasNext()) {
                        rowDistribution.add(Integer.valueOf(Integer.parseInt(it.next())));
                    }
                    // The list is set only after every part parses, so a bad value leaves the
                    // stored distribution untouched even though the fields above are already
                    // written.
                    preferences.setRowDistribution(rowDistribution);
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                        return;
                    }
                    return;
                }

                default: {
                    SavedGameRepository savedGamesClient = (SavedGameRepository) target;
                    GameStatsStore preferences = (GameStatsStore) extra;
                    // buildSavedGame is called with null, and its result is passed to the
                    // repository's save.
                    savedGamesClient.save(preferences.buildSavedGame(null));

                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }

                    return;
                }
            }
        }
}
