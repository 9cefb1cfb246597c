package app.ui.binding;

import android.view.View;

import androidx.databinding.m_2;

import com.dralenia.wordgame.lars.ui.view.LetterCellView;

import wordgame.board.LetterCell;

/**
 * Holds one row of six cell views and six LetterCell values. The names cellModel1 to cellModel6 do
 * not say which view each feeds, so take that from the subclass.
 */
public abstract class SixLetterCellBinding extends m_2 {
    public LetterCell cellModel1;
    public LetterCell cellModel2;
    public LetterCell cellModel3;
    public LetterCell cellModel4;
    public LetterCell cellModel5;
    public LetterCell cellModel6;
    public final LetterCellView firstCell;
    public final LetterCellView fifthCell;
    public final LetterCellView fourthCell;
    public final LetterCellView secondCell;
    public final LetterCellView sixthCell;
    public final LetterCellView thirdCell;

    public SixLetterCellBinding(View root, LetterCellView first, LetterCellView second, LetterCellView third, LetterCellView fourth, LetterCellView fifth, LetterCellView sixth) {
        // The 7 passed up is the observed-slot count for this row, one more than the number of
        // cells, as in the five-cell row.
        super(root, 7);
        this.firstCell = first;
        this.secondCell = second;
        this.thirdCell = third;
        this.fourthCell = fourth;
        this.fifthCell = fifth;
        this.sixthCell = sixth;
    }
}
