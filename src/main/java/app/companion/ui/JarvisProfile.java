/*
 * Value type pairing a profile id with its display name, compared and hashed on both fields.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;

public final class JarvisProfile {
    public final String id;
    public final String name;

    public JarvisProfile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String toString() {
        return "JarvisProfile(id=" + this.id + ", name=" + this.name + ")";
    }

    public int hashCode() {
        // Needs both fields non-null, since the constructor does not check them, while equals
        // compares them null-safely.
        return (this.id.hashCode() * 31) + this.name.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JarvisProfile)) {
            return false;
        }
        JarvisProfile jarvisProfile = (JarvisProfile) other;
        return Intrinsics.areEqual(this.id, jarvisProfile.id) && Intrinsics.areEqual(this.name, jarvisProfile.name);
    }
}
