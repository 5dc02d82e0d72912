/*
 * Rebuilds a BinderPair from a parcel in the SafeParcelReader field layout. After the object
 * header is validated, field headers are read until the end position it returned. Field 1 becomes
 * the first binder, field 2 the second, and any other id is skipped. A field that is absent leaves
 * its binder null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder iBinder = null;
        int y = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder2 = null;
        while (parcel.dataPosition() < y) {
            int r = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(r)) {
                case 1:
                    iBinder = SafeParcelReader.readIBinder(parcel, r);
                    break;
                case 2:
                    iBinder2 = SafeParcelReader.readIBinder(parcel, r);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, r);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the end position from the header.
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new BinderPair(iBinder, iBinder2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderPair[i];
    }
}
