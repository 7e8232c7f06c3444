package v3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * kotlin's FunctionReferenceImpl(arity, owner, name, signature, flags) under its shortened name. It
 * holds the real {@link #reference} (equality, hashCode and toString are its) rather than extending
 * it: the real class's raw Function supertype would clash, in Java source, with the Function0 of a
 * subclass that also implements Function0.
 */
public abstract class g_2 {
    public final FunctionReferenceImpl reference;

    public g_2(int arity, Class owner, String name, String signature, int flags) {
        this.reference = new FunctionReferenceImpl(arity, owner, name, signature, flags);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).reference.equals(reference);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
