package l3;

import kotlin.coroutines.Continuation;

/** kotlin's Continuation under its shortened name; app.util.Bridge adapts the library's ones to it. */
public interface d_2 extends Continuation<Object> {
}
