package i3;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * kotlin's windowed iterator (size, step, source, continuation) under its shortened name, as chunked
 * uses it: partial windows kept. {@link C3.m_2#a} gives its iterator.
 */
public final class z_2 implements Sequence<List<Object>> {
    public final Sequence<List<Object>> windows;

    @SuppressWarnings("unchecked")
    public z_2(int size, int step, Iterator<?> source, Continuation<?> completion) {
        this.windows = SequencesKt.windowed(SequencesKt.asSequence((Iterator<Object>) source), size, step, true);
    }

    @Override
    public Iterator<List<Object>> iterator() {
        return windows.iterator();
    }
}
