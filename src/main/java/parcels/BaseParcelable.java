package parcels;

import android.os.Parcelable;

/**
 * Base of the parcels written in the safe-parcel format, which declare no special contents.
 */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        // Zero, and final, so no subclass reports file descriptors in its contents.
        return 0;
    }
}
