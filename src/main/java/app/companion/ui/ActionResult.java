/*
 * Immutable result of an action, pairing a status code that may be null with a required message.
 * equals, hashCode and toString cover both fields. Two helpers read the status: one as a yes/no
 * acknowledgement check and one as a display label marked with a check, cross or warning sign.
 */
package app.companion.ui;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionResult {
    public final String message;
    public final String status;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionResult)) {
            return false;
        }
        ActionResult actionResult = (ActionResult) obj;
        if (!Intrinsics.areEqual(this.status, actionResult.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, actionResult.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null status hashes as 0, as equals and toString accept it.
        int hashCode = this.status == null ? 0 : this.status.hashCode();
        // Example: status null and message "a" give 97 + 0*31 = 97.
        return this.message.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "ActionResult(status=" + this.status + ", message=" + this.message + ")";
    }

    /**
     * Only message is null-checked, so status may be null here.
     */
    public ActionResult(String status, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    /**
     * A new five-element set is built on each call; NOT_SENT, UNKNOWN, any unlisted string or a
     * null status gives false.
     */
    public final boolean isAcknowledged() {
        return SetsKt.setOf(new String[]{"SENT", "NO_REPLY", "LATER", "DONE", "ACK"}).contains(this.status);
    }

    public final String statusLabel() {
        String status = this.status;
        // ACK, DONE and LATER share one label. UNKNOWN and UNCONFIRMED break out to the final
        // return, while any string not listed gets the default warning label.
        switch (status) {
            case "NOT_SENT":
                return "❌ 没有发送";
            case "NO_REPLY":
                return "✅ 已设为不回复";
            case "ACK":
                return "✅ 已处理";
            case "DONE":
                return "✅ 已处理";
            case "SENT":
                return "✅ 微信已发送";
            case "LATER":
                return "✅ 已处理";
            case "UNKNOWN":
                break;
            case "UNCONFIRMED":
                break;
            default:
                return "\u26a0\ufe0f 发送状态未确认";
        }
        return "\u26a0\ufe0f 微信状态未确认";
    }
}
