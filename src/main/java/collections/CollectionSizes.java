package collections;

import kotlin.collections.CollectionsKt;

/** kotlin's collectionSizeOrDefault(iterable, 10) under invented names. */
public final class CollectionSizes {
    private CollectionSizes() {}

    public static int sizeOf(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
