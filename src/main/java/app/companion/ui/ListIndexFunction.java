/*
 * One-argument function over a fixed list: it converts its argument to an int index, reads that
 * element, discards it and returns null. Every kind value takes this same path.
 */
package app.companion.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListIndexFunction extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;
    public final List items;

    public ListIndexFunction(int kind, List list) {
        super(1);
        this.kind = kind;
        this.items = list;
    }

    // Looks up the item at the given index and always yields null.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // An argument that is not a Number throws ClassCastException, and an index outside
                // the list makes get throw.
                int intValue = ((Number) obj).intValue();
                items.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                items.get(intValue2);
                return null;
            default:
                int intValue3 = ((Number) obj).intValue();
                items.get(intValue3);
                return null;
        }
    }
}
