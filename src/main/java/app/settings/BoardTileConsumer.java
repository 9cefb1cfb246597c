/*
 * A one-argument Kotlin function object that ignores its argument and returns Unit; the shared
 * instance fits wherever a do-nothing callback is expected.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardTileConsumer extends Lambda implements Function1 {

    public static final BoardTileConsumer instance = new BoardTileConsumer(1);

    @Override
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }

    public BoardTileConsumer(int arity) {
        super(arity);
    }
}
