package contracts;

import android.content.Intent;

import androidx.activity.n_2;
import androidx.activity.result.ActivityResult;

import com.google.android.gms.internal.play_billing.J_2;

/**
 * Contract implementation that passes the input intent through and wraps the result.
 */
public final class PassThroughIntentContract extends J_2 {

    @Override
    public final Intent c(final n_2 ctx, final Object input) {
        // The input must already be an Intent, or the cast fails.
        return (Intent) input;
    }

    @Override
    public final Object x(final int resultCode, final Intent intent) {
        // The result code and data are wrapped without change.
        return new ActivityResult(resultCode, intent);
    }
}
