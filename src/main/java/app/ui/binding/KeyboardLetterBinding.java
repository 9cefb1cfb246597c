/*
 * Base for one keyboard key: it holds the key's text view and the letter tile bound to it, with
 * one observable field slot passed to the parent for that tile.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import wordgame.board.LetterTile;

public abstract class KeyboardLetterBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    // variables
    public LetterTile letter;

    public KeyboardLetterBinding(View view, AppCompatTextView textView) {
        super(null, view, 1);
        this.textView = textView;
    }


    public abstract void setLetter(LetterTile letter);
}
