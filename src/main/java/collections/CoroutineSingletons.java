package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Despite its name, {@link #EMPTY} is kotlin's emptyList() (the fetch result when nothing came). */
public final class CoroutineSingletons {
    public static final List<Object> EMPTY = CollectionsKt.emptyList();

    private CoroutineSingletons() {}
}
