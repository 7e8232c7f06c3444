package pairing;

/** ScrollKt under the shortened name ApprovalActivity uses; the same members as f2.h0_2. */
public final class h0_2 extends f2.h0_2 {
    private h0_2() {}
}
