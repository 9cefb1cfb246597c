/*
 * Holds the data-bound state of a word-guessing board: a flat list of letter cells filled row by
 * row, the hidden answer, the accepted words and an on-screen keyboard. addLetter writes into the
 * first empty cell of the current row. submitGuess checks that row for completeness, hard-mode
 * hints and dictionary membership, then scores each cell as CORRECT, IN_WORD or WRONG and copies
 * the states to the keyboard. The current row comes from guesses.getNextRow(), whose first element
 * is the row index and whose second is that row's cells. answer and validWords must be filled
 * before a guess is submitted, and property-change notifications let bound views refresh.
 */
package app.board;

import androidx.databinding.BaseObservable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlin.collections.IntIterator;

import kotlin.NotImplementedError;

import errors.IncompleteGuessException;
import errors.MissingCorrectLetterException;
import errors.MissingKnownLetterException;
import errors.RowFullException;
import errors.UnknownWordException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

import kotlin.ranges.IntRange;

import app.storage.GameStorage;


import kotlin.Pair;

import wordgame.board.Board;
import wordgame.board.LetterCell;
import wordgame.board.LetterCellList;
import wordgame.board.LetterState;
import wordgame.board.LetterTile;

public abstract class GameBoard extends BaseObservable {

    public final int wordLength;

    public final boolean hardMode;

    /**
     * Every cell of every row sits in this one list, with row r at indices r*wordLength up to
     * (r+1)*wordLength-1; addLetter's bound check relies on this layout.
     */
    public final LetterCellList guesses;

    public Board keyboard;

    /**
     * Must be at least as long as every guess, because scoring reads answer.charAt(i) for each
     * guessed position; set it through setAnswer so that bound views are notified.
     */
    public String answer;

    public int guessCount;

    /**
     * Starts empty, so submitGuess throws UnknownWordException for every guess until callers add
     * words here.
     */
    public final HashSet validWords;

    public final GameStorage dictionary;

    public final void setAnswer(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.answer = value;
        notifyPropertyChanged(34);
    }

    /**
     * Empty hook for subclasses to override; ShareGameBoard saves the game here.
     */
    public void onSubmitStarted() {
    }

