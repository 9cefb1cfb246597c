/*
 * One-argument function around a fixed key whose stage picks a string match, a match on a pair's
 * first value, or prefixing a line with the key.
 */
package app.nav;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class KeyMatchLambda extends Lambda implements Function1 {
    public final int stage;
    public final String key;
    public KeyMatchLambda(String key, int stage) {
        super(1);
        this.stage = stage;
        this.key = key;
    }
    @Override
    public final Object invoke(Object p) {
		switch (stage) {
			case 0:
                // areEqual tolerates null, so a null argument matches only a null key.
                return Intrinsics.areEqual((String) p, key);
				
            case 1:
                Pair pair = ((Pair) p);
                Intrinsics.checkNotNullParameter(pair, "it");
                return Intrinsics.areEqual(pair.getFirst(), key);
			default:
                String errorLine = ((String) p);
                Intrinsics.checkNotNullParameter(errorLine, "line");
                // Any stage other than 0 and 1 prepends the key, e.g. key "E: " and line "x" give
                // "E: x".
                return key + errorLine;
		}
    }
}
