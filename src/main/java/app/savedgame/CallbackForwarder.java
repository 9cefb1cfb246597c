/*
 * Adapts a Play services task success listener to a Kotlin function. The task's result object is
 * passed unchanged to the stored ActivityIntentLauncher, which starts it as an activity, and both
 * variants behave the same.
 */
package app.savedgame;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackForwarder implements OnSuccessListener {
    public final int variant;
    public final Function1 function;

    public CallbackForwarder(int variant, ActivityIntentLauncher activityIntentLauncher) {
        this.variant = variant;
        this.function = activityIntentLauncher;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                // Fails with a null-check exception before invoking if no function was given.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                break;
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                break;
        }
    }
}
