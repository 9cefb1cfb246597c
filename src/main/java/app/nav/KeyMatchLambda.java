package app.nav;

import core.KeyedPair;
import functions.SingleArgFunction;
import lambdas.ArityLambda;
import support.LetterCellBindingAdapter;

/**
 * Stage 0 matches a string against key, stage 1 matches a pair's first element, and any other
 * stage prefixes a line with key.
 */
public final class KeyMatchLambda extends ArityLambda implements SingleArgFunction {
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
                return LetterCellBindingAdapter.areEqual((String) p, key);
				
            case 1:
                KeyedPair navDestination = ((KeyedPair) p);
                LetterCellBindingAdapter.requireParameter("it", navDestination);
                return LetterCellBindingAdapter.areEqual(navDestination.first, key);
			default:
                String errorLine = ((String) p);
                LetterCellBindingAdapter.requireParameter("line", errorLine);
                // Plain concatenation with no separator: key "E: " and line "x" give "E: x".
                return key + errorLine;
		}
    }
}
