package e2;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections.setOf under its shortened name; it takes the array itself (from Kotlin too). */
public final class B4 {
    private B4() {}

    public static <T> Set<T> a(T[] elements) {
        return SetsKt.setOf(elements);
    }
}
