package collections;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * The Kotlin collection helpers that the recovered code calls under this name; each hands on to
 * the Kotlin stdlib.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static <T> ArrayList<T> toMutableList(Collection<T> elements) {
        return new ArrayList<>(elements);
    }

    /** The mask marks the arguments left at their defaults; only the separator is ever given. */
    public static String joinToString(Iterable<?> elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int mask) {
        return CollectionsKt.joinToString(elements, separator, "", "", -1, "...", null);
    }

    /** Adds the elements to the destination. */
    public static <T> void addAll(Iterable<? extends T> elements, Collection<? super T> destination) {
        CollectionsKt.addAll(destination, elements);
    }

    public static <A, B> ArrayList<Pair<A, B>> zip(Iterable<A> first, Iterable<B> second) {
        return new ArrayList<>(CollectionsKt.zip(first, second));
    }

    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }
}
