/*
 * Receives each board row when AsyncLayoutInflater finishes, wraps it in its data binding and
 * passes it, with the row's cells and index, to PlayFragment.setupRow before attaching it. Each
 * listener holds one row's fragment, index and cells until the callback runs on the main thread.
 */
package rows;

import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;

import java.util.ArrayList;

import app.ui.binding.LetterRow5Binding;
import app.ui.binding.LetterRow7Binding;
import app.ui.binding.LetterRow6Binding;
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
        // DataBindingUtil.bind picks the binding class from the view's tag, so at most one of the
        // three casts below is non-null and the others pass null.
        ViewDataBinding binding = DataBindingUtil.bind(view);
        PlayFragment.setupRow(fragment,
                binding instanceof LetterRow5Binding ? (LetterRow5Binding) binding : null,
                binding instanceof LetterRow6Binding ? (LetterRow6Binding) binding : null,
                binding instanceof LetterRow7Binding ? (LetterRow7Binding) binding : null,
                row, rowIndex);
        // The view is added only after setupRow, so it appears already bound. With a null parent
        // it stays bound but unattached.
        if (parent != null) {
            parent.addView(view);
        }
    }
}
