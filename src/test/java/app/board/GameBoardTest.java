/*
 * Checks GameBoard's rules by driving a board only through addLetter and submitGuess, then reading
 * back cells, keyboard tiles, hints and thrown exceptions. Every test starts from board(), which
 * builds a five-letter PlainGameBoard with a fixed list of valid words, the given answer, a QWERTY
 * keyboard holding that answer and 30 empty cells. guess() types and submits one word, and row()
 * returns one row's states in column order.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.storage.GameStorage;
import errors.IncompleteGuessException;
import errors.MissingCorrectLetterException;
import errors.MissingKnownLetterException;
import errors.RowFullException;
import errors.UnknownWordException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import util.PrefUtils;
import wordgame.board.Board;
import wordgame.board.LetterCell;
import wordgame.board.LetterState;
import wordgame.board.LetterTile;

/** The game rules of GameBoard, on the tutorial's board as TutorialFragment builds it. */
public class GameBoardTest {

    private static GameBoard board(String answer, boolean hardMode) {
        GameBoard board = new PlainGameBoard(new GameStorage(), "en", 5, hardMode);
        // Every word the tests submit is in this list, so only the answer decides their colours;
        // "abcde" is left out so that it is refused.
        board.validWords.addAll(Arrays.asList("abbey", "bobby", "hello", "eerie", "abide", "about", "tests"));
        board.setAnswer(answer);
        board.keyboard = new Board(answer);
        board.keyboard.putAll(PrefUtils.getQwertyRows());
        // 30 cells make six rows of five. Cell 5 is the first cell of row 1, and the loss case
        // fills all six rows.
        for (int i = 0; i < 30; i++) {
            board.guesses.add(new LetterCell());
        }
        return board;
    }

    /**
     * Exceptions from addLetter or submitGuess reach the caller, which is how the hard-mode test
     * catches the refused second guess.
     */
    private static void guess(GameBoard board, String word) {
        for (char c : word.toCharArray()) {
            board.addLetter(c);
        }
        board.submitGuess();
    }

    private static LetterState[] row(GameBoard board, int index) {
        List<LetterCell> cells = board.guesses.getRow(index);
        LetterState[] states = new LetterState[cells.size()];
        for (int i = 0; i < states.length; i++) {
            states[i] = cells.get(i).state;
        }
        return states;
    }

    @Test
    public void typingStaysInTheOpenRow() {
        GameBoard board = board("abbey", false);
        for (char c : "hello".toCharArray()) {
            board.addLetter(c);
        }
        // Five letters fill row 0, so a sixth raises RowFullException instead of spilling into row
        // 1.
        try {
            board.addLetter('x');
            fail("a sixth letter must be refused");
        } catch (RowFullException expected) {
        }
        // "hello" is a valid word, so the submit locks row 0 and the next letter lands in cell 5.
        board.submitGuess();
        board.addLetter('a');
        assertEquals(Character.valueOf('a'), board.guesses.get(5).letter);
        assertTrue(board.guesses.get(4).locked);
        assertFalse(board.guesses.get(5).locked);
    }

    @Test
    public void rejectedGuessesLeaveTheRowOpen() {
        GameBoard board = board("abbey", false);
        board.addLetter('a');
        try {
            board.submitGuess();
            fail("an incomplete row must be refused");
        } catch (IncompleteGuessException expected) {
        }
        // These letters follow the 'a' already typed, giving the full but unlisted word "abcde".
        for (char c : "bcde".toCharArray()) {
            board.addLetter(c);
        }
        try {
            board.submitGuess();
            fail("a word outside the list must be refused");
        } catch (UnknownWordException expected) {
        }
        // Neither refused submit locked a cell, so no index is locked yet.
        assertEquals(-1, board.guesses.lastLockedIndex());
    }

    @Test
    public void duplicateLettersAreColouredOncePerCopy() {
        GameBoard board = board("abbey", false);
        // With answer a-b-b-e-y and guess b-o-b-b-y, column 2's b and column 4's y match exactly.
        // One b of the answer is left over and goes to column 0 as IN_WORD, while column 3's b
        // finds no copy left and is WRONG. The b key shows the better state, CORRECT.
        guess(board, "bobby");
        assertArrayEqualsStates(row(board, 0),
                LetterState.IN_WORD, LetterState.WRONG, LetterState.CORRECT, LetterState.WRONG, LetterState.CORRECT);
        assertEquals(LetterState.CORRECT, board.keyboard.findTile('b').state);
        assertEquals(LetterState.WRONG, board.keyboard.findTile('o').state);

        // abide's one e is in place, so the other copies of e are WRONG and its key stays CORRECT.
        GameBoard second = board("abide", false);
        // With answer abide, guess eerie has i in column 3 and abide has it in column 2, so that i
        // is IN_WORD and so is its key.
        guess(second, "eerie");
        assertArrayEqualsStates(row(second, 0),
                LetterState.WRONG, LetterState.WRONG, LetterState.WRONG, LetterState.IN_WORD, LetterState.CORRECT);
        assertEquals(LetterState.CORRECT, second.keyboard.findTile('e').state);
        assertEquals(LetterState.IN_WORD, second.keyboard.findTile('i').state);
    }

    @Test
    public void hardModeKeepsFoundLetters() {
        // In hard mode, "about" against "abbey" finds a and b in columns 0 and 1. "hello" drops
        // both, and the exception names 'a' at column 0.
        GameBoard board = board("abbey", true);
        guess(board, "about");
        try {
            guess(board, "hello");
            fail("a must stay in column 0");
        } catch (MissingCorrectLetterException e) {
            assertEquals('a', e.letter);
            assertEquals(0, e.index);
        }
        // Against "tests", the t that "about" has in column 4 is IN_WORD, not CORRECT. "hello" has
        // no t, so the refusal is MissingKnownLetterException for 't'.
        GameBoard known = board("tests", true);
        guess(known, "about");
        try {
            guess(known, "hello");
            fail("the t found in the word must be used");
        } catch (MissingKnownLetterException e) {
            assertEquals('t', e.letter);
        }
    }

    @Test
    public void winLossAndBoosts() {
        GameBoard board = board("abbey", false);
        // Before any guess, every column is a hint.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), board.guesses.getHints());
        guess(board, "about");
        assertFalse(board.guesses.isRowSolved());
        // Columns 0 and 1 are solved, so they are no hints.
        assertEquals(Arrays.asList(2, 3, 4), board.guesses.getHints());
        // Each tile returned has no state yet and a letter outside the answer, meaning a key that
        // was never guessed and cannot be solved.
        List<LetterTile> unsolved = board.keyboard.getUnsolvedTiles();
        for (LetterTile tile : unsolved) {
            assertNull(tile.state);
            assertFalse("abbey".indexOf(tile.letter) >= 0);
        }
        assertFalse(unsolved.isEmpty());
        // The second guess goes in row 1 and solves it.
        guess(board, "abbey");
        assertTrue(board.guesses.isRowSolved());

        GameBoard lost = board("abbey", false);
        // Six wrong guesses fill all 30 cells, which ends the game unsolved with no hints left.
        for (int i = 0; i < 6; i++) {
            guess(lost, "hello");
        }
        assertTrue(lost.guesses.isAtEnd());
        assertFalse(lost.guesses.isRowSolved());
        assertTrue(lost.guesses.getHints().isEmpty());
    }

    /**
     * Comparing as lists makes a failure print both state sequences.
     */
    private static void assertArrayEqualsStates(LetterState[] actual, LetterState... expected) {
        assertEquals(Arrays.asList(expected), Arrays.asList(actual));
    }
}
