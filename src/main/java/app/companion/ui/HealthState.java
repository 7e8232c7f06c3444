/*
 * Immutable snapshot of the companion's health: an online flag, three text statuses and a pending
 * count, with equality, hashing and toString taken from all five fields.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class HealthState {
    public final String budget;
    public final String deepseek;
    public final boolean online;
    public final int pending;
    public final String wechat;

    /**
     * The no-argument form starts offline with zero pending and the same placeholder text in all
     * three status fields.
     */
    public HealthState() {
        this(false, "未知", "未知", 0, "未知");
    }

    public HealthState(boolean online, String wechat, String deepseek, int pending, String budget) {
        // The three text fields must be non-null, which lets hashCode and equals dereference them
        // without checks.
        Intrinsics.checkNotNullParameter(wechat, "wechat");
        Intrinsics.checkNotNullParameter(deepseek, "deepseek");
        Intrinsics.checkNotNullParameter(budget, "budget");
        this.online = online;
        this.wechat = wechat;
        this.deepseek = deepseek;
        this.pending = pending;
        this.budget = budget;
    }

    public String toString() {
        return "HealthState(online=" + this.online + ", wechat=" + this.wechat + ", deepseek=" + this.deepseek + ", pending=" + this.pending + ", budget=" + this.budget + ")";
    }

    public int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order, matching the fields
        // compared in equals.
        return (((((((Boolean.hashCode(this.online) * 31) + this.wechat.hashCode()) * 31) + this.deepseek.hashCode()) * 31) + Integer.hashCode(this.pending)) * 31) + this.budget.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HealthState)) {
            return false;
        }
        HealthState healthState = (HealthState) other;
        return this.online == healthState.online && Intrinsics.areEqual(this.wechat, healthState.wechat) && Intrinsics.areEqual(this.deepseek, healthState.deepseek) && this.pending == healthState.pending && Intrinsics.areEqual(this.budget, healthState.budget);
    }
}
