package com.dralenia.wordgame.lars.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Component to display a single letter cell to the user.
 */
public final class LetterCellView extends AppCompatTextView {

    /**
     * This two-argument constructor lets the view be inflated from XML layouts.
     */
    public LetterCellView(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
    }
}
