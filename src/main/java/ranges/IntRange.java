package ranges;

import java.util.Objects;
import kotlin.ranges.IntProgression;

/**
 * kotlin's IntRange (or a stepped IntProgression, as `new IntRange(last, first, -1)` = downTo) under
 * an invented name; {@link #progression} is the real one.
 */
public final class IntRange implements Iterable<Integer> {
    public final IntProgression progression;

    public IntRange(IntProgression progression) {
        this.progression = progression;
    }

    public IntRange(int first, int last, int step) {
        this(IntProgression.Companion.fromClosedRange(first, last, step));
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(progression.iterator());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntRange && Objects.equals(((IntRange) other).progression, progression);
    }

    @Override
    public int hashCode() {
        return progression.hashCode();
    }

    @Override
    public String toString() {
        return progression.toString();
    }
}
