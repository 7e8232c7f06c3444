/*
 * Immutable chat entry holding a role that may be null and a required content string, with value
 * equality over both fields.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLine {
    public final String content;
    public final String role;

    /**
     * Only content is null-checked; a null role is accepted by equals, hashCode and toString
     * alike.
     */
    public ChatLine(String role, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.role = role;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatLine)) {
            return false;
        }
        ChatLine chatLine = (ChatLine) obj;
        // Role is compared first, then content; Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.role, chatLine.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, chatLine.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null role hashes as 0. For example, role "a" (97) and content "b" (98) hash to
        // 97*31+98 = 3105.
        int hashCode = this.role == null ? 0 : this.role.hashCode();
        return this.content.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "ChatLine(role=" + this.role + ", content=" + this.content + ")";
    }
}
