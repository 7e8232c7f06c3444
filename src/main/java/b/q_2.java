package b;

/** An event ML Kit hands to its Firelog logger, under its shortened name: a = the event. */
public final class q_2 {
    public final B.i0_2<?> a;

    public q_2(B.i0_2<?> a) {
        this.a = a;
    }
}
