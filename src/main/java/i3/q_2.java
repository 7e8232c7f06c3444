package i3;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** kotlin's addAll(collection, iterable) under its shortened name. */
public final class q_2 {
    private q_2() {}

    public static <T> boolean l(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
