package app.companion.ui;

public final class FocusPatchContinuation extends n3.c_2 {
    public Object result;
    public int label;
    public final PcBridge bridge;

    public FocusPatchContinuation(PcBridge bridge, n3.c_2 continuation) {
        super(continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // Stores the result and sets label's top bit, then re-enters postMessage with null
        // arguments and this continuation.
        this.label |= 0x80000000;
        return bridge.postMessage(null, null, null, this);
    }
}
