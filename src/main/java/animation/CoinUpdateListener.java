package animation;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Writes each animated coin count into the coin view (kind 1, the only kind the app builds).
 */
public final class CoinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final TextView view;

    public CoinUpdateListener(int kind, TextView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // String.valueOf takes the animated value as an Object, so an Integer animator shows as a
        // plain number.
        view.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
