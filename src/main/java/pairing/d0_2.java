package pairing;

/** kotlin's error(message) under its shortened name: c throws an IllegalStateException with the message. */
public final class d0_2 {
    private d0_2() {}

    public static <T> T c(Object message) {
        throw new IllegalStateException(message.toString());
    }
}
