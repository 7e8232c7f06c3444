package K;

/**
 * The class whose initialisation the code triggers before it makes a long state (an R8 class-init
 * read); {@link #b} is only read, never used.
 */
public final class b_2 {
    public static final int b = 0;

    private b_2() {}
}
