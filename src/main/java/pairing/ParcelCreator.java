/*
 * One Parcelable.Creator serves several parcel classes, chosen by kind. createFromParcel walks the
 * fields between the object header and its end, stores each known id in a scratch slot and skips
 * the others. It then builds the instance for kind, and newArray makes an array of the same class.
 * Any kind other than 0, 1 or 3 is built as a ConnectionPlanParcel.
 */
package pairing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The Parcelable.Creator of this package's safe parcels, one class for several (kind 0 BoundsParcel,
 * 1 ConnectionStep, 3 SingleStringParcel, 4 ConnectionPlanParcel): it reads back, by field id with
 * play-services-basement's SafeParcelReader, what their writeToParcel wrote.
 */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The arrays are indexed by field id itself: ints uses slots 2 to 5, texts uses 2, 5 and
        // 7, and bounds uses 3 and 4. The lower slots stay empty.
        int[] ints = new int[6];
        // A field missing from the parcel keeps its default here (0, null or false). For example,
        // a BoundsParcel without id 6 gets number 0f.
        float number = 0f;
        String[] texts = new String[8];
        ConnectionStep[] steps = null;
        BoundsParcel[] bounds = new BoundsParcel[5];
        boolean enabled = false;
        // Each read moves dataPosition forward by the field's size, so the loop ends at end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (kind == 0 && id >= 2 && id <= 5) {
                ints[id] = SafeParcelReader.readInt(parcel, header);
            } else if ((kind == 0 || kind == 4) && id == 6) {
                number = SafeParcelReader.readFloat(parcel, header);
            } else if (kind == 3 && id == 2 || kind == 4 && (id == 5 || id == 7)) {
                texts[id] = SafeParcelReader.createString(parcel, header);
            } else if (kind == 4 && id == 2) {
                steps = SafeParcelReader.createTypedArray(parcel, header, ConnectionStep.CREATOR);
            } else if (kind == 4 && (id == 3 || id == 4)) {
                bounds[id] = SafeParcelReader.createParcelable(parcel, header, BoundsParcel.CREATOR);
            } else if (kind == 4 && id == 8) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else {
                // Any id that does not belong to this kind is skipped by its recorded size, so
                // extra fields do not break the reading.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails when the read position is not exactly end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 0:
                return (T) new BoundsParcel(ints[2], ints[3], ints[4], ints[5], number);
            case 1:
                return (T) new ConnectionStep();
            case 3:
                return (T) new SingleStringParcel(texts[2]);
            // default handles kind 4 and every other value.
            default:
                return (T) new ConnectionPlanParcel(steps, bounds[3], bounds[4], texts[5], number, texts[7], enabled);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 0:
                return (T[]) new BoundsParcel[size];
            case 1:
                return (T[]) new ConnectionStep[size];
            case 3:
                return (T[]) new SingleStringParcel[size];
            default:
                return (T[]) new ConnectionPlanParcel[size];
        }
    }
}
