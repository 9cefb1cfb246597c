package app.nav;

import android.os.Bundle;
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

import alerts.AlertWindow;
import collections.EmptyItems;
import core.NoResult;
import dialogs.AlertBuilder;
import functions.SingleArgFunction;
import games.SavedGamesService;
import lambdas.ArityLambda;
import lambdas.BooleanHolder;
import listeners.IndexedClickListener;
import prefs.GamePreferences;
import support.LetterCellBindingAdapter;

/**
 * One callback with two bodies: stage 0 navigates, and any other stage shows the saved game that
 * was loaded or reports that none was found.
 */
public final class SettingsSavedGameLambda extends ArityLambda implements SingleArgFunction {
    public final int stage;
    /**
     * The fields are reused with different types per stage; in stage 0, for example, preferences
     * holds the destination and savedGamesClient holds the bundle.
     */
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
        NoResult returnValueRes = NoResult.INSTANCE;
        switch (stage) {
            case 0:
                GameComponents gc = ((GameComponents) p);
                LetterCellBindingAdapter.requireParameter("it", gc);
                ((BooleanHolder) progress).value = true;
                Bundle bundle = ((Bundle) savedGamesClient);
                ((NavigationController) fragment).navigateTo((Destination) preferences, bundle, gc, EmptyItems.INSTANCE);
                return returnValueRes;
            default:
                SavedGame game = (SavedGame) p;
                ProgressBar progress2 = ((ProgressBar) progress);
                // The spinner is hidden whether or not a game was found.
                progress2.setVisibility(View.GONE);
                SettingsFragment thisRef2 = ((SettingsFragment) fragment);
                // A null game means nothing is saved, and only a toast is shown.
                if (game == null) Toast.makeText(thisRef2.S(), R.string.saved_game_not_found, Toast.LENGTH_LONG).show();
                else {
                    Format dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
                    LetterCellBindingAdapter.requireExpression("getDateInstance(DateForm\u2026ORT, Locale.getDefault())", dateFormat);
                    // The timestamp is formatted as a short date in the default locale.
                    String date = dateFormat.format(Long.valueOf(game.getTimestamp()));

                    AlertBuilder alertBuilder = new AlertBuilder(thisRef2.S());
                    alertBuilder.setTitle(R.string.dialog_title_saved_game);
                    GamePreferences gamePreferences = ((GamePreferences) preferences);
                    String itemString = thisRef2.r(R.string.saved_game_text, gamePreferences.getLevelIndex(),
                        gamePreferences.getTimesPlayed(), date, game.getCoins(), game.getGamesPlayed());
                    alertBuilder.setMessage(itemString);

                    alertBuilder.setPositiveButton(R.string.dialog_resume_saved_game, new IndexedClickListener(gamePreferences, 2, game));
                    SavedGamesService client = ((SavedGamesService) savedGamesClient);
                    alertBuilder.setNegativeButton(R.string.dialog_discard, new IndexedClickListener(client, 3, gamePreferences));
                    AlertWindow mDialog = alertBuilder.create();
                    // -1 and -3 are the dialog's positive and neutral button ids.
                    Button positiveButton = mDialog.getButton(-1);
                    positiveButton.setEnabled(false);
                    Button neutralButton = mDialog.getButton(-3);
                    neutralButton.setEnabled(false);
                    // Buttons are re-enabled after a short delay
                    Handler h = new Handler(Looper.getMainLooper());
                    // The delay is 1500 ms, which keeps an early tap from resuming or discarding
                    // by accident.
                    h.postDelayed(new androidx.activity.d_2(20, mDialog), 1500L);
                }
                break;
        }
        return returnValueRes;
    }
}
