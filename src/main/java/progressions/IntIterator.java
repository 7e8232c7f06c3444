package progressions;

/** kotlin's IntIterator of a {@link IntRange}, with hasNext read as a field (see iterators.IntIterator). */
public final class IntIterator extends iterators.IntIterator {
    public IntIterator(kotlin.collections.IntIterator iterator) {
        super(iterator);
    }
}
