package collections;

/**
 * LruCache - A least-recently-used cache that holds up to 20 entries, the most used first.
 */
public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {
    public LruCache() {
        super(20);
    }
}
