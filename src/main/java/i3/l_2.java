package i3;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under its shortened name: {@link #g} is listOf, {@link #i} throwIndexOverflow. */
public final class l_2 {
    private l_2() {}

    @SafeVarargs
    public static <T> List<T> g(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void i() {
        CollectionsKt.throwIndexOverflow();
    }
}
