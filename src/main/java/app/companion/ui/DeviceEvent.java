/*
 * An immutable value holding a sequence number, an active flag and a JSON payload, with equals,
 * hashCode and toString all derived from those three fields.
 */
package app.companion.ui;

import kotlin.jvm.internal.Intrinsics;
import json.JsonObject;

public final class DeviceEvent {
    public final boolean active;
    public final JsonObject payload;
    public final long sequence;

    public DeviceEvent(long sequence, boolean active, JsonObject payload) {
        this.sequence = sequence;
        this.active = active;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceEvent)) {
            return false;
        }
        DeviceEvent deviceEvent = (DeviceEvent) obj;
        // Two events are equal only when all three fields match. The payload is compared with
        // Intrinsics.areEqual, which also accepts two null payloads.
        return this.sequence == deviceEvent.sequence && this.active == deviceEvent.active && Intrinsics.areEqual(this.payload, deviceEvent.payload);
    }

    @Override
    public final int hashCode() {
        // Worked example: sequence 1 and active true give (1*31 + 1231)*31 = 39122, and the
        // payload hash is then added. The payload must be non-null here, because its hashCode is
        // called directly.
        int hash = (Long.hashCode(this.sequence) * 31 + Boolean.hashCode(this.active)) * 31;
        return this.payload.hashCode() + hash;
    }

    @Override
    public final String toString() {
        long sequence = this.sequence;
        boolean active = this.active;
        JsonObject payload = this.payload;
        StringBuilder sb = new StringBuilder("DeviceEvent(sequence=");
        sb.append(sequence);
        sb.append(", active=");
        sb.append(active);
        sb.append(", payload=");
        sb.append(payload);
        sb.append(")");
        return sb.toString();
    }
}
