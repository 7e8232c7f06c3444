package pairing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are immutable; all five fields are final.
 */
public final class BoundsParcel extends S1.a_2 {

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
        int iBeginHeader = e2.t3.e(parcel, 20293);
        // Each int or float field gets a header with its id and size 4, then the raw value; ids 2
        // to 6 follow declaration order.
        e2.t3.g(parcel, 2, 4);
        parcel.writeInt(this.left);
        e2.t3.g(parcel, 3, 4);
        parcel.writeInt(this.top);
        e2.t3.g(parcel, 4, 4);
        parcel.writeInt(this.right);
        e2.t3.g(parcel, 5, 4);
        parcel.writeInt(this.bottom);
        e2.t3.g(parcel, 6, 4);
        parcel.writeFloat(this.ratio);
        e2.t3.f(parcel, iBeginHeader);
    }
}
