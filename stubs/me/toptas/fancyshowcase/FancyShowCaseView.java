/*
 * Shows and hides at once with no animation, unlike the library, which animates both. On show the
 * overlay is added over the activity's content view, and a tap hides it before the dismiss
 * listener and the queue hear of it.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.DismissListener;

/**
 * Stand-in for me.toptas.fancyshowcase.FancyShowCaseView (not served by any registry here): a dim
 * overlay over the activity's content with the title text and a frame around the focused view.
 * With closeOnTouch a tap removes it and calls the dismiss listener.
 */
public class FancyShowCaseView extends FrameLayout {

    private final Activity activity;
    private final String title;
    private final int titleStyle;
    private final int titleGravity;
    private final boolean closeOnTouch;
    private final DismissListener dismissListener;
    private final View focusedView;
    private final double focusCircleRadiusFactor;
    private final int roundRectRadius;
    /** Set by FancyShowCaseQueue to show its next step after this one is dismissed. */
    Runnable queueListener;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        title = builder.title;
        titleStyle = builder.titleStyle;
        titleGravity = builder.titleGravity;
        closeOnTouch = builder.closeOnTouch;
        dismissListener = builder.dismissListener;
        focusedView = builder.focusedView;
        focusCircleRadiusFactor = builder.focusCircleRadiusFactor;
        roundRectRadius = builder.roundRectRadius;
    }

    public void show() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        setBackgroundColor(0xB3000000);
        setClickable(true);
        if (focusedView != null) {
            View frame = new View(activity);
            GradientDrawable outline = new GradientDrawable();
            outline.setStroke(6, Color.WHITE);
            outline.setCornerRadius(roundRectRadius);
            frame.setBackground(outline);
            addView(frame, new LayoutParams(0, 0));
            // The focused view may not be laid out yet, so the frame is placed after layout.
            post(() -> placeFrame(frame));
        }
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        if (titleStyle != 0) {
            text.setTextAppearance(titleStyle);
        }
        text.setGravity(Gravity.CENTER);
        text.setText(title);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                titleGravity != 0 ? titleGravity : Gravity.CENTER));
        if (closeOnTouch) {
            setOnClickListener(v -> {
                hide();
                if (dismissListener != null) {
                    // This stub always passes null, where the library passes the showcase's id.
                    dismissListener.onDismiss(null);
                }
                if (queueListener != null) {
                    queueListener.run();
                }
            });
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private void placeFrame(View frame) {
        int[] target = new int[2];
        int[] self = new int[2];
        focusedView.getLocationInWindow(target);
        getLocationInWindow(self);
        // The factor scales the frame's width and height around the focused view: 100 by 40 at 1.5
        // gives a 150 by 60 frame moved 25 left and 10 up. In the library the factor sizes the
        // circle shape.
        int width = (int) (focusedView.getWidth() * focusCircleRadiusFactor);
        int height = (int) (focusedView.getHeight() * focusCircleRadiusFactor);
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = target[0] - self[0] - (width - focusedView.getWidth()) / 2;
        params.topMargin = target[1] - self[1] - (height - focusedView.getHeight()) / 2;
        frame.setLayoutParams(params);
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private int titleStyle;
        private int titleGravity;
        private boolean closeOnTouch = true;
        private DismissListener dismissListener;
        private View focusedView;
        private double focusCircleRadiusFactor = 1.0;
        private int roundRectRadius;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleStyle(int style, int titleGravity) {
            this.titleStyle = style;
            this.titleGravity = titleGravity;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder focusOn(View view) {
            this.focusedView = view;
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            // ROUNDED_RECTANGLE is the only shape here; the frame's corners take roundRectRadius.
            return this;
        }

        public Builder focusCircleRadiusFactor(double factor) {
            this.focusCircleRadiusFactor = factor;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            this.roundRectRadius = radius;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
