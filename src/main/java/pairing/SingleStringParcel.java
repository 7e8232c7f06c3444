/*
 * Wraps one string and writes it to a Parcel in the safe-parcel layout as a single field.
 * writeString gets false for writing nulls, so a null value is left out and the object then holds
 * only its header.
 */
package pairing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SingleStringParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SingleStringParcel> CREATOR = new ParcelCreator(3);

    public final String value;

    public SingleStringParcel(String value) {
        this.value = value;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int iBeginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // value is field id 2, written between beginObjectHeader and finishObjectHeader.
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginHeader);
    }
}
