package A3;

import java.util.Objects;
import kotlin.ranges.IntRange;

/** kotlin's IntRange under its shortened name; {@link #iterator()} gives the shortened iterator. */
public final class b_2 implements Iterable<Integer> {
    public final IntRange range;

    public b_2(IntRange range) {
        this.range = range;
    }

    @Override
    public c_2 iterator() {
        return new c_2(range.iterator());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && Objects.equals(((b_2) other).range, range);
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
