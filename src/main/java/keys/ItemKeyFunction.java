/*
 * Turns a key function for items into one for indexes: invoke takes a boxed index, fetches that
 * list element, and returns key applied to it.
 */
package keys;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The key lambda of foundation's LazyListScope.items(list, key) under an invented name: the key of
 * the item at an index is key(list[index]).
 */
public final class ItemKeyFunction implements Function1<Object, Object> {
    public final Function1<Object, Object> key;
    public final List<?> list;

    public ItemKeyFunction(int kind, Function1<Object, Object> key, List<?> list) {
        this.key = key;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        // The index must be a Number within the list's bounds; for example, index 1 of [a, b]
        // returns key(b).
        return key.invoke(list.get(((Number) index).intValue()));
    }
}
