/*
 * Writes a field header as one int, with the id in the low 16 bits and the size in the high 16.
 * For example, id 2 and size 4 give 0x00040002. An id above 0xFFFF would run into the size bits.
 */
package pairing;

import android.os.Parcel;

/**
 * The field header (id and size) that play-services-basement's SafeParcelWriter writes before a
 * fixed-size value; SafeParcelWriter keeps that step to itself, so the parcels write it here.
 */
public final class SafeParcelHeader {
    private SafeParcelHeader() {}

    public static void write(Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }
}
