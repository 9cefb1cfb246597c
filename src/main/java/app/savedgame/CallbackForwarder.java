package app.savedgame;

import i2.D_2;

import kotlin.jvm.functions.Function1;

/**
 * Hands every received value to the wrapped function. Both variant branches do the same thing, so
 * variant never changes the behaviour.
 */
public final class CallbackForwarder implements n2.d_2 {
    public final int variant;
    public final Function1 function;

    public CallbackForwarder(int variant, ActivityIntentLauncher activityIntentLauncher) {
        this.variant = variant;
        this.function = activityIntentLauncher;
    }

    @Override
    public final void a(Object obj) {
        switch (this.variant) {
            case 0:
                D_2.g("$tmp0", this.function);
                this.function.invoke(obj);
                break;
            default:
                D_2.g("$tmp0", this.function);
                this.function.invoke(obj);
                break;
        }
    }
}
