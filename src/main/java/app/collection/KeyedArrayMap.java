package app.collection;

import androidx.collection.SimpleArrayMap;

/**
 * An array map read by index.
 */
public class KeyedArrayMap<K, V> extends SimpleArrayMap<K, V> {
    /**
     * capacity only presizes the arrays; the map still grows past it.
     */
    public KeyedArrayMap(int capacity) {
        super(capacity);
    }
}
