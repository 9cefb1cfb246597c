package text;

import java.util.List;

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

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
