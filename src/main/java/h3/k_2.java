package h3;

import java.util.Objects;

/** kotlin's Triple under its shortened name: {@link #d}, {@link #e} and {@link #f} are first, second and third. */
public final class k_2 {
    public final Object d;
    public final Object e;
    public final Object f;

    public k_2(Object first, Object second, Object third) {
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && Objects.equals(d, ((k_2) other).d) && Objects.equals(e, ((k_2) other).e)
                && Objects.equals(f, ((k_2) other).f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(d, e, f);
    }

    @Override
    public String toString() {
        return "(" + d + ", " + e + ", " + f + ")";
    }
}
