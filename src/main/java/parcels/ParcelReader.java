package parcels;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Reads the safe-parcel format that ParcelWriter writes.
 */
public final class ParcelReader {

    /**
     * Reads the parcel's header and returns the position where its content ends.
     */
    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        // Only the low 16 bits are checked as the id; the upper bits carry the size.
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // A long-form size reads one more int, so start is taken only after it.
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        // end < start catches an int overflow from a very large size.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * The size a field header gives, reading the following int when the header says so.
     */
    private static int readSize(Parcel parcel, int header) {
        // Upper half all ones means the length is the next int. Otherwise the length is the upper
        // 16 bits: 0x00040001 gives 4.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // The size is read only to move past a long-form length.
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    /**
     * Reads a binder field; an empty field is a null binder.
     */
    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // start is taken after the size, so start + size is where the field ends.
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Works for any id, so a field no reader knows is passed over.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Fails unless the fields read ended exactly at end.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // Both a short read and an overread fail here.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
