/*
 * Immutable value tying a string key and a trigger time to a JarvisTask. Equality, hashing and the
 * text form all use the same three fields in the order key, triggerAt, task.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Alarm {
    public final String key;
    public final long triggerAt;
    public final JarvisTask task;

    public Alarm(String key, long triggerAt, JarvisTask task) {
        // key and task are rejected when null at construction, so hashCode can call their hashCode
        // directly; triggerAt is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(task, "task");
        this.key = key;
        this.triggerAt = triggerAt;
        this.task = task;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Alarm)) {
            return false;
        }
        Alarm alarm = (Alarm) obj;
        if (!Intrinsics.areEqual(this.key, alarm.key)) {
            return false;
        }
        if (this.triggerAt != alarm.triggerAt) {
            return false;
        }
        return Intrinsics.areEqual(this.task, alarm.task);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31: ((key * 31) + hash(triggerAt)) * 31 + task, so
        // alarms that are equal always hash alike.
        return this.task.hashCode() + (this.key.hashCode() * 31 + Long.hashCode(this.triggerAt)) * 31;
    }

    @Override
    public final String toString() {
        return "Alarm(key=" + this.key + ", triggerAt=" + this.triggerAt + ", task=" + this.task + ")";
    }
}
