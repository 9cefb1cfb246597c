/*
 * Declares a six-cell letter row: the views from the layout and the LetterCell values they show,
 * with the binding logic left to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.ui.view.LetterCellView;

import wordgame.board.LetterCell;

/**
 * Holds one row of six cell views and six LetterCell values; firstCellModel through
 * sixthCellModel feed the first through sixth view.
 */
public abstract class LetterRow6Binding extends ViewDataBinding {
    public LetterCell firstCellModel;
    public LetterCell secondCellModel;
    public LetterCell thirdCellModel;
    public LetterCell fourthCellModel;
    public LetterCell fifthCellModel;
    public LetterCell sixthCellModel;
    /**
     * The views are final and set once by the constructor, while the LetterCell fields stay
     * assignable so new data can be bound to the same views.
     */
    public final LetterCellView firstCell;
    public final LetterCellView fifthCell;
    public final LetterCellView fourthCell;
    public final LetterCellView secondCell;
    public final LetterCellView sixthCell;
    public final LetterCellView thirdCell;

    public LetterRow6Binding(View root, LetterCellView first, LetterCellView second, LetterCellView third, LetterCellView fourth, LetterCellView fifth, LetterCellView sixth) {
        // 7 sets how many local slots the binding can observe, one more than its six cell fields.
        super(null, root, 7);
        this.firstCell = first;
        this.secondCell = second;
        this.thirdCell = third;
        this.fourthCell = fourth;
        this.fifthCell = fifth;
        this.sixthCell = sixth;
    }
}
