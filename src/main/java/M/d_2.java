package M;

import java.util.List;

import androidx.compose.runtime.collection.MutableVector;

/**
 * Compose's MutableVector under its shortened name, wrapping {@link #vector}: f = size (read again
 * by each call), d = addAll(index, list), m = isNotEmpty, o = removeAt.
 */
public final class d_2 {
    public final MutableVector<Object> vector;
    public int f;

    public d_2(Object[] content) {
        this.vector = new MutableVector<>(content, 0);
    }

    @SuppressWarnings("unchecked")
    public boolean d(int index, List<?> elements) {
        boolean changed = vector.addAll(index, (List<Object>) elements);
        f = vector.getSize();
        return changed;
    }

    public boolean m() {
        return vector.isNotEmpty();
    }

    public Object o(int index) {
        Object element = vector.removeAt(index);
        f = vector.getSize();
        return element;
    }
}
