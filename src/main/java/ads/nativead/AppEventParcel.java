/*
 * Holds a boolean flag, a listener rebuilt from a binder, and a second binder, and writes them
 * into a Parcel as fields 1, 2 and 3 inside a header block opened and closed through ParcelWriter.
 * AppEventParcelCreator reads the same field ids back and hands them to the constructor.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.v5_2;
import com.google.android.gms.internal.ads.w5_2;

import parcels.BaseParcelable;
import parcels.ParcelWriter;

@Deprecated
public final class AppEventParcel extends BaseParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final boolean flag;
    public final w5_2 listener;
    public final IBinder extraBinder;

    /**
     * With a non-null binder, the listener is the object from queryLocalInterface when that is a
     * w5_2, otherwise a new v5_2 around the binder; a null binder leaves the listener null.
     */
    public AppEventParcel(boolean flag, IBinder binder, IBinder otherBinder) {
        w5_2 eventListener;
        this.flag = flag;
        if (binder == null) {
            eventListener = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            eventListener = localInterface instanceof w5_2 ? (w5_2) localInterface : new v5_2(binder);
        }
        this.listener = eventListener;
        this.extraBinder = otherBinder;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // header of field 1 with a four-byte value
        parcel.writeInt(262145);
        parcel.writeInt(this.flag ? 1 : 0);
        // The listener goes out as its binder so the creator can rebuild it; a null listener
        // writes a null binder.
        ParcelWriter.writeBinder(parcel, 2, this.listener == null ? null : this.listener.asBinder(), false);
        ParcelWriter.writeBinder(parcel, 3, this.extraBinder, false);
        // finishHeader is given the start position that beginHeader returned.
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
