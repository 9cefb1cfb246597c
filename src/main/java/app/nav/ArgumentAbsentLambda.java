/*
 * Wraps a Bundle as a one-argument predicate that answers true when the given key is missing from
 * it.
 */
package app.nav;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentAbsentLambda extends Lambda implements Function1 {
    public final int mode;
    public final Bundle bundle;
    public ArgumentAbsentLambda(int mode, Bundle forPrefill) {
        super(1);
        this.mode = mode;
        this.bundle = forPrefill;
    }
    public final Boolean isAbsent(String arg) {
        // Both modes run the same containsKey test; mode changes only the parameter name reported
        // when the key is null.
        switch (mode) {
            case 0:
                String argName = arg;
                Intrinsics.checkNotNullParameter(argName, "argName");
                return !bundle.containsKey(argName);
            default:
                String key = arg;
                Intrinsics.checkNotNullParameter(key, "key");
                return !bundle.containsKey(key);
        }
    }
    @Override
    public final Object invoke(Object p) {
        switch (mode) {
            case 0:
                String argName = (String) p;
                return isAbsent(argName);
            default:
                String key = (String) p;
                return isAbsent(key);
        }
    }
}
