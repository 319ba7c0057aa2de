package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Fields are read by id until the end position from the header, so their order doesn't matter.
 * Unknown ids are skipped. Absent fields keep false and null.
 */
public final class FlagBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = ParcelReader.validateHeader(parcel);
        boolean z = false;
        IBinder iBinder = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // the low 16 bits hold the field id
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                }
            } else {
                z = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, r);
        return new FlagBinderParcel(z, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlagBinderParcel[i];
    }
}
