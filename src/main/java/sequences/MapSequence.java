package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * kotlin's sequence.flatMap(transform) under an invented name: the transform gives a Sequence for
 * each item (a task's alarms) and the items of those come out in order.
 */
public final class MapSequence implements Sequence<Object> {
    public final Sequence<Object> sequence;

    @SuppressWarnings("unchecked")
    public MapSequence(Sequence<?> source, Function1<Object, ?> transform) {
        this.sequence = SequencesKt.flatMap((Sequence<Object>) source, (Function1<Object, Sequence<Object>>) transform);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
