/*
 * Reacts to the outcome of a saved-game load started from settings. It hides the progress bar on
 * both paths, then either shows a long toast or opens a dialog comparing current and saved
 * progress. Resume and discard choices are handed to SettingsDialogClickListener instances, and
 * both buttons start disabled and are enabled on the main thread after a delay. The captured
 * values are Object and cast at use, so their types must match those casts.
 */
package app.nav;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.external.playgamesservices.dtos.SavedGame;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import java.text.DateFormat;
import java.text.Format;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;

import app.game.state.GameStatsStore;
import app.savedgame.SavedGameRepository;
import app.settings.SettingsDialogClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * The saved-game load callback: it shows the saved game that was loaded or reports that none was
 * found.
 */
public final class SettingsSavedGameLambda extends Lambda implements Function1 {
    public final int stage;
    public final Object progress, fragment, preferences, savedGamesClient;
    public SettingsSavedGameLambda(Object progress, Object fragment, Object preferences, Object savedGamesClient, int stage) {
        super(1);
        this.stage = stage;
        this.progress = progress;
        this.fragment = fragment;
        this.preferences = preferences;
        this.savedGamesClient = savedGamesClient;
    }
    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        // Only a default branch exists, so every stage value runs the same code.
        switch (stage) {
            default:
                SavedGame game = (SavedGame) p;
                ProgressBar progressBar = ((ProgressBar) progress);
                // The bar is hidden before the null check, so it goes away on both paths.
                progressBar.setVisibility(View.GONE);
                SettingsFragment settingsFragment = ((SettingsFragment) fragment);
                if (game == null) Toast.makeText(settingsFragment.requireContext(), R.string.saved_game_not_found, Toast.LENGTH_LONG).show();
                else {
                    Format dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
                    Intrinsics.checkNotNullExpressionValue(dateFormat, "getDateInstance(DateForm\u2026ORT, Locale.getDefault())");
                    // The timestamp is boxed as a Long, which DateFormat formats as milliseconds
                    // since the epoch, in the short style of the default locale.
                    String date = dateFormat.format(Long.valueOf(game.getTimestamp()));

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(settingsFragment.requireContext());
                    alertBuilder.setTitle(R.string.dialog_title_saved_game);
                    GameStatsStore gamePreferences = ((GameStatsStore) preferences);
                    // Format arguments are, in order: current coins, current games played, the
                    // save date, saved coins and saved games played.
                    String message = settingsFragment.getString(R.string.saved_game_text, gamePreferences.getCoins(),
                        gamePreferences.getGamesPlayed(), date, game.getCoins(), game.getGamesPlayed());
                    alertBuilder.setMessage(message);

                    // Resume gets the preferences and the saved game, and discard gets the
                    // repository and the preferences, each with its own mode number.
                    alertBuilder.setPositiveButton(R.string.dialog_resume_saved_game, new SettingsDialogClickListener(gamePreferences, 2, game));
                    SavedGameRepository client = ((SavedGameRepository) savedGamesClient);
                    alertBuilder.setNegativeButton(R.string.dialog_discard, new SettingsDialogClickListener(client, 3, gamePreferences));
                    AlertDialog dialog = alertBuilder.show();
                    // getButton is called after show, because the dialog's buttons exist only once
                    // it is shown.
                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positiveButton.setEnabled(false);
                    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    negativeButton.setEnabled(false);
                    // Buttons are re-enabled after a short delay
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Clicks on the disabled buttons do nothing, so no choice can be made until
                    // both are enabled again on the main looper after 1500 ms, whether or not the
                    // dialog is still open.
                    handler.postDelayed(() -> {
                        positiveButton.setEnabled(true);
                        negativeButton.setEnabled(true);
                    }, 1500L);
                }
                break;
        }
        return unit;
    }
}
