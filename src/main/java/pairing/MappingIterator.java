/*
 * Lazy iterator adapter: next passes each element of the source iterator through transform, while
 * hasNext and remove go straight to the source.
 */
package pairing;

import java.util.Iterator;
import java.util.Objects;

public abstract class MappingIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> source;

    public MappingIterator(Iterator<? extends F> source) {
        this.source = Objects.requireNonNull(source);
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    public abstract T transform(F f);

    @Override
    public final T next() {
        return transform(this.source.next());
    }

    @Override
    public final void remove() {
        this.source.remove();
    }
}
