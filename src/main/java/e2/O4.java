package e2;

/**
 * The holder of ML Kit's vision loggers (internal to ML Kit) under its shortened name: a = the map
 * that makes one logger for each set of options, made under this class's lock on first use.
 */
public final class O4 {
    public static d2.t_2 a;

    private O4() {}
}
