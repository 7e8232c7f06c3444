package pairing;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleStringParcel extends S1.a_2 {

    public static final Parcelable.Creator<SingleStringParcel> CREATOR = new ParcelCreator(3);

    public final String value;

    public SingleStringParcel(String value) {
        this.value = value;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int iBeginHeader = e2.t3.e(parcel, 20293);
        // value is field id 2, written between the header calls e2.t3.e and e2.t3.f.
        e2.t3.b(parcel, 2, this.value);
        e2.t3.f(parcel, iBeginHeader);
    }
}
