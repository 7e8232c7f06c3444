/*
 * Immutable result of reading attachments: the combined extracted text, the number of attachments
 * that contributed text, and a joined warning string. Equality, hashing and printing all cover
 * these three fields.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentSummary {
    public final String text;
    public final int itemCount;
    public final String warning;

    /**
     * Rejects a null text or warning, so an empty string, not null, means there is no text or no
     * warnings.
     */
    public AttachmentSummary(String text, int itemCount, String warning) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(warning, "warning");
        this.text = text;
        this.itemCount = itemCount;
        this.warning = warning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentSummary)) {
            return false;
        }
        AttachmentSummary other = (AttachmentSummary) obj;
        String otherText = other.text;
        if (!Intrinsics.areEqual(this.text, otherText)) {
            return false;
        }
        if (this.itemCount != other.itemCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.warning, other.warning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (textHash × 31 + itemCount) × 31 + warningHash, so two summaries
        // that are equal under equals share a hash.
        int hash = this.text.hashCode() * 31;
        int combined = (hash + this.itemCount) * 31;
        return this.warning.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Result(text=");
        sb.append(this.text);
        sb.append(", items=");
        sb.append(this.itemCount);
        sb.append(", warning=");
        return sb.append(this.warning).append(")").toString();
    }
}
