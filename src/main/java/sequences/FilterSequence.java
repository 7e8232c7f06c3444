package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin's FilteringSequence(sequence, sendWhen, predicate) under an invented name: filter, or filterNot. */
public final class FilterSequence implements Sequence<Object> {
    public final Sequence<Object> sequence;

    @SuppressWarnings("unchecked")
    public FilterSequence(Sequence<?> source, boolean sendWhen, Function1<Object, ?> test) {
        Sequence<Object> items = (Sequence<Object>) source;
        Function1<Object, Boolean> predicate = (Function1<Object, Boolean>) test;
        this.sequence = sendWhen ? SequencesKt.filter(items, predicate) : SequencesKt.filterNot(items, predicate);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
