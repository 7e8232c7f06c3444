package i3;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt under its shortened name: {@link #a} is mapCapacity, {@link #b} mapOf. */
public final class v_2 {
    private v_2() {}

    public static int a(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    @SuppressWarnings("unchecked")
    public static Map<Object, Object> b(h3.f... pairs) {
        Pair<?, ?>[] real = new Pair<?, ?>[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair<>(pairs[i].d, pairs[i].e);
        }
        return MapsKt.mapOf((Pair<Object, Object>[]) real);
    }
}
