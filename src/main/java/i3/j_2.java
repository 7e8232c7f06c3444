package i3;

import java.util.List;
import kotlin.collections.ArraysKt;

/** kotlin.collections.ArraysKt under its shortened name: {@link #b} is asList. */
public final class j_2 {
    private j_2() {}

    public static <T> List<T> b(T[] array) {
        return ArraysKt.asList(array);
    }
}
