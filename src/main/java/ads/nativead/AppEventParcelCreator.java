/*
 * Rebuilds an AppEventParcel from a Parcel by reading field headers until the end position from
 * validateHeader. Field 1 is the flag, 2 the listener binder and 3 the extra binder. Any other id
 * is skipped.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // Defaults stand for fields the parcel lacks: false for the flag and null for both
        // binders.
        boolean flag = false;
        IBinder binder = null;
        IBinder extraBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits hold the field id
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Skipping unknown ids lets a parcel with extra fields still be read, as
                        // long as the loop reaches end.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        extraBinder = ParcelReader.readBinder(parcel, header);
                    }
                } else {
                    binder = ParcelReader.readBinder(parcel, header);
                }
            } else {
                flag = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor turns binder back into a listener. A null binder gives a null listener.
        return new AppEventParcel(flag, binder, extraBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppEventParcel[size];
    }
}
