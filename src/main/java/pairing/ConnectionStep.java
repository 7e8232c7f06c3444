/*
 * A parcelable with no fields. writeToParcel writes only an empty object header, and CREATOR
 * (ParcelCreator kind 1) skips any fields it finds and returns a new instance.
 */
package pairing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A step of a ConnectionPlanParcel: a safe parcel whose fields the code never reads or writes. */
public final class ConnectionStep extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionStep> CREATOR = new ParcelCreator(1);

    @Override public void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader fills in the size that validateObjectHeader later uses to find the
        // object's end.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
