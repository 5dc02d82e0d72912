/*
 * Rebuilds a PayloadResult from a parcel in the SafeParcelReader field layout. Field 2 becomes a
 * ParcelPayload through its CREATOR and field 3 becomes a string. Any other id is skipped until
 * the end position given by the header. Absent fields stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ParcelPayload payload = null;
        String str = null;
        int y = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < y) {
            int r = SafeParcelReader.readHeader(parcel);
            int l = SafeParcelReader.getFieldId(r);
            if (l != 2) {
                if (l != 3) {
                    SafeParcelReader.skipUnknownField(parcel, r);
                } else {
                    str = SafeParcelReader.createString(parcel, r);
                }
            } else {
                payload = SafeParcelReader.createParcelable(parcel, r, ParcelPayload.CREATOR);
            }
        }
        // Confirms that reading ended exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new PayloadResult(payload, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PayloadResult[i];
    }
}
