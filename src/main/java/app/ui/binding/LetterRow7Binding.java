/*
 * Base binding for a row of seven LetterCellView cells, holding a LetterCell variable per cell and
 * the seven view references a subclass passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.ui.view.LetterCellView;

import wordgame.board.LetterCell;

public abstract class LetterRow7Binding extends ViewDataBinding {
    /**
     * These variables start null, and this class does no change tracking on them.
     */
    public LetterCell cellD;
    public LetterCell cellE;
    public LetterCell cellF;
    public LetterCell cellG;
    public LetterCell cellH;
    public LetterCell cellI;
    public LetterCell cellJ;
    /**
     * The view references are final and fixed at construction, in constructor-argument order.
     */
    public final LetterCellView cellView1;
    public final LetterCellView cellView2;
    public final LetterCellView cellView3;
    public final LetterCellView cellView4;
    public final LetterCellView cellView5;
    public final LetterCellView cellView6;
    public final LetterCellView cellView7;

    public LetterRow7Binding(View root, LetterCellView view1, LetterCellView view2, LetterCellView view3,
            LetterCellView view4, LetterCellView view5, LetterCellView view6, LetterCellView view7) {
        // The 8 is the number of observable slots the base class reserves for updateRegistration;
        // no binding component is passed.
        super(null, root, 8);
        this.cellView1 = view1;
        this.cellView2 = view2;
        this.cellView3 = view3;
        this.cellView4 = view4;
        this.cellView5 = view5;
        this.cellView6 = view6;
        this.cellView7 = view7;
    }
}
