package A3;

import kotlin.collections.IntIterator;

/**
 * kotlin's IntProgressionIterator under its shortened name: {@link #f} (hasNext) is read as a field,
 * so each step refreshes it; {@link #a()} is nextInt.
 */
public final class c_2 extends IntIterator {
    public final IntIterator iterator;
    public boolean f;

    public c_2(IntIterator iterator) {
        this.iterator = iterator;
        this.f = iterator.hasNext();
    }

    public int a() {
        return nextInt();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        f = iterator.hasNext();
        return value;
    }
}
