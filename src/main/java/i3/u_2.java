package i3;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin's EmptySet under its shortened name: {@link #d} is emptySet(). */
public final class u_2 {
    public static final Set<Object> d = SetsKt.emptySet();

    private u_2() {}
}
