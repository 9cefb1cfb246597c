/*
 * Clears the letter of the cell at a fixed row and column of the play board when that cell is
 * tapped. It does so only while the row has cells and the cell's state is still null.
 */
package app.settings;

import android.view.View;

import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;

import kotlin.jvm.internal.Intrinsics;

import app.board.GameBoard;

import wordgame.board.LetterCell;

import java.util.List;

public final class CellClickListener implements View.OnClickListener {

    public final PlayFragment fragment;
    public final int row;
    public final int column;

    public CellClickListener(PlayFragment playFragment, int row, int column) {
        this.fragment = playFragment;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        GameBoard board = this.fragment.board;
        // A board that was never set throws here instead of the tap being treated as a no-op.
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("board");
            throw null;
        }
        List rowCells = board.guesses.getRow(this.row);
        // An empty row skips the lookup entirely. On a non-empty row, column must be a valid index
        // into it, and cells with a non-null state keep their letter.
        if ((!rowCells.isEmpty()) && ((LetterCell) rowCells.get(this.column)).state == null) {
            ((LetterCell) rowCells.get(this.column)).setLetter(null);
        }
    }
}
