package E3;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx's CoroutineScope under its shortened name; app.util.Bridge adapts the library's ones to it. */
public interface x_2 extends CoroutineScope {
}
