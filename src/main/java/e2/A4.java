package e2;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.listOf(element) under its shortened name. */
public final class A4 {
    private A4() {}

    public static <T> List<T> b(T element) {
        return CollectionsKt.listOf(element);
    }
}
