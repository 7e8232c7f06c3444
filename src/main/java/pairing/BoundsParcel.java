/*
 * Holds four integer edges and a float ratio as an immutable value and writes them into an Android
 * Parcel in the safe-parcel layout. writeToParcel opens an object header, writes each field after
 * its own small header, then closes the object header so the total length is filled in.
 */
package pairing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BoundsParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<BoundsParcel> CREATOR = new ParcelCreator(0);

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public final float ratio;

    public BoundsParcel(int left, int top, int right, int bottom, float ratio) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.ratio = ratio;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int iBeginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids run 2 to 6 in declaration order, and each header passes a length of 4 because
        // an int and a float each take four bytes; a reader must expect the same ids.
        SafeParcelHeader.write(parcel, 2, 4);
        parcel.writeInt(this.left);
        SafeParcelHeader.write(parcel, 3, 4);
        parcel.writeInt(this.top);
        SafeParcelHeader.write(parcel, 4, 4);
        parcel.writeInt(this.right);
        SafeParcelHeader.write(parcel, 5, 4);
        parcel.writeInt(this.bottom);
        SafeParcelHeader.write(parcel, 6, 4);
        parcel.writeFloat(this.ratio);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginHeader);
    }
}
