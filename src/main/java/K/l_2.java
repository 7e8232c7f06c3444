package K;

/** Composer.Companion: {@link #a} is the empty-slot marker that {@link p_2#G()} returns. */
public final class l_2 {
    public static final U_2 a = new U_2(null);

    private l_2() {}
}
