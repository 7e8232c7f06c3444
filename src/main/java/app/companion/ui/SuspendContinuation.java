package app.companion.ui;

public final class SuspendContinuation extends n3.c_2 {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation(SuspendOwner owner, n3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so the owner continues from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, null, this);
    }
}
