package evaluators;

import android.animation.TypeEvaluator;

/**
 * Counts whole coins from the start value to the end value.
 */
public final class CoinEvaluator implements TypeEvaluator<Integer> {
    @Override
    public final Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // The float result is rounded to a whole coin. For example, 10 to 20 at fraction 0.25
        // gives 12.5, which rounds to 13.
        return Math.round(startValue + fraction * (endValue - startValue));
    }
}
