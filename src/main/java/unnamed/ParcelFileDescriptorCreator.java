/*
 * Rebuilds a LargeParcel from a parcel in the SafeParcelReader field layout. Field 2 is read as a
 * ParcelFileDescriptor through its CREATOR, and every other field is skipped. Reading stops at the
 * end position given by the header. If field 2 is absent, the descriptor stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelFileDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < y) {
            int r = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(r) != 2) {
                SafeParcelReader.skipUnknownField(parcel, r);
            } else {
                parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, r, ParcelFileDescriptor.CREATOR);
            }
        }
        // Confirms that reading ended exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new LargeParcel(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LargeParcel[i];
    }
}
