package stdlib;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections.SetsKt.setOf under an invented name. */
public final class Sets {
    private Sets() {}

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}
