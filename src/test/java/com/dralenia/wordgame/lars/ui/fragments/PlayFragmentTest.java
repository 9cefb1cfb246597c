package com.dralenia.wordgame.lars.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.MainActivity;
import app.game.state.GameStatsStore;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wordgame.board.LetterState;

/** The play screen (J9-J17), reached from the main menu as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PlayFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity activity;

    private PlayFragment open(int tileId) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(tileId).performClick();
        idle();
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        return (PlayFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View key(String text) {
        ViewGroup rows = activity.findViewById(R.id.action_row);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (((TextView) row.getChildAt(k)).getText().toString().equalsIgnoreCase(text)) {
                    return row.getChildAt(k);
                }
            }
        }
        throw new AssertionError("no key " + text);
    }

    private void type(String word) {
        for (char c : word.toCharArray()) {
            key(String.valueOf(c)).performClick();
        }
        idle();
    }

    private TextView cell(int row, int column) {
        ViewGroup rows = activity.findViewById(R.id.board_layout);
        return (TextView) ((ViewGroup) rows.findViewWithTag(String.valueOf(row))).getChildAt(column);
    }

    private String snackbar() {
        idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dailyFiveShowsSixRowsAndTheKeyboard() {
        PlayFragment fragment = open(2131230813);
        ViewGroup rows = fragment.requireView().findViewById(R.id.board_layout);
        assertEquals(6, rows.getChildCount());
        assertEquals(5, ((ViewGroup) rows.getChildAt(0)).getChildCount());
        ViewGroup keys = fragment.requireView().findViewById(R.id.action_row);
        assertEquals(3, keys.getChildCount());
    }

    @Test
    public void typingDeletingAndTappingACellEditTheOpenRow() {
        open(2131230813);
        type("abcde");
        assertEquals("E", cell(0, 4).getText().toString());
        key(activity.getString(R.string.keyboard_delete)).performClick();
        idle();
        assertEquals("", cell(0, 4).getText().toString());
        cell(0, 1).performClick();
        idle();
        assertEquals("", cell(0, 1).getText().toString());
        assertEquals("C", cell(0, 2).getText().toString());
        key(activity.getString(R.string.keyboard_delete)).performLongClick();
        idle();
        assertEquals("", cell(0, 0).getText().toString());
        assertEquals("", cell(0, 2).getText().toString());
    }

    @Test
    public void aShortOrUnknownGuessShowsItsMessage() {
        open(2131230813);
        type("abc");
        key(activity.getString(R.string.keyboard_enter)).performClick();
        assertEquals(activity.getString(R.string.play_not_enough_letters), snackbar());
        type("zz");
        key(activity.getString(R.string.keyboard_enter)).performClick();
        assertEquals(activity.getString(R.string.play_unknown_word), snackbar());
    }

    private static List<String> allowed(int size) throws Exception {
        return Files.readAllLines(Paths.get("src/main/assets/wordlists/wordlist_en_" + size + "_allowed.txt"));
    }

    private void guess(String word) {
        type(word);
        key(activity.getString(R.string.keyboard_enter)).performClick();
        idle();
    }

    @Test
    public void hardModeAsksForTheLettersFound() throws Exception {
        context.getSharedPreferences("GLOBAL", 0).edit().putBoolean("HARD_MODE_KEY", true).commit();
        PlayFragment fragment = open(2131230813);
        String answer = fragment.board.answer;
        List<String> words = allowed(5);
        String first = words.stream().filter(w -> !w.equals(answer) && w.charAt(0) == answer.charAt(0)).findFirst().get();
        String second = words.stream().filter(w -> w.charAt(0) != answer.charAt(0)).findFirst().get();
        guess(first);
        guess(second);
        assertEquals(activity.getString(R.string.play_hard_mode_position, String.valueOf(answer.charAt(0)).toUpperCase(), 1), snackbar());
    }

    @Test
    public void aWinningGuessColoursTheRowAndShowsTheDailyResult() {
        PlayFragment fragment = open(2131230813);
        GameStatsStore store = new GameStatsStore(context);
        int coins = store.getCoins();
        String answer = fragment.board.answer;
        guess(answer);
        assertEquals(LetterState.CORRECT, fragment.board.guesses.get(4).state);
        assertEquals(LetterState.CORRECT, fragment.board.keyboard.findTile(answer.charAt(0)).state);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());
        assertEquals(activity.getString(R.string.share_title, answer.toUpperCase()),
                ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(1, store.getGamesPlayed());
        assertEquals(1, store.getGamesWon());
        assertEquals(1, store.getCurrentStreak());
        assertEquals(1, store.getRowDistribution().get(0));
        assertEquals(coins + 5, store.getCoins());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) activity.findViewById(R.id.message_text)).getText().toString().startsWith("Next word in"));
    }

    @Test
    public void sixWrongGuessesLoseAndTheBoardIsKeptForTheDay() throws Exception {
        PlayFragment fragment = open(2131230813);
        String answer = fragment.board.answer;
        String wrong = allowed(5).stream().filter(w -> !w.equals(answer)).findFirst().get();
        for (int row = 0; row < 6; row++) {
            guess(wrong);
        }
        GameStatsStore store = new GameStatsStore(context);
        assertEquals(1, store.getGamesPlayed());
        assertEquals(0, store.getGamesWon());
        assertEquals(activity.getString(R.string.failed_title, answer.toUpperCase()),
                ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(2131165411, shadowOf(activity.findViewById(2131230813).getBackground()).getCreatedFromResId());
    }
}
