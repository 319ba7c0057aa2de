/*
 * Carries a boolean flag and one binder through a Parcel as fields 1 and 2 inside a header block.
 * FlagBinderParcelCreator reads them back by the same ids.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import parcels.BaseParcelable;
import parcels.ParcelWriter;

public final class FlagBinderParcel extends BaseParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();
    public final boolean flag;
    public final IBinder binder;

    public FlagBinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // header of field 1 with a four-byte value
        parcel.writeInt(262145);
        parcel.writeInt(this.flag ? 1 : 0);
        // Field id 2 must match the id the creator reads the binder from.
        ParcelWriter.writeBinder(parcel, 2, this.binder, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
