package i3;

import kotlin.collections.CollectionsKt;

/** kotlin's collectionSizeOrDefault(iterable, 10) under its shortened name. */
public final class m_2 {
    private m_2() {}

    public static int j(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
