package progressions;

import java.util.Objects;

/** kotlin's IntRange under an invented name; {@link #range} is the real one. */
public final class IntRange implements Iterable<Integer> {
    public final kotlin.ranges.IntRange range;

    public IntRange(kotlin.ranges.IntRange range) {
        this.range = range;
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(range.iterator());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntRange && Objects.equals(((IntRange) other).range, range);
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
