/*
 * Turns an IntentSenderRequest into an Intent for the activity-result API and hands back the
 * result code and data unchanged as an ActivityResult.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contract implementation that wraps intent sender requests in an intent and wraps the result.
 */
public final class IntentSenderContract extends ActivityResultContract {

    @Override
    public final Intent createIntent(final Context ctx, final Object input) {
        // Any input other than an IntentSenderRequest throws ClassCastException here.
        final IntentSenderRequest req = (IntentSenderRequest) input;
        // AndroidX's ComponentActivity recognises this action and extra and launches the request's
        // IntentSender.
        final Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", req);

        return intent;
    }

    @Override
    public final Object parseResult(final int resultCode, final Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
