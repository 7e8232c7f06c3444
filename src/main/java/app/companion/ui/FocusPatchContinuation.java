/*
 * Continuation state for a suspending PcBridge.postMessage call: it stores the value it is resumed
 * with and re-enters postMessage with itself, so that method can continue from the step recorded
 * in label.
 */
package app.companion.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FocusPatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PcBridge bridge;

    public FocusPatchContinuation(PcBridge bridge, ContinuationImpl continuation) {
        super(continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is ORed into label before re-entry, on top of whatever step number label
        // already holds.
        this.label |= 0x80000000;
        return bridge.postMessage(null, null, null, this);
    }
}
