package com.dralenia.wordgame.lars.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import animation.CoinUpdateListener;

import evaluators.CoinEvaluator;

import java.util.Objects;

/**
 * View extension component for showing a number of coins in a DrawableTextView.
 */
public final class CoinTextView extends DrawableTextView {

    // SECTION: Components

    public CoinTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // SECTION: exposed setters

    /**
     * Set the number of coins that is currently displayed to the user. Setting the amount triggers
     * the displayed amount to change to the selected target value.
     * @param amount the number of coins to display in this view (this will be counted up from zero
     *               to the new amount)
     */
    public final void setCoins(final Integer amount) {
        // The call is skipped when the shown text already equals the amount. A null amount is
        // compared as null against the text.
        if (Objects.equals(amount != null ? amount.toString() : null, getText())) return;

        final android.animation.ValueAnimator animator = new android.animation.ValueAnimator();
        // Counting always starts from 0. Setting 120 counts from 0 to 120 over 800 ms, even if 100
        // was shown before.
        animator.setObjectValues(0, amount);

        // The listener writes each animated value into this view.
        animator.addUpdateListener(new CoinUpdateListener(1, this));

        animator.setEvaluator(new CoinEvaluator());
        animator.setDuration(800L);
        animator.start();
    }
}
