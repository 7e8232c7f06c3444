package functions;

import kotlin.jvm.functions.Function0;

/** kotlin's Function0 under an invented name. */
public interface Function0Ref extends Function0<Object> {
}
