package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contract implementation that passes the input intent through and wraps the result.
 */
public final class PassThroughIntentContract extends ActivityResultContract {

    @Override
    public final Intent createIntent(final Context ctx, final Object input) {
        // The input must already be an Intent, or the cast fails.
        return (Intent) input;
    }

    @Override
    public final Object parseResult(final int resultCode, final Intent intent) {
        // The result code and data are wrapped without change.
        return new ActivityResult(resultCode, intent);
    }
}
