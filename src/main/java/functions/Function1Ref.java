package functions;

import kotlin.jvm.functions.Function1;

/** kotlin's Function1 under an invented name. */
public interface Function1Ref extends Function1<Object, Object> {
}
