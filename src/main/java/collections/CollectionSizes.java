package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionSizes {
    /** The size of a collection, else the default (a capacity hint). */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // The default is used when the iterable is not a Collection.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
