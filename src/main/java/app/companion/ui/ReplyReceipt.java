/*
 * Immutable receipt for a reply action, with an id, approval id, status, sender and time, plus a
 * status-to-label mapping for display and value-based equality, hashing and toString over all
 * fields.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyReceipt {
    public final String approvalId;
    public final String at;
    public final String id;
    public final String sender;
    public final String status;

    /**
     * Only id is null-checked, yet hashCode dereferences every field, so hashing needs all five
     * non-null while equals tolerates nulls.
     */
    public ReplyReceipt(String id, String approvalId, String status, String sender, String at) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.approvalId = approvalId;
        this.status = status;
        this.sender = sender;
        this.at = at;
    }

    public final String statusLabel() {
        // A Java string switch throws if status is null, so statusLabel needs a non-null status.
        switch (this.status) {
            case "NOT_SENT":
                return "❌ 没有确认发送";
            case "NO_REPLY":
                return "✅ 已标记不回复";
            // ACK and DONE share the completed label, NOT_SENT and FAILED share the not-sent
            // label, and UNKNOWN and UNCONFIRMED both show the pending-check label.
            case "ACK":
                return "✅ 已处理完成";
            case "DONE":
                return "✅ 已处理完成";
            case "SENT":
                return "✅ 微信已确认发送";
            case "LATER":
                return "已安排稍后处理";
            case "UNKNOWN":
            case "UNCONFIRMED":
                return "\u26a0\ufe0f 发送待核对";
            case "FAILED":
                return "❌ 没有确认发送";
            // Any status not listed, including new server values, shows the generic in-progress
            // label.
            default:
                return "正在处理";
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyReceipt)) {
            return false;
        }
        ReplyReceipt replyReceipt = (ReplyReceipt) other;
        return Intrinsics.areEqual(this.id, replyReceipt.id) && Intrinsics.areEqual(this.approvalId, replyReceipt.approvalId) && Intrinsics.areEqual(this.status, replyReceipt.status) && Intrinsics.areEqual(this.sender, replyReceipt.sender) && Intrinsics.areEqual(this.at, replyReceipt.at);
    }

    public int hashCode() {
        return (((((((this.id.hashCode() * 31) + this.approvalId.hashCode()) * 31) + this.status.hashCode()) * 31) + this.sender.hashCode()) * 31) + this.at.hashCode();
    }

    public String toString() {
        return "ReplyReceipt(id=" + this.id + ", approvalId=" + this.approvalId + ", status=" + this.status + ", sender=" + this.sender + ", at=" + this.at + ")";
    }
}
