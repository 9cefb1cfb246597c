package com.dralenia.wordgame.lars.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import resources.Styleables;

/**
 * Custom text view component that adds the possibility to add drawables at the start and end of the
 * text view.
 */
public class DrawableTextView extends AppCompatTextView {

    // SECTION: Components

    public DrawableTextView(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);

        // Index 1 holds the start drawable and index 0 the end drawable. A value of 0 means the
        // attribute was not set.
        final TypedArray properties = ctx.getTheme().obtainStyledAttributes(
                attrs, Styleables.DrawableTextView, 0, 0);
        final int startResId;
        final int endResId;
        try {
            startResId = properties.getResourceId(1, 0);
            endResId = properties.getResourceId(0, 0);
        } finally {
            // Recycling in finally releases the TypedArray even when a read throws.
            properties.recycle();
        }

        setDrawableStart(startResId);
        setDrawableEnd(endResId);
    }

    // SECTION: Utility

    private void setDrawableEnd(final int resId) {
        // Id 0 means no drawable, and the current drawables are left unchanged.
        if (resId == 0) return;
        setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    private void setDrawableStart(final int resId) {
        if (resId == 0) return;
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
