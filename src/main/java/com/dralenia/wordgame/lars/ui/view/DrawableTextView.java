package com.dralenia.wordgame.lars.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.dralenia.wordgame.lars.R;

/**
 * Custom text view component that adds the possibility to add drawables at the start and end of the
 * text view.
 */
public class DrawableTextView extends AppCompatTextView {

    // SECTION: Components

    public DrawableTextView(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);

        // A value of 0 means the attribute was not set.
        final TypedArray properties = ctx.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DrawableTextView, 0, 0);
        final int startResId;
        final int endResId;
        try {
            startResId = properties.getResourceId(R.styleable.DrawableTextView_drawableStart, 0);
            endResId = properties.getResourceId(R.styleable.DrawableTextView_drawableEnd, 0);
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
        // The other drawables stay, so an end drawable keeps the start one beside it.
        final Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], AppCompatResources.getDrawable(getContext(), resId), drawables[3]);
    }

    private void setDrawableStart(final int resId) {
        if (resId == 0) return;
        final Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), resId), drawables[1], drawables[2], drawables[3]);
    }
}
