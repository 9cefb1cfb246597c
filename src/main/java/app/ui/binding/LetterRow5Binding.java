/*
 * Declares the five cell views of a letter row and five LetterCell fields that hold their data,
 * leaving the binding logic to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.ui.view.LetterCellView;

import wordgame.board.LetterCell;

public abstract class LetterRow5Binding extends ViewDataBinding {
    public LetterCell cellD;
    public LetterCell cellE;
    public LetterCell cellF;
    public LetterCell cellG;
    public LetterCell cellH;
    public final LetterCellView firstCell;
    public final LetterCellView fifthCell;
    public final LetterCellView fourthCell;
    public final LetterCellView secondCell;
    public final LetterCellView thirdCell;

    public LetterRow5Binding(View root, LetterCellView first, LetterCellView second, LetterCellView third, LetterCellView fourth, LetterCellView fifth) {
        // 6 is the number of local slots the binding can observe; LetterRow5BindingImpl registers
        // its objects in slots 0 to 5.
        super(null, root, 6);
        this.firstCell = first;
        this.secondCell = second;
        this.thirdCell = third;
        this.fourthCell = fourth;
        this.fifthCell = fifth;
    }
}
