package app.util;

import kotlinx.coroutines.DisposableHandle;

/** kotlinx.coroutines' DisposableHandle under its shortened name: the code implements a (dispose). */
public interface H_2 extends DisposableHandle {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
