/*
 * Robolectric tests of the play screen; each test launches MainActivity, taps a menu tile, waits
 * until the board rows exist and then plays through the on-screen keyboard. Helpers locate views
 * rather than relying on fixed positions. key() scans the keyboard rows by label, cell() finds a
 * board row by its string tag, and snackbar() advances the clock and reads the snackbar text.
 * Answers come from the fragment's board, and wrong or partial guesses are picked from the
 * word-list assets, so no test depends on which word was drawn. Coins, statistics and settings are
 * set and checked through GameStatsStore and shared preferences.
 */
package com.dralenia.wordgame.lars.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.MainActivity;
import app.game.state.GameStatsStore;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import wordgame.board.LetterState;

/** The play screen, reached from the main menu as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PlayFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Set by open() and read by every helper, so each test calls open() before using any of them.
     */
    private MainActivity activity;

    /**
     * The steps are: launch and idle, click the tile, idle so navigation completes, then wait for
     * six rows, because the rows appear asynchronously.
     */
    private PlayFragment open(int tileId) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(tileId).performClick();
        idle();
        awaitRows(6);
        return current();
    }

    private PlayFragment current() {
        // The first fragment is taken to be the navigation host; its primary navigation fragment
        // is cast to PlayFragment, which throws ClassCastException if another screen is showing.
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        return (PlayFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Matching ignores case, so "a" finds a key labelled "A"; the first match in row order wins,
     * and a missing key fails with its name instead of a later null.
     */
    private View key(String text) {
        ViewGroup rows = activity.findViewById(R.id.action_row);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                // Every child of a keyboard row is cast to TextView, so a key that is not a
                // TextView would throw here.
                if (((TextView) row.getChildAt(k)).getText().toString().equalsIgnoreCase(text)) {
                    return row.getChildAt(k);
                }
            }
        }
        throw new AssertionError("no key " + text);
    }

    /**
     * Clicks each letter's key in order and idles only once, after the last key.
     */
    private void type(String word) {
        for (char c : word.toCharArray()) {
            key(String.valueOf(c)).performClick();
        }
        idle();
    }

    /**
     * Board rows are tagged with their index as a string, so row 0 has tag "0"; the column is the
     * child position within that row.
     */
    private TextView cell(int row, int column) {
        ViewGroup rows = activity.findViewById(R.id.board_layout);
        return (TextView) ((ViewGroup) rows.findViewWithTag(String.valueOf(row))).getChildAt(column);
    }

    private String snackbar() {
        // The clock is advanced 500 ms first so a snackbar posted with a delay is on screen; the
        // method returns null when no snackbar text view exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows inflate on AsyncLayoutInflater's thread and are added on the main thread. */
    private void awaitRows(int count) throws InterruptedException {
        idle();
        ViewGroup rows = activity.findViewById(R.id.board_layout);
        // Polls at most 200 times with 10 ms sleeps, about two seconds, idling after each sleep so
        // the main-thread half of the inflation can run; the assertion then reports the actual
        // count.
        for (int i = 0; i < 200 && rows.getChildCount() < count; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(count, rows.getChildCount());
    }

    /** Whether a text view on screen shows this text. */
    private static boolean shown(View view, String text) {
        // isShown also requires every ancestor to be visible, so text inside a hidden layout does
        // not count as shown.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equalsIgnoreCase(text)) {
            return true;
        }
        // Depth-first search that stops at the first matching descendant.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void dailyFiveShowsSixRowsAndTheKeyboard() throws Exception {
        // The day's word follows the local date; Singapore's clocks ran 30 minutes behind today's in 1970.
        TimeZone zone = TimeZone.getDefault();
        // The zone is changed only around open(), where the day's word is chosen, and the finally
        // block restores it even if opening fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"));
        PlayFragment fragment;
        try {
            fragment = open(2131230813);
        } finally {
            TimeZone.setDefault(zone);
        }
        // The expected answer is the list entry at the epoch day modulo the list size; for
        // example, day 20000 with 2000 answers picks entry 0.
        long day = LocalDate.now(ZoneId.of("Asia/Singapore")).toEpochDay();
        List<String> answers = Files.readAllLines(Paths.get("src/main/assets/wordlists/wordlist_en_5_answers.txt"));
        assertEquals(answers.get((int) (day % answers.size())), fragment.board.answer);
        ViewGroup rows = fragment.requireView().findViewById(R.id.board_layout);
        assertEquals(6, rows.getChildCount());
        assertEquals(5, ((ViewGroup) rows.getChildAt(0)).getChildCount());
        assertTrue(cell(5, 4).isShown() && cell(5, 4).getWidth() > 0);
        // Before any guess, the answer must not appear as visible text anywhere in the window.
        assertFalse(shown(rows.getRootView(), fragment.board.answer));
        ViewGroup keys = fragment.requireView().findViewById(R.id.action_row);
        assertEquals(3, keys.getChildCount());
    }

    @Test
    public void endlessSevenShowsRowsOfSeven() throws Exception {
        open(2131230817);
        assertEquals(7, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.board_layout)).getChildAt(0)).getChildCount());
    }

    @Test
    @Config(qualifiers = "de")
    public void aGermanDeviceGetsTheGermanKeyboard() throws Exception {
        open(2131230815);
        // The first keyboard row must hold eleven keys, and key("ü") throws if the layout has no
        // umlaut key.
        assertEquals(11, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.action_row)).getChildAt(0)).getChildCount());
        key("ü");
    }

    @Test
    public void typingDeletingAndTappingACellEditTheOpenRow() throws Exception {
        open(2131230813);
        type("abcde");
        // Typed letters are lower case but the cell shows them in upper case.
        assertEquals("E", cell(0, 4).getText().toString());
        key(activity.getString(R.string.keyboard_delete)).performClick();
        idle();
        assertEquals("", cell(0, 4).getText().toString());
        // After E is deleted, tapping column 1 empties only that cell; column 2 still holds C, so
        // later letters do not shift.
        cell(0, 1).performClick();
        idle();
        assertEquals("", cell(0, 1).getText().toString());
        assertEquals("C", cell(0, 2).getText().toString());
        // A long press on delete must clear the whole row, checked at columns 0 and 2.
        key(activity.getString(R.string.keyboard_delete)).performLongClick();
        idle();
        assertEquals("", cell(0, 0).getText().toString());
        assertEquals("", cell(0, 2).getText().toString());
    }

    @Test
    public void aShortOrUnknownGuessShowsItsMessage() throws Exception {
        open(2131230813);
        // Three letters are too few for a five-letter row; the row keeps them, so typing "zz"
        // completes "abczz", which must be refused as unknown.
        type("abc");
        key(activity.getString(R.string.keyboard_enter)).performClick();
        assertEquals(activity.getString(R.string.play_not_enough_letters), snackbar());
        type("zz");
        key(activity.getString(R.string.keyboard_enter)).performClick();
        assertEquals(activity.getString(R.string.play_unknown_word), snackbar());
    }

    private static List<String> allowed(int size) throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // directory that holds src/main/assets.
        return Files.readAllLines(Paths.get("src/main/assets/wordlists/wordlist_en_" + size + "_allowed.txt"));
    }

    /**
     * Types the word, presses enter and idles so the work the submit posts has run before the next
     * step.
     */
    private void guess(String word) {
        type(word);
        key(activity.getString(R.string.keyboard_enter)).performClick();
        idle();
    }

    @Test
    public void hardModeAsksForTheLettersFound() throws Exception {
        // commit() writes synchronously, so the flag is stored before the activity starts and
        // reads it.
        context.getSharedPreferences("GLOBAL", 0).edit().putBoolean("HARD_MODE_KEY", true).commit();
        PlayFragment fragment = open(2131230813);
        String answer = fragment.board.answer;
        List<String> words = allowed(5);
        // The first guess places the answer's first letter correctly; the second guess lacks it at
        // position 0 and must be refused with that letter, in upper case, and position 1. get()
        // throws if the word list has no such word.
        String first = words.stream().filter(w -> !w.equals(answer) && w.charAt(0) == answer.charAt(0)).findFirst().get();
        String second = words.stream().filter(w -> w.charAt(0) != answer.charAt(0)).findFirst().get();
        guess(first);
        guess(second);
        assertEquals(activity.getString(R.string.play_hard_mode_position, String.valueOf(answer.charAt(0)).toUpperCase(), 1), snackbar());
    }

    @Test
    public void hardModeAsksForALetterFoundElsewhere() throws Exception {
        context.getSharedPreferences("GLOBAL", 0).edit().putBoolean("HARD_MODE_KEY", true).commit();
        PlayFragment fragment = open(2131230813);
        String answer = fragment.board.answer;
        List<String> words = allowed(5);
        // The first guess has no letter in the answer's matching position and exactly one distinct
        // letter that occurs in the answer, so exactly one letter is known but misplaced; the
        // second guess lacks it and must be refused naming that letter.
        String first = words.stream().filter(w -> IntStream.range(0, 5).allMatch(i -> w.charAt(i) != answer.charAt(i))
                && w.chars().filter(c -> answer.indexOf(c) >= 0).distinct().count() == 1).findFirst().get();
        char known = (char) first.chars().filter(c -> answer.indexOf(c) >= 0).findFirst().getAsInt();
        String second = words.stream().filter(w -> w.indexOf(known) < 0).findFirst().get();
        guess(first);
        guess(second);
        assertEquals(activity.getString(R.string.play_hard_mode_contains, String.valueOf(known).toUpperCase()), snackbar());
    }

    @Test
    public void aWinningGuessColoursTheRowAndShowsTheDailyResult() throws Exception {
        // The sign-in screen is created from the Games sign-in intent before the play screen
        // opens; the leaderboard and achievement preferences read later are expected to be filled
        // after this.
        Robolectric.buildActivity(SignInHubActivity.class,
                GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent()).create();
        PlayFragment fragment = open(2131230813);
        GameStatsStore store = new GameStatsStore(context);
        int coins = store.getCoins();
        String answer = fragment.board.answer;
        guess(answer);
        // Index 4 is the last cell of the first row, the final letter of the winning guess.
        assertEquals(LetterState.CORRECT, fragment.board.guesses.get(4).state);
        assertEquals(2131165401, shadowOf(key(answer.substring(0, 1)).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());
        View screen = activity.getWindow().getDecorView();
        assertTrue(shown(screen, activity.getString(R.string.share_title, answer.toUpperCase())));
        assertTrue(shown(screen, activity.getString(R.string.level_solved, 5)));
        assertFalse(activity.findViewById(R.id.result_button).isShown());
        assertEquals(1, store.getGamesPlayed());
        assertEquals(1, store.getGamesWon());
        assertEquals(1, store.getCurrentStreak());
        assertEquals(1, store.getRowDistribution().get(0));
        // The win must add exactly five coins and record one played, one won, a streak of 1 and a
        // first-row solve.
        assertEquals(coins + 5, store.getCoins());
        // Two seconds of clock let the delayed message appear; the match is against English text,
        // so the test assumes the default English locale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) activity.findViewById(R.id.message_text)).getText().toString().startsWith("Next word in"));
        SharedPreferences games = context.getSharedPreferences("games_leaderboards_local_player", 0);
        assertEquals("1", games.getString(context.getString(R.string.leaderboard_streak), null));
        games = context.getSharedPreferences("games_achievements_local_player", 0);
        assertEquals("unlocked", games.getString(context.getString(R.string.trophy_guess01), null));
        assertEquals("1", games.getString(context.getString(R.string.trophy_caretaker), null));
        // The file appears off the main thread, so the test polls up to 100 times at 10 ms;
        // readString throws if the file never appears.
        File uploads = new File(context.getFilesDir(), "lambda_invocations.jsonl");
        for (int i = 0; i < 100 && !uploads.exists(); i++) {
            Thread.sleep(10);
        }
        assertTrue(Files.readString(uploads.toPath()).contains("WordGameSaveCoins"));
    }

    @Test
    public void sixWrongGuessesLoseAndTheBoardIsKeptForTheDay() throws Exception {
        PlayFragment fragment = open(2131230813);
        String answer = fragment.board.answer;
        // Any allowed word other than the answer; six such guesses fill all six rows with misses.
        String wrong = allowed(5).stream().filter(w -> !w.equals(answer)).findFirst().get();
        for (int row = 0; row < 6; row++) {
            guess(wrong);
        }
        GameStatsStore store = new GameStatsStore(context);
        assertEquals(1, store.getGamesPlayed());
        assertEquals(0, store.getGamesWon());
        assertTrue(shown(activity.getWindow().getDecorView(), activity.getString(R.string.failed_title, answer.toUpperCase())));
        // Going back returns to the menu, where the tile's background must then come from the
        // drawable id checked here.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(2131165411, shadowOf(activity.findViewById(2131230813).getBackground()).getCreatedFromResId());
        // Reopening the tile shows the kept board with its result straight away, and the played
        // count stays 1, so the revisit is not counted as a new game.
        activity.findViewById(2131230813).performClick();
        awaitRows(6);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());
        assertEquals(1, store.getGamesPlayed());
    }

    @Test
    public void endlessMovesOnAfterAWinAndRetriesAfterALoss() throws Exception {
        PlayFragment fragment = open(2131230816);
        String first = fragment.board.answer;
        guess(first);
        // One second of clock lets the next word load; the board is then cleared and the score
        // reads 1, which is also the stored five-letter high score.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(first, fragment.board.answer);
        assertEquals("", cell(0, 0).getText().toString());
        assertEquals(2131165400, shadowOf(key(first.substring(0, 1)).getBackground()).getCreatedFromResId());
        assertEquals("1", ((TextView) activity.findViewById(R.id.score_text)).getText().toString());
        assertEquals(1, new GameStatsStore(context).getHighScore5());

        String answer = fragment.board.answer;
        String wrong = allowed(5).stream().filter(w -> !w.equals(answer)).findFirst().get();
        for (int row = 0; row < 6; row++) {
            guess(wrong);
        }
        // Losing the second word shows the result, whose message joins the singular "word found"
        // plural with the high-score text using one space.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());
        assertEquals(activity.getResources().getQuantityString(R.plurals.word_found, 1, 1) + " "
                + activity.getString(R.string.word_highscore),
                ((TextView) activity.findViewById(R.id.message_text)).getText().toString());
        // The result button restarts the same word; after 200 ms the result is hidden, guessCount
        // is 0 and the last row is empty.
        activity.findViewById(R.id.result_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, activity.findViewById(R.id.result_layout).getVisibility());
        assertEquals(0, fragment.board.guessCount);
        assertEquals("", cell(5, 0).getText().toString());
    }

    @Test
    public void boostsTakeTheirCoins() throws Exception {
        // Starting from 100 coins, the three taps cost 5, 20 and 25, leaving 95, then 75, then 50.
        GameStatsStore store = new GameStatsStore(context);
        store.setCoins(100);
        PlayFragment fragment = open(2131230813);
        activity.findViewById(R.id.settings_button).performClick();
        idle();
        assertEquals(95, store.getCoins());
        // After the first tap at least one keyboard tile is WRONG; after the second, at least one
        // first-row cell is CORRECT. After the third, a seventh row appears, which awaitRows(7)
        // waits for, and that button is disabled.
        assertTrue(fragment.board.keyboard.values().stream().flatMap(List::stream)
                .anyMatch(tile -> tile.state == LetterState.WRONG));
        activity.findViewById(R.id.statistics_button).performClick();
        idle();
        assertEquals(75, store.getCoins());
        assertTrue(fragment.board.guesses.subList(0, 5).stream().anyMatch(c -> c.state == LetterState.CORRECT));
        activity.findViewById(R.id.home_button).performClick();
        awaitRows(7);
        assertEquals(50, store.getCoins());
        assertFalse(activity.findViewById(R.id.home_button).isEnabled());
    }

    @Test
    public void aBoostAsksFirstWhenConfirmIsOn() throws Exception {
        // With confirmation on, the tap only opens a dialog and coins stay at 30; the positive
        // button takes 25, leaving 5, and adds the seventh row.
        context.getSharedPreferences("GLOBAL", 0).edit().putBoolean("CONFIRM_BOOSTS_KEY", true).commit();
        new GameStatsStore(context).setCoins(30);
        open(2131230813);
        activity.findViewById(R.id.home_button).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(30, new GameStatsStore(context).getCoins());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitRows(7);
        assertEquals(5, new GameStatsStore(context).getCoins());
    }

    @Test
    public void tooFewCoinsOfferTheShop() throws Exception {
        // Four coins are fewer than the five the first tap costs, so the snackbar appears instead
        // and nothing is taken; its action must navigate to the shop destination.
        new GameStatsStore(context).setCoins(4);
        PlayFragment fragment = open(2131230813);
        activity.findViewById(R.id.settings_button).performClick();
        assertEquals(activity.getString(R.string.play_failed_no_coins), snackbar());
        assertEquals(4, new GameStatsStore(context).getCoins());
        activity.findViewById(R.id.snackbar_action).performClick();
        idle();
        assertEquals(R.id.shop, NavHostFragment.findNavController(fragment).getCurrentDestination().getId());
    }

    @Test
    public void aFifthSolveOnTheSeventhLaunchAsksForARating() throws Exception {
        // The stored launch count of 6 becomes 7 on this launch, the first launch is dated eight
        // days back, and 4 solved levels become 5 with this win; together these are expected to
        // bring up the rating dialog.
        context.getSharedPreferences("APPRATER", 0).edit().putInt("TIMES_LAUNCHED_KEY", 6)
                .putLong("FIRST_LAUNCH_DAY_KEY", System.currentTimeMillis() - Duration.ofDays(8).toMillis())
                .putInt("LEVELS_SOLVED_KEY", 4).commit();
        PlayFragment fragment = open(2131230813);
        guess(fragment.board.answer);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting must open this package's store page and store false for SHOW_DIALOG_KEY, which
        // is read with a default of true so that an unwritten key fails.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + context.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(context.getSharedPreferences("APPRATER", 0).getBoolean("SHOW_DIALOG_KEY", true));
    }

    @Test
    public void unfinishedDailyAndEndlessBoardsComeBackAfterLeaving() throws Exception {
        // Each pair holds a tile id and its word length, and both tiles go through the same steps.
        for (int[] tile : new int[][] {{2131230814, 7}, {2131230818, 6}}) {
            // open() launches a fresh activity each round, and one wrong guess leaves that board
            // unfinished before going back.
            String answer = open(tile[0]).board.answer;
            String wrong = allowed(tile[1]).stream().filter(w -> !w.equals(answer)).findFirst().get();
            guess(wrong);
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
            activity.findViewById(tile[0]).performClick();
            awaitRows(6);
            assertEquals(answer, current().board.answer);
            // After returning, the board must keep its answer and the guessed row, checked through
            // the second letter in upper case; the result stays hidden because the game is not
            // over.
            assertEquals(String.valueOf(wrong.charAt(1)).toUpperCase(), cell(0, 1).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.result_layout).getVisibility());
        }
    }

    @Test
    public void coinsEarnedInTheShopShowOnThePlayScreen() throws Exception {
        PlayFragment fragment = open(2131230813);
        activity.findViewById(R.id.coinTextView).performClick();
        idle();
        // Buying the first pack must leave more than 300 coins after one second, and the play
        // screen's own coin view must show the new total without the screen being reopened.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_buy_pack_1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int coins = new GameStatsStore(context).getCoins();
        assertTrue(coins > 300);
        assertTrue(((TextView) fragment.requireView().findViewById(R.id.coinTextView)).getText().toString().contains(String.valueOf(coins)));
    }
}
