package e2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * play-services-basement's SafeParcelWriter under its shortened name: e = beginObjectHeader,
 * f = finishObjectHeader, b = writeString, a = writeParcelable, c = writeTypedArray, g = the field
 * header (id and size) that SafeParcelWriter writes before a fixed-size value.
 */
public final class t3 {
    private t3() {}

    /** beginObjectHeader: the id is the object header's (20293), which beginObjectHeader writes. */
    public static int e(Parcel parcel, int id) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void f(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void g(Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }

    public static void b(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void a(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static <T extends Parcelable> void c(Parcel parcel, int id, T[] value, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, value, flags, false);
    }
}
