package i3;

import java.util.ListIterator;
import kotlin.collections.EmptyIterator;

/** kotlin's EmptyIterator under its shortened name: {@link #d} is its INSTANCE. */
public final class r_2 {
    public static final ListIterator d = EmptyIterator.INSTANCE;

    private r_2() {}
}
