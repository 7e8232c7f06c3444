package functions;

/**
 * kotlin's Function2 under an invented name. Not generic itself, so a class can implement it next to
 * a SuspendLambda (whose Function supertype is Function&lt;Object&gt;).
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
