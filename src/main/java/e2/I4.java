package e2;

/** The options of ML Kit's vision logger (Firelog on, its event type) under its shortened name; all are alike. */
public final class I4 {
    @Override
    public boolean equals(Object other) {
        return other instanceof I4;
    }

    @Override
    public int hashCode() {
        return I4.class.hashCode();
    }
}
