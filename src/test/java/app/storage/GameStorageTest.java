/*
 * Exercises GameStorage on the app's own files. It checks the word lists for each language and
 * length, the text format in which a daily board is saved and reloaded, and how the endless
 * LetterBoard resumes a saved game, moves to a new word and starts afresh after a loss.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.board.LetterBoard;
import app.board.ShareGameBoard;
import app.game.state.GameState;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wordgame.board.LetterCell;
import wordgame.board.LetterState;

/** Word lists, saved boards and the endless board, on the app's own files. */
@RunWith(RobolectricTestRunner.class)
public class GameStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final GameStorage storage = new GameStorage(context);

    private static void type(LetterBoard board, String word) {
        for (char c : word.toCharArray()) {
            board.addLetter(c);
        }
        board.submitGuess();
    }

    @Test
    public void everyWordListFitsItsBoard() {
        for (String language : new String[]{"en", "de"}) {
            // For en and de and lengths 5 to 7, the answer and simple lists each hold more than
            // 200 words, and simple fits in answers, which fits in allowed. Every allowed word is
            // exactly n lowercase letters, with German also allowing ä, ö and ü.
            for (int n = 5; n <= 7; n++) {
                HashSet<String> allowed = storage.readAllowedWords(n, language);
                LinkedHashSet<String> answers = storage.readAnswers(language, n, false);
                LinkedHashSet<String> simple = storage.readAnswers(language, n, true);
                assertTrue(answers.size() > 200 && simple.size() > 200);
                assertTrue(allowed.containsAll(answers) && answers.containsAll(simple));
                String letters = language.equals("de") ? "[a-zäöü]{" + n + "}" : "[a-z]{" + n + "}";
                for (String word : allowed) {
                    assertTrue(language + ": " + word, word.matches(letters));
                }
            }
        }
    }

    @Test
    public void dailyBoardIsSavedAndLoaded() throws Exception {
        ShareGameBoard board = new ShareGameBoard(storage, "en", 5, false);
        board.guesses.add(new LetterCell());
        LetterCell cell = new LetterCell();
        cell.setLetter('a');
        cell.setState(LetterState.CORRECT);
        cell.locked = true;
        board.guesses.add(cell);
        board.setAnswer("about");
        // This writes cells_5.json, which is read back as raw text below.
        board.onSubmitStarted();

        File file = new File(context.getFilesDir(), "cells_5.json");
        // The format is the JSON cell array, then ";" and the answer, then ";" and the score. An
        // empty cell is written as {}.
        assertEquals("[{},{\"locked\":true,\"state\":\"CORRECT\",\"letter\":\"a\"}];about;0",
                new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        GameState state = storage.loadGame(5, "");
        assertEquals("about", state.targetWord);
        assertEquals(2, state.cells.size());
        assertNull(state.cells.get(0).letter);
        assertEquals(LetterState.CORRECT, state.cells.get(1).state);
        assertTrue(state.cells.get(1).locked);

        // Saving with a null target word loads back a null target.
        storage.saveGame(5, "", new GameState(state.cells, null, 0));
        assertNull(storage.loadGame(5, "").targetWord);
        // A file with only the cell array and no ";" parts still loads, with a null target and a
        // score of 0.
        Files.write(file.toPath(), "[{}]".getBytes("UTF-8"));
        assertNull(storage.loadGame(5, "").targetWord);
        assertEquals(0, storage.loadGame(5, "").score);
    }

    @Test
    public void endlessBoardResumesAndMovesOn() throws Exception {
        // A new endless board takes its answer from the answers list and has 30 cells.
        LetterBoard board = new LetterBoard(storage, "en", 5, false, false);
        String answer = board.answer;
        assertTrue(storage.readAnswers("en", 5, false).contains(answer));
        assertEquals(30, board.guesses.size());
        String wrong = storage.readAnswers("en", 5, false).stream().filter(w -> !w.equals(answer)).findFirst().get();
        type(board, wrong);
        // guessCount is set before saving so that its restore can be checked.
        board.guessCount = 3;
        board.onSubmitStarted();

        // Built on the same storage, the second board resumes the saved game. It has the same
        // answer for itself and its keyboard, guessCount 3, and row 0 locked up to cell 4.
        LetterBoard resumed = new LetterBoard(storage, "en", 5, false, false);
        assertEquals(answer, resumed.answer);
        assertEquals(answer, resumed.keyboard.targetWord);
        assertEquals(3, resumed.guessCount);
        assertEquals(4, resumed.guesses.lastLockedIndex());

        // Moving on picks a different answer, updates the keyboard to it and clears every cell.
        resumed.onNotAvailable();
        assertNotEquals(answer, resumed.answer);
        assertEquals(resumed.answer, resumed.keyboard.targetWord);
        assertEquals(-1, resumed.guesses.lastLockedIndex());
        assertNull(resumed.guesses.get(0).letter);

        // A full board that was lost is not resumed.
        for (int i = 1; i < 6; i++) {
            type(board, wrong);
        }
        board.onSubmitStarted();
        LetterBoard fresh = new LetterBoard(storage, "en", 5, false, false);
        assertFalse(fresh.guesses.isAtEnd());
        assertEquals(-1, fresh.guesses.lastLockedIndex());

        // On a short answer list whose every word is used, the next word repeats one.
        fresh.getWordList().retainAll(Arrays.asList(answer, wrong));
        fresh.getUsedWords().addAll(fresh.getWordList());
        fresh.guessCount = 1;
        // The daemon thread and the 10-second join turn a search that never ends into a failure
        // instead of a hung test run.
        Thread next = new Thread(fresh::onNotAvailable);
        next.setDaemon(true);
        next.start();
        next.join(10000);
        assertFalse("the next word is never found", next.isAlive());
        assertTrue(fresh.getWordList().contains(fresh.answer));
    }
}
