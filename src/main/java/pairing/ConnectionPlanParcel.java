/*
 * Immutable value holding an array of steps, start and end bounds, two strings, a weight and an
 * enabled flag, written to a Parcel in the safe-parcel layout. Field ids 2 to 8 follow declaration
 * order. Arrays, parcelables and strings go through SafeParcelWriter, while the float and the
 * boolean get a header of length 4 written by hand.
 */
package pairing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionPlanParcel extends AbstractSafeParcelable {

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
        int iBeginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // The false argument tells SafeParcelWriter to leave a null value out instead of writing a
        // null marker, so a null steps array, bounds or string leaves its id absent.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.steps, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.start, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.end, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.label, false);
        SafeParcelHeader.write(parcel, 6, 4);
        parcel.writeFloat(this.weight);
        SafeParcelWriter.writeString(parcel, 7, this.note, false);
        SafeParcelHeader.write(parcel, 8, 4);
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginHeader);
    }
}
