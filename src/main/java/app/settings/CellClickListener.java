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

    public CellClickListener(PlayFragment playFragment, int i, int i2) {
        this.fragment = playFragment;
        this.row = i;
        this.column = i2;
    }

    @Override
    public final void onClick(View it) {
        int i = PlayFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        GameBoard board = this.fragment.board;
        // An unset board fails here; the throw after it is never reached.
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("board");
            throw null;
        }
        List list = board.guesses.getRow(this.row);
        // Only cells with a null state are cleared, and an empty row is skipped; column must be
        // within the row or get throws.
        if ((!list.isEmpty()) && ((LetterCell) list.get(this.column)).state == null) {
            ((LetterCell) list.get(this.column)).setLetter(null);
        }
    }
}
