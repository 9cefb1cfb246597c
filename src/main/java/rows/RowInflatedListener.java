package rows;

import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;

import java.util.ArrayList;

import app.ui.binding.FiveLetterCellBinding;
import app.ui.binding.LetterRowBindingFields;
import app.ui.binding.SixLetterCellBinding;
import wordgame.board.LetterCell;

/**
 * Binds a board row inflated off the main thread to its cells and adds it to the board.
 */
public final class RowInflatedListener implements AsyncLayoutInflater.OnInflateFinishedListener {

    public final PlayFragment fragment;
    public final int rowIndex;
    public final ArrayList<LetterCell> row;

    public RowInflatedListener(PlayFragment fragment, int rowIndex, ArrayList<LetterCell> row) {
        this.fragment = fragment;
        this.rowIndex = rowIndex;
        this.row = row;
    }

    @Override
    public final void onInflateFinished(View view, int resid, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.bind(view);
        PlayFragment.setupRow(fragment,
                binding instanceof FiveLetterCellBinding ? (FiveLetterCellBinding) binding : null,
                binding instanceof SixLetterCellBinding ? (SixLetterCellBinding) binding : null,
                binding instanceof LetterRowBindingFields ? (LetterRowBindingFields) binding : null,
                row, rowIndex);
        if (parent != null) {
            parent.addView(view);
        }
    }
}
