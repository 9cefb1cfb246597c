/*
 * Zero-argument callback that runs one of six play-screen actions on a PlayFragment, picked by
 * actionId. The actions are: navigate to the next level; three paid hints (mark a random keyboard
 * letter wrong for 5 coins, reveal one letter of the next guess row for 20, add an extra guess row
 * for 25); disable the game layout's children; and restore the board and layout. invoke only
 * delegates to runAction, so every id behaves the same whether called as a function or directly.
 * The hint cases read the fragment's board and game state without null checks, so both must be set
 * before they run.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.board.GameBoard;
import app.game.state.GameStatsStore;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.RandomKt;
import wordgame.board.LetterCell;
import wordgame.board.LetterCellList;
import wordgame.board.LetterState;
import wordgame.board.LetterTile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PlayFragmentActions extends Lambda<Unit> implements Function0<Unit> {

    public final int actionId;
    public final PlayFragment fragment;

    public PlayFragmentActions(PlayFragment fragment, int actionId) {
        super(0);
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch, including default, calls runAction, so this switch does not change
        // behaviour; ids outside 0 to 4 reach runAction's default case.
        switch (this.actionId) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        int action = actionId;
        PlayFragment playFragment = fragment;
        switch (action) {
            case 0: {
                // Navigation happens only while the current destination is the play screen, so a
                // repeated trigger after leaving it does nothing.
                NavDestination currentDestination = NavHostFragment.findNavController(playFragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.play) {
                    NavHostFragment.findNavController(playFragment).navigate(R.id.next_level, null);
                }
                return;
            }

            case 1: {
                GameBoard board = playFragment.board;
                List<LetterTile> keyboardLetters = board.keyboard.getUnsolvedTiles();

                // With no unsolved tiles, nothing is marked and no change is raised, but the 5
                // coins are still taken below.
                if (!keyboardLetters.isEmpty()) {
                    // A Random seeded from the current time picks one tile to mark WRONG, then
                    // change id 18 is raised on the board.
                    CollectionsKt.random(keyboardLetters, RandomKt.Random(System.currentTimeMillis())).setState(LetterState.WRONG);
                    board.notifyPropertyChanged(18);
                }

                GameStatsStore gameState = playFragment.gameState;
                // The 5-coin charge is applied after the hint whether or not a tile was marked.
                gameState.setCoins(gameState.getCoins() - 5);
                return;
            }

            case 2: {
                GameBoard board = playFragment.board;
                LetterCellList guesses = board.guesses;
                // getNextRow returns the row index and its cells as a Pair. Index -1 skips the
                // reveal, but the 20 coins below are still charged.
                Pair nextRow = guesses.getNextRow();
                int rowIndex = ((Number) nextRow.getFirst()).intValue();
                List<LetterCell> nextRowCells = (List<LetterCell>) nextRow.getSecond();
                if (rowIndex != -1) {
                    // Each position indexes both the row's cells and the answer string, so it must
                    // be below the word length; an empty list skips the reveal.
                    List<Integer> hintPositions = guesses.getHints();
                    if (!hintPositions.isEmpty()) {
                        int revealedPosition = CollectionsKt.random(hintPositions, RandomKt.Random(System.currentTimeMillis())).intValue();
                        // The chosen cell gets CORRECT state and the answer's letter at the same
                        // position, then the keyboard is updated with just that cell.
                        nextRowCells.get(revealedPosition).setState(LetterState.CORRECT);
                        nextRowCells.get(revealedPosition).setLetter(board.answer.charAt(revealedPosition));
                        board.keyboard.applyGuess(CollectionsKt.listOf(nextRowCells.get(revealedPosition)));
                        // lock the row once every cell in it is correct
                        Iterable<LetterCell> rowCells = nextRowCells;
                        boolean allCorrect = true;
                        // An empty row counts as all correct, matching Kotlin's Iterable.all.
                        if (rowCells instanceof Collection && ((Collection) rowCells).isEmpty()) {
                            allCorrect = true;
                        } else {
                            for (LetterCell cell : rowCells) {
                                if (cell.state != LetterState.CORRECT) {
                                    allCorrect = false;
                                    break;
                                }
                            }
                        }

                        if (allCorrect) {
                            // Locking uses getRow(rowIndex) rather than the cells just edited, so both
                            // must refer to the same row for the lock to match the check.
                            Iterator<LetterCell> rowIterator = ((List<LetterCell>) guesses.getRow(rowIndex)).iterator();
                            while (rowIterator.hasNext()) {
                                LetterCell next = rowIterator.next();
                                // Each locked cell raises its own change id 21.
                                next.locked = true;
                                next.notifyPropertyChanged(21);
                            }
                        }

                        // Change id 20 on the board is raised after any reveal, whether or not the
                        // row was locked.
                        board.notifyPropertyChanged(20);
                    }
                }

                GameStatsStore gameState = playFragment.gameState;
                gameState.setCoins(gameState.getCoins() - 20);
                // After charging, handleGuess(true) is called if the guesses report the row
                // solved.
                if (playFragment.board.guesses.isRowSolved()) {
                    playFragment.handleGuess(true);
                }
                return;
            }

            case 3: {
                GameBoard board = playFragment.board;

                ArrayList<LetterCell> input = new ArrayList<>();
                // One empty cell per letter, e.g. 5 cells when wordLength is 5.
                for (int j = 0; j < board.wordLength; j++) {
                    input.add(new LetterCell());
                }

                // The same list goes to the guess model and to inflateRow, so the new row's views
                // and the model share the same cell objects.
                board.guesses.addAll(input);
                board.notifyPropertyChanged(20);
                // Index 6 is the position the default action removes again when the rows container
                // holds exactly 7 children.
                playFragment.inflateRow(6, input);
                GameStatsStore gameState = playFragment.gameState;
                gameState.setCoins(gameState.getCoins() - 25);
                return;
            }

            case 4: {
                ConstraintLayout constraintLayout = playFragment.gameLayout;
                if (constraintLayout != null) {
                    // Only direct children are disabled; views nested inside them keep their own
                    // enabled state.
                    Iterator<View> children = ViewGroupKt.getChildren(constraintLayout).iterator();
                    while (children.hasNext()) {
                        children.next().setEnabled(false);
                    }
                }
                return;
            }

            default: {
                ConstraintLayout constraintLayout = playFragment.gameLayout;
                // Re-enables the same direct children that action 4 disabled.
                if (constraintLayout != null) {
                    Iterator<View> children = ViewGroupKt.getChildren(constraintLayout).iterator();
                    while (children.hasNext()) {
                        children.next().setEnabled(true);
                    }
                }
                // The board is reset through onNotAvailable, then notifyChange tells every
                // observer of the board that all its properties may have changed.
                playFragment.board.onNotAvailable();
                playFragment.board.notifyChange();
                View actionRow = playFragment.actionRow;
                if (actionRow != null) {
                    actionRow.setVisibility(View.VISIBLE);
                }
                View gameLayout = playFragment.gameLayout;
                if (gameLayout != null) {
                    gameLayout.setVisibility(View.VISIBLE);
                }
                View resultView = playFragment.resultLayout;
                if (resultView != null) {
                    resultView.setVisibility(View.GONE);
                }
                // drop the extra row added by the add-row hint
                ViewGroup rowsContainer = playFragment.boardLayout;
                // The check for exactly 7 children means a row is removed only after one was
                // added, and a second run removes nothing more.
                if (rowsContainer != null && rowsContainer.getChildCount() == 7) {
                    rowsContainer.removeViewAt(6);
                }
                return;
            }
        }
    }
}
