/*
 * Immutable value holding two ids, a status string, a target in minutes, elapsed seconds and an
 * optional start text. It has field-by-field equals, a 31-based hashCode and a toString that lists
 * every field.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FocusSession {

    public final String id;
    public final String taskId;
    public final String status;
    public final int targetMinutes;
    public final long elapsedSeconds;
    public final String startedAt;

    /**
     * The constructor checks nothing, so any reference field may arrive null. equals copes with
     * that through areEqual, but hashCode does not, as noted below.
     */
    public FocusSession(String id, String taskId, String status, int targetMinutes, long elapsedSeconds, String startedAt) {
        this.id = id;
        this.taskId = taskId;
        this.status = status;
        this.targetMinutes = targetMinutes;
        this.elapsedSeconds = elapsedSeconds;
        this.startedAt = startedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusSession)) {
            return false;
        }
        FocusSession focusSession = (FocusSession) obj;
        if (!Intrinsics.areEqual(this.id, focusSession.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskId, focusSession.taskId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, focusSession.status)) {
            return false;
        }
        if (this.targetMinutes != focusSession.targetMinutes) {
            return false;
        }
        if (this.elapsedSeconds != focusSession.elapsedSeconds) {
            return false;
        }
        return Intrinsics.areEqual(this.startedAt, focusSession.startedAt);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31. id, taskId and status are
        // dereferenced here and must be non-null; a null startedAt adds 0.
        int hash = ((((this.id.hashCode() * 31 + this.taskId.hashCode()) * 31 + this.status.hashCode()) * 31 + this.targetMinutes) * 31 + Long.hashCode(this.elapsedSeconds)) * 31;
        String str = this.startedAt;
        if (str == null) {
            return hash + 0;
        }
        return hash + str.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusSession(id=" + this.id + ", taskId=" + this.taskId + ", status=" + this.status + ", targetMinutes=" + this.targetMinutes + ", elapsedSeconds=" + this.elapsedSeconds + ", startedAt=" + this.startedAt + ")";
    }
}
