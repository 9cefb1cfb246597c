package com.dralenia.wordgame.lars.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.dralenia.wordgame.lars.R;

/**
 * Custom button component with the possibility to draw a start and end drawable resource.
 */
public class DrawableButton extends MaterialButton {

    // SECTION: Components

    public DrawableButton(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);

        // A value of 0 means the attribute was not set.
        final TypedArray properties = ctx.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DrawableButton, 0, 0);
        final int startResId;
        final int endResId;
        try {
            startResId = properties.getResourceId(R.styleable.DrawableButton_drawableStart, 0);
            endResId = properties.getResourceId(R.styleable.DrawableButton_drawableEnd, 0);
        } finally {
            // Recycling in finally releases the TypedArray even when a read throws.
            properties.recycle();
        }

        setDrawableStart(startResId);
        setDrawableEnd(endResId);
    }

    // SECTION: Utility

    public final void setDrawableEnd(final int resId) {
        // Id 0 means no drawable, and the current drawables are left unchanged.
        if (resId == 0) return;
        // The other drawables stay, so an end drawable keeps the start one beside it.
        final Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], AppCompatResources.getDrawable(getContext(), resId), drawables[3]);
    }

    public final void setDrawableStart(final int resId) {
        if (resId == 0) return;
        final Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), resId), drawables[1], drawables[2], drawables[3]);
    }
}