    public final void addLetter(char letter) {
        // index of the first cell without a letter
        Iterator iterator = guesses.iterator();
        int emptyIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                emptyIndex = -1;
                break;
            }
            if (((LetterCell) iterator.next()).letter == null) {
                break;
            }
            emptyIndex++;
        }

        // When no cell on the whole board is free, the letter is refused with RowFullException.
        if (emptyIndex == -1) {
            throw (new RowFullException());

        }
        else {
            int row = ((Number)guesses.getNextRow().getFirst()).intValue();
            // If getNextRow reports row -1, the letter is dropped without an exception.
            if (row == -1) {
                return;

            }

            // the free cell must belong to the current row
            if (emptyIndex >= (row + 1) * this.wordLength) {
                // With wordLength 5 and current row 1, free indices up to 9 are accepted; an
                // emptyIndex of 10 means row 1 is already full, so the letter is refused.
                throw (new RowFullException());
            }

            guesses.get(emptyIndex).setLetter(letter);
            return;
        }
    }

    /**
     * Throws IncompleteGuessException, MissingCorrectLetterException, MissingKnownLetterException
     * or UnknownWordException before any cell state is written, so a rejected guess leaves the
     * row's states unchanged.
     */
    public final void submitGuess() {
        try {
            Iterable rowCells = (Iterable) guesses.getNextRow().getSecond();
            // The instanceof and isEmpty test only skips the loop for an empty collection; any
            // cell with a null letter aborts the submission.
            if (!(rowCells instanceof Collection) || !((Collection) rowCells).isEmpty()) {
                for (Object element : rowCells) {
                    if (((LetterCell) element).letter == null) {
                        throw (new IncompleteGuessException());
                    }
                }
            }

            List cells = (List) guesses.getNextRow().getSecond();
            ArrayList letters = new ArrayList(CollectionsKt.collectionSizeOrDefault(cells, 10));
            for (Object item : cells) {
                letters.add(((LetterCell) item).letter);
            }

            if(hardMode) {
                // collect letters fixed in place and letters known to be in the word from earlier rows
                int currentRow = ((Number)guesses.getNextRow().getFirst()).intValue();
                Pair known;
                // Row 0 has no earlier rows and -1 has no current row, so both get empty hint sets
                // and hard mode adds no constraint.
                if(CollectionsKt.listOf(new Integer[]{ 0, -1}).contains(currentRow)) {
                    known = new Pair(new ArrayList(), new HashSet());

                } else {
                    int boardSize = guesses.boardSize;
                    IntRange columns = RangesKt.until(0, boardSize);
                    ArrayList emptyCells = new ArrayList(CollectionsKt.collectionSizeOrDefault(columns, 10));
                    Iterator columnIterator = columns.iterator();
                    while (columnIterator.hasNext()) {
                        ((IntIterator) columnIterator).nextInt();
                        emptyCells.add(new LetterCell());
                    }
                    // Starts as boardSize fresh cells, one per column; each CORRECT cell from an
                    // earlier row replaces its column, and a later row overwrites an earlier one
                    // at the same column.
                    ArrayList knownCells = new ArrayList(emptyCells);
                    HashSet knownLetters = new HashSet();

                    for (int idx = 0; idx < currentRow; ++idx) {

                        List row = guesses.getRow(idx);

                        for (int i = 0; i < boardSize; ++i) {

                            LetterState state = ((LetterCell)row.get(i)).state;
                            // A CORRECT cell keeps its letter fixed at its column; an IN_WORD cell
                            // adds a letter that must appear somewhere; other states add nothing.
                            if (state != null) switch (state) {

                                case CORRECT: {
                                    knownCells.set(i, (row.get(i)));
                                    break;
                                } case IN_WORD: {
                                    Character letter = ((LetterCell)row.get(i)).letter;
                                    Intrinsics.checkNotNull(letter);
                                    knownLetters.add(letter);

                                }

                            }
                        }
                    }

                    known = new Pair(knownCells, knownLetters);
                }

                List knownCells = (List)known.getFirst();
                HashSet knownLetters = (HashSet)known.getSecond();

                Iterator cellIterator = knownCells.iterator();
                int column = 0;
                while (cellIterator.hasNext()) {
                    int nextColumn = column + 1;
                    LetterCell cell = (LetterCell) cellIterator.next();
                    // Only columns holding a CORRECT cell are checked. If an earlier row showed
                    // 'a' CORRECT at column 2, a guess with another letter there throws
                    // MissingCorrectLetterException('a', 2).
                    if (cell.state == LetterState.CORRECT && !Intrinsics.areEqual(cell.letter, letters.get(column))) {
                        Character letter = cell.letter;
                        Intrinsics.checkNotNull(letter);
                        throw (new MissingCorrectLetterException(letter.charValue(), column));
                    }
                    column = nextColumn;
                }
                // Each IN_WORD letter from earlier rows must appear at least once anywhere in the
                // new guess; its position and count do not matter.
                for (Object letter : knownLetters) {

                    if (!letters.contains(letter)) {
                        throw new MissingKnownLetterException(((Character) letter).charValue());
                    }
                }
            }

            // Joins the letters with no separator, prefix, postfix or limit, so
            // ['c','r','a','n','e'] becomes "crane".
            String word = CollectionsKt.joinToString(letters, "", "", "", -1, "...", null);

            if(!validWords.contains(word)) {
                throw new UnknownWordException();
            } else {
                int length = word.length();

                // First pass: an exact positional match becomes CORRECT and a letter absent from
                // answer becomes WRONG, on the cell and on its keyboard tile when findTile finds
                // one. A letter that is present elsewhere keeps a null state until the second
                // pass.
                for (int i = 0; i < length; ++i) {

                    char ch = word.charAt(i);
                    LetterState state;
                    LetterTile key;

                    if(answer.charAt(i) == ch) {
                        LetterCell cell = (LetterCell)cells.get(i);
                        state = LetterState.CORRECT;
                        cell.setState(state);
                        key = keyboard.findTile(ch);
                        if (key != null) {
                            key.setState(state);
                        }

                    } else if(!StringsKt.contains(answer, ch, false)) {
                        LetterCell cell = (LetterCell)cells.get(i);
                        state = LetterState.WRONG;
                        cell.setState(state);
                        key = keyboard.findTile(ch);
                        if (key != null) {
                            key.setState(state);
                        }

                    }

                    ((LetterCell)cells.get(i)).locked = true;

                    ((LetterCell)cells.get(i)).notifyPropertyChanged(21);

                }

                // letters present elsewhere: IN_WORD only while the answer still has unmatched copies
                Iterator cellIterator = cells.iterator();

                int index = 0;
                while(cellIterator.hasNext()) {
                    int nextIndex = index + 1;
                    LetterCell cell = (LetterCell)cellIterator.next();

                    Character letter = cell.letter;
                    if (letter == null) throw (new IncompleteGuessException());
                    char guessed = letter;
                    // Only cells left null by the first pass are decided here.
                    if (cell.state == null) {
                        Iterable previousCells = cells.subList(0, index);
                        ArrayList previousLetters = new ArrayList(CollectionsKt.collectionSizeOrDefault(previousCells, 10));

                        for (Object previous : previousCells) {
                            previousLetters.add(((LetterCell) previous).letter);
                        }

                        String answerText = this.answer;

                        StringBuilder answerLetters = new StringBuilder();
                        int j = 0;
                        int position = 0;

                        // necessaryAmount counts the answer's copies of this letter at positions
                        // whose guess cell is not CORRECT, meaning copies that no exact match has
                        // used.
                        while (j < answerText.length()) {
                            char c = answerText.charAt(j);
                            int nextPosition = position + 1;
                            if (c == guessed && ((LetterCell)cells.get(position)).state != LetterState.CORRECT) {
                                answerLetters.append(c);
                            }
                            j++;
                            position = nextPosition;
                        }

                        String answerCopies = answerLetters.toString();
                        Intrinsics.checkNotNullExpressionValue(answerCopies, "toString(...)");
                        int necessaryAmount = answerCopies.length();

                        ArrayList matches = new ArrayList();
                        int k = 0;

                        // matches counts earlier guess positions that hold the same letter and are
                        // not CORRECT; each of them has already claimed one unmatched copy.
                        for (Object item : previousLetters) {
                            int nextK = k + 1;
                            if (k < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            Character previousLetter = (Character) item;
                            if (previousLetter != null && previousLetter.charValue() == guessed && ((LetterCell)cells.get(k)).state != LetterState.CORRECT) {
                                matches.add(item);
                            }
                            k = nextK;
                        }

                        int size = matches.size();
                        // Example with answer "abbey" and guess "bobby": the first pass marks
                        // indices 2 and 4 CORRECT and index 1 WRONG. At index 0 one unmatched 'b'
                        // remains (answer index 1) and no 'b' comes earlier, so it becomes
                        // IN_WORD. At index 3 the 'b' at index 0 already used that copy, so 1 < 1
                        // fails and the cell becomes WRONG.
                        cell.setState(StringsKt.contains(this.answer, guessed, false) && size < necessaryAmount ? LetterState.IN_WORD : LetterState.WRONG);
                    }

                    index = nextIndex;
                }


            }

            // Gives the keyboard the whole scored row after the per-letter tile updates of the
            // first pass.
            keyboard.applyGuess(cells);

            notifyPropertyChanged(20);
        } catch (Throwable thrown) {
            // Every failure, including the game-rule exceptions above, reaches the caller
            // unwrapped; sneakyThrow never returns, so the throw keyword here only ends the
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    public void onNotAvailable() {
        // GameBoard gives this no behaviour, so calling it always throws NotImplementedError.
        throw (new NotImplementedError("Not available in Board"));

    }

    public GameBoard(GameStorage dictionary, String language, int wordLength, boolean hardMode) {
        super();
        Intrinsics.checkNotNullParameter(language, "language");
        this.dictionary = dictionary;
        this.wordLength = wordLength;
        this.hardMode = hardMode;
        this.validWords = new HashSet();
        this.guesses = new LetterCellList(wordLength);
        this.keyboard = new Board("");
        this.answer = "";
    }

    // Lets checked exceptions pass through without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
