/*
 * Holds an error string together with an items value, and compares, hashes and prints itself by
 * both fields.
 */
package app.companion.ui;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PendingResult {
    public final String error;
    /**
     * The constructor takes a List, but the field is declared as Object.
     */
    public final Object items;

    public PendingResult(String error, List items) {
        // Only error is checked for null. A null items is stored as given, and equals or hashCode
        // then throws NullPointerException when it calls a method on it.
        Intrinsics.checkNotNullParameter(error, "error");
        this.items = items;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingResult)) {
            return false;
        }
        PendingResult pendingResult = (PendingResult) obj;
        if (!this.items.equals(pendingResult.items)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, pendingResult.error);
    }

    public final int hashCode() {
        // The hash combines the two fields as error.hashCode() + 31 × items.hashCode().
        return this.error.hashCode() + (this.items.hashCode() * 31);
    }

    public final String toString() {
        return new StringBuilder("PendingResult(items=").append(this.items).append(", error=").append(this.error).append(")").toString();
    }
}
