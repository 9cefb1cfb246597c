package text;

import kotlin.text.StringsKt;

/**
 * The Kotlin text helpers that the recovered code calls under this name; each hands on to the
 * Kotlin stdlib.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean contains(CharSequence text, char letter) {
        return StringsKt.contains(text, letter, false);
    }
}
