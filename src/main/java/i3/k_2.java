package i3;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt under its shortened name; each member hands on to it. */
public final class k_2 {
    private k_2() {}

    /** toList. */
    public static <T> List<T> B(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toSet. */
    public static <T> Set<T> D(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** contains. */
    public static <T> boolean m(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** firstOrNull. */
    public static <T> T q(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(list, index), the index first. */
    public static <T> T r(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString(separator); a null prefix, postfix or transform is the default ({@code mask} says which). */
    public static <T> String u(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", transform);
    }

    /** plus(collection, elements). */
    public static <T> List<T> x(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** plus(collection, element). */
    public static <T> List<T> y(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }

    /** take(iterable, n), the count first. */
    public static <T> List<T> z(int n, Iterable<? extends T> iterable) {
        return CollectionsKt.take(iterable, n);
    }
}
