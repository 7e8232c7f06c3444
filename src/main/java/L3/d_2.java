package L3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's Dispatchers under its shortened name: {@link #f} is Dispatchers.IO. */
public final class d_2 {
    public static final CoroutineDispatcher f = Dispatchers.getIO();

    private d_2() {}
}
