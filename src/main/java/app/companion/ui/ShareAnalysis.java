/*
 * Carries the result of analysing shared content as five string fields, with equality, hashing and
 * the text form all defined field by field in declaration order.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAnalysis {
    public final String summary;
    public final String taskTitle;
    public final String deadline;
    public final String assignee;
    public final String importance;

    /**
     * No argument is null-checked here; the values are stored as given.
     */
    public ShareAnalysis(String summary, String taskTitle, String deadline, String assignee, String importance) {
        this.summary = summary;
        this.taskTitle = taskTitle;
        this.deadline = deadline;
        this.assignee = assignee;
        this.importance = importance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareAnalysis)) {
            return false;
        }
        ShareAnalysis other = (ShareAnalysis) obj;
        // Fields are compared with a null-safe check, so two null values count as equal.
        if (!Intrinsics.areEqual(this.summary, other.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskTitle, other.taskTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deadline, other.deadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assignee, other.assignee)) {
            return false;
        }
        return Intrinsics.areEqual(this.importance, other.importance);
    }

    @Override
    public final int hashCode() {
        // Folds summary, taskTitle, deadline, assignee and importance in that order as h = h * 31
        // + field, so equal instances hash alike.
        return this.importance.hashCode() + (((this.summary.hashCode() * 31 + this.taskTitle.hashCode()) * 31 + this.deadline.hashCode()) * 31 + this.assignee.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Output has the form ShareAnalysis(summary=..., taskTitle=..., ...), in the same field
        // order that equals and hashCode use.
        StringBuilder sb = new StringBuilder("ShareAnalysis(summary=");
        sb.append(this.summary);
        sb.append(", taskTitle=");
        sb.append(this.taskTitle);
        sb.append(", deadline=");
        sb.append(this.deadline);
        sb.append(", assignee=");
        sb.append(this.assignee);
        sb.append(", importance=");
        return sb.append(this.importance).append(")").toString();
    }
}
