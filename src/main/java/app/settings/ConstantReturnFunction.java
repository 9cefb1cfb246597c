/*
 * A zero-argument Kotlin function whose result depends only on its mode: mode 1 yields
 * Boolean.TRUE, and any other mode yields Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantReturnFunction extends Lambda implements Function0 {

    public static final ConstantReturnFunction unitInstance = new ConstantReturnFunction(0);
    public static final ConstantReturnFunction trueInstance = new ConstantReturnFunction(1);
    public static final ConstantReturnFunction defaultInstance = new ConstantReturnFunction(2);
    public final int mode;

    public ConstantReturnFunction(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 1 -> { return Boolean.TRUE; }
            // Modes 0 and 2 both land here, so unitInstance and defaultInstance behave
            // identically.
            default -> { return Unit.INSTANCE; }
        }
    }
}
