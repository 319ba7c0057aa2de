package parcels;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Writes the safe-parcel format: a header int (id | size << 16, size 0xFFFF meaning an int length
 * follows) before the whole parcel and before each field.
 */
public final class ParcelWriter {

    /**
     * Writes a header with a length to fill in later, and returns where the content starts.
     */
    public static int beginHeader(Parcel parcel, int id) {
        // Always the long form, so any length fits; the int after it is a placeholder.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Fills in the length of the content begun at start.
     */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder int that beginHeader wrote.
        parcel.setDataPosition(start - 4);
        // The length counts only the content, not the header ints.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Writes a binder field; a null binder is written as an empty field only if writeNull is set.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                // An empty field: the id with size 0 and no content.
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, start);
    }
}
