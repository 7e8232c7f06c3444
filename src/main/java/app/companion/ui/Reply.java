/*
 * Immutable pair of an integer status and a body string, with value equality over both.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Reply {
    public final String body;
    public final int status;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reply)) {
            return false;
        }
        Reply reply = (Reply) obj;
        // The primitive status is compared first, then body through Intrinsics.areEqual.
        if (this.status != reply.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, reply.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.status;
        // Example: status 200 and body "a" give 97 + 200*31 = 6297. body is dereferenced here, so
        // hashing needs it to be non-null.
        return this.body.hashCode() + (Integer.hashCode(i) * 31);
    }

    @Override
    public final String toString() {
        return "Reply(status=" + this.status + ", body=" + this.body + ")";
    }

    public Reply(int i, String str) {
        this.status = i;
        this.body = str;
    }
}
