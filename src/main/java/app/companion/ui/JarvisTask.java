/*
 * Holds one task as seven string fields and gives it value semantics: two instances are equal
 * exactly when every field matches, the hash mixes all seven fields, and the text form lists them
 * in declaration order. Nothing changes after construction, since every field is final.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class JarvisTask {
    public final String id;
    public final String title;
    public final String status;
    public final String deadline;
    public final String sourceContent;
    public final String description;
    public final String eventId;

    public JarvisTask(String id, String title, String status, String deadline, String sourceContent, String description, String eventId) {
        // Only sourceContent, description and eventId are checked for null, so a null one throws
        // before any field is set; id, title, status and deadline are stored unchecked.
        Intrinsics.checkNotNullParameter(sourceContent, "sourceContent");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.id = id;
        this.title = title;
        this.status = status;
        this.deadline = deadline;
        this.sourceContent = sourceContent;
        this.description = description;
        this.eventId = eventId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JarvisTask)) {
            return false;
        }
        JarvisTask other = (JarvisTask) obj;
        // Fields are compared in declaration order with a null-safe equality check, and the first
        // mismatch ends the comparison.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deadline, other.deadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceContent, other.sourceContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.eventId, other.eventId);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in declaration order as h = h * 31 + field; deadline alone
        // has a null guard that contributes 0, so a null deadline still hashes. Equal instances
        // therefore get equal hashes.
        int hashCode = this.id.hashCode() * 31;
        String deadline = this.deadline;
        return this.eventId.hashCode() + (((((hashCode + this.title.hashCode()) * 31 + this.status.hashCode()) * 31 + (deadline == null ? 0 : deadline.hashCode())) * 31 + this.sourceContent.hashCode()) * 31 + this.description.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JarvisTask(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", deadline=");
        sb.append(this.deadline);
        sb.append(", sourceContent=");
        sb.append(this.sourceContent);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", eventId=");
        return sb.append(this.eventId).append(")").toString();
    }
}
