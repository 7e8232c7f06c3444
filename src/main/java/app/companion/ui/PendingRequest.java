/*
 * Pairs a JSON payload with the future meant to carry its result, plus a submitted flag that
 * starts false. Equality compares payload, future and flag.
 */
package app.companion.ui;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import json.JsonObject;

public final class PendingRequest {
    /**
     * Supplied by the caller; this class never completes it.
     */
    public final CompletableFuture result;
    /**
     * Created fresh for each instance, so no two requests share a flag.
     */
    public final AtomicBoolean submitted = new AtomicBoolean(false);

    public PendingRequest(JsonObject payload, CompletableFuture result) {
        this.payload = payload;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingRequest)) {
            return false;
        }
        PendingRequest pendingRequest = (PendingRequest) obj;
        if (!Intrinsics.areEqual(this.payload, pendingRequest.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, pendingRequest.result)) {
            return false;
        }
        // AtomicBoolean compares by identity and each instance owns a fresh one, so two distinct
        // requests are never equal, even when payload and future match.
        if (!Intrinsics.areEqual(this.submitted, pendingRequest.submitted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.payload.hashCode();
        int hashCode2 = this.result.hashCode();
        return this.submitted.hashCode() + ((hashCode2 + (hashCode * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Pending(payload=" + this.payload + ", result=" + this.result + ", submitted=" + this.submitted + ")";
    }

    public final JsonObject payload;
}
