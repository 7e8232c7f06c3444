package sequences;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** An R8-merged kotlin Sequence under an invented name; kind 1 is iterable.asSequence(). */
public final class ListSequence implements Sequence<Object> {
    public final Sequence<Object> sequence;

    @SuppressWarnings("unchecked")
    public ListSequence(int kind, Iterable<?> iterable) {
        this.sequence = CollectionsKt.asSequence((Iterable<Object>) iterable);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
