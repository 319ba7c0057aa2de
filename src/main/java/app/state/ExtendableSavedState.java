/*
 * Saves view state that carries a map of string keys to Bundles alongside the superclass state, so
 * several components can share one saved state. writeToParcel writes the superclass state, the
 * entry count, the key array and then the Bundle array. The Parcel constructor reads the count,
 * keys and Bundles in that same order after the superclass constructor runs, so both sides must
 * change together.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.collection.KeyedArrayMap;
import app.customview.SavedStateBase;

public class ExtendableSavedState extends SavedStateBase {

    /**
     * The ClassLoader overload passes the caller's loader to the superclass; the plain overload
     * passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel, final ClassLoader loader) {
            return new ExtendableSavedState(parcel, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }
    };

    public final KeyedArrayMap<String, Bundle> bundles;

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + bundles +
                "}";
    }

    @Override
    public void writeToParcel(Parcel dest, final int flags) {
        dest.writeParcelable(getSuperState(), flags);

        final int size = bundles.size();
        dest.writeInt(size);

        final String[] keys = new String[size];
        final Bundle[] states = new Bundle[size];

        // Keys and values are copied by the same index, so keys[i] stays paired with states[i] and
        // the constructor can rebuild the pairs in order.
        for (int i = 0; i < size; i++) {
            keys[i] = bundles.keyAt(i);
            states[i] = bundles.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    public ExtendableSavedState(Parcel in, final ClassLoader loader) {
        super(in, loader);

        final int size = in.readInt();
        // readTypedArray needs an array exactly as long as the one written, which is why the count
        // comes first.
        final String[] keys = new String[size];
        in.readStringArray(keys);
        final Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);

        bundles = new KeyedArrayMap<>(size);
        for (int i = 0; i < size; ++i) bundles.put(keys[i], states[i]);
    }
}
