package iterators;

/**
 * kotlin's IntIterator under an invented name: {@link #hasNext} is read as a field, so each step
 * refreshes it; next and nextInt hand on to {@link #iterator}.
 */
public class IntIterator extends kotlin.collections.IntIterator {
    public final kotlin.collections.IntIterator iterator;
    public boolean hasNext;

    public IntIterator(kotlin.collections.IntIterator iterator) {
        this.iterator = iterator;
        this.hasNext = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        return value;
    }
}
