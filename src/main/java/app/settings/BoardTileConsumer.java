package app.settings;

import callbacks.Callback1;
import lambdas.LambdaBase;
import values.UnitValue;

/**
 * Callback that takes one argument, ignores it and returns the unit value.
 */
public final class BoardTileConsumer extends LambdaBase implements Callback1 {

    public static final BoardTileConsumer instance = new BoardTileConsumer(1);

    @Override
    public final Object invoke(Object it) {
        return UnitValue.INSTANCE;
    }

    public BoardTileConsumer(int i) {
        super(i);
    }
}
