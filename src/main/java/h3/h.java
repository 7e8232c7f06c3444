package h3;

import java.util.Objects;

/** kotlin's Result.Failure under its shortened name (see e2.v4): {@link #a} is the real failure. */
public final class h {
    public final Object a;

    public h(Object failure) {
        this.a = failure;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h && Objects.equals(((h) other).a, a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
