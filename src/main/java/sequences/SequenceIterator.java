package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** A kotlin sequence's iterator under an invented name; each member hands on to {@link #iterator}. */
public final class SequenceIterator implements Iterator<Object> {
    public final Iterator<?> iterator;

    public SequenceIterator(Sequence<?> sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
