package pairing;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionPlanParcel extends S1.a_2 {

    public static final Parcelable.Creator<ConnectionPlanParcel> CREATOR = new ParcelCreator(4);

    public final ConnectionStep[] steps;

    public final BoundsParcel start;

    public final BoundsParcel end;

    public final String label;

    public final float weight;

    public final String note;

    public final boolean enabled;

    public ConnectionPlanParcel(ConnectionStep[] steps, BoundsParcel start, BoundsParcel end, String label,
            float weight, String note, boolean enabled) {
        this.steps = steps;
        this.start = start;
        this.end = end;
        this.label = label;
        this.weight = weight;
        this.note = note;
        this.enabled = enabled;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int iBeginHeader = e2.t3.e(parcel, 20293);
        // steps and the two BoundsParcel values get ids 2 to 4 and receive the caller's flags.
        e2.t3.c(parcel, 2, this.steps, flags);
        e2.t3.a(parcel, 3, this.start, flags);
        e2.t3.a(parcel, 4, this.end, flags);
        e2.t3.b(parcel, 5, this.label);
        e2.t3.g(parcel, 6, 4);
        parcel.writeFloat(this.weight);
        e2.t3.b(parcel, 7, this.note);
        e2.t3.g(parcel, 8, 4);
        // enabled is written as a four-byte int under id 8: 1 for true, 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        e2.t3.f(parcel, iBeginHeader);
    }
}
