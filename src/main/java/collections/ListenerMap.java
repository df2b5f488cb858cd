package collections;

import androidx.collection.ArrayMap;

/**
 * ListenerMap - A compact array-backed map, for the small caches and listener tables that hold
 * few entries.
 */
public class ListenerMap<K, V> extends ArrayMap<K, V> {
    public ListenerMap() {
        super();
    }

    public ListenerMap(int capacity) {
        super(capacity);
    }
}
