package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Field 1 is the flag, 2 the listener binder and 3 the extra binder. Other ids are skipped, so
 * parcels with added fields still parse.
 */
public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = ParcelReader.validateHeader(parcel);
        boolean z = false;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // the low 16 bits hold the field id
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        iBinder2 = ParcelReader.readBinder(parcel, readInt);
                    }
                } else {
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                }
            } else {
                z = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, r);
        // The constructor turns iBinder back into a listener. A null binder gives a null listener.
        return new AppEventParcel(z, iBinder, iBinder2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppEventParcel[i];
    }
}
