/*
 * Immutable record of one approval waiting for a decision: its identifiers, sender, content, type
 * label, profile and list of options. copyWithOptions is the only way shown to change it. It
 * returns a new instance that keeps the other seven fields and swaps in the new options. Equality
 * and hashing cover all eight fields.
 */
package app.companion.ui;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PendingApproval {
    public final String approvalId;
    public final String content;
    public final String conversationId;
    public final String messageId;
    /**
     * Raw List compared with its own equals, so two approvals match only if their options are
     * equal element by element and in the same order.
     */
    public final List options;
    public final String profileId;
    public final String sender;
    public final String typeLabel;

    // Copy of the given approval with its options replaced
    public static PendingApproval copyWithOptions(PendingApproval pendingApproval, List list) {
        String approvalId = pendingApproval.approvalId;
        String messageId = pendingApproval.messageId;
        String conversationId = pendingApproval.conversationId;
        String sender = pendingApproval.sender;
        String content = pendingApproval.content;
        String typeLabel = pendingApproval.typeLabel;
        String profileId = pendingApproval.profileId;
        // Only the new list is null-checked. The other fields are passed on as they are, and the
        // source approval itself is left unchanged.
        Intrinsics.checkNotNullParameter(list, "options");
        return new PendingApproval(approvalId, messageId, conversationId, sender, content, typeLabel, list, profileId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingApproval)) {
            return false;
        }
        PendingApproval pendingApproval = (PendingApproval) obj;
        if (!Intrinsics.areEqual(this.approvalId, pendingApproval.approvalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, pendingApproval.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversationId, pendingApproval.conversationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, pendingApproval.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, pendingApproval.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeLabel, pendingApproval.typeLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, pendingApproval.options)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileId, pendingApproval.profileId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on every field, so hashing needs all eight to be non-null.
        int hashCode = this.approvalId.hashCode();
        int combine = (((((hashCode * 31 + this.messageId.hashCode()) * 31 + this.conversationId.hashCode()) * 31 + this.sender.hashCode()) * 31 + this.content.hashCode()) * 31 + this.typeLabel.hashCode()) * 31;
        // options is folded in before profileId, in the same order as equals: with combine = c,
        // the result is profileId.hash + (options.hash + c) * 31.
        return this.profileId.hashCode() + ((this.options.hashCode() + combine) * 31);
    }

    @Override
    public final String toString() {
        return "PendingApproval(approvalId=" + this.approvalId + ", messageId=" + this.messageId + ", conversationId="
                + this.conversationId + ", sender=" + this.sender + ", content=" + this.content + ", typeLabel="
                + this.typeLabel + ", options=" + this.options + ", profileId=" + this.profileId + ")";
    }

    /**
     * Stores every argument as given, with no null checks and no copy of the options list.
     */
    public PendingApproval(String approvalId, String messageId, String conversationId, String sender, String content, String typeLabel, List options, String profileId) {
        this.approvalId = approvalId;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.sender = sender;
        this.content = content;
        this.typeLabel = typeLabel;
        this.options = options;
        this.profileId = profileId;
    }
}
