package pairing;

import android.os.Parcel;
import android.os.Parcelable;

/** A step of a ConnectionPlanParcel: a safe parcel whose fields the code never reads or writes. */
public final class ConnectionStep extends S1.a_2 {
    public static final Parcelable.Creator<ConnectionStep> CREATOR = new ParcelCreator(1);

    @Override public void writeToParcel(Parcel parcel, int flags) {
        e2.t3.f(parcel, e2.t3.e(parcel, 20293));
    }
}
