package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin's listOf(vararg) under invented names: of and asList (raw, as the callers cast the list). */
public final class Lists {
    private Lists() {}

    public static List of(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List asList(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
