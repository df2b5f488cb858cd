/*
 * Holds a public dirty flag, an LRU cache and a hash map, plus a no-argument completion callback.
 */
package task;

import java.util.HashMap;

public final class CompositionCache {

    public boolean dirty = false;
    public final collections.LruCache cache = new collections.LruCache<>();
    public final HashMap lookup = new HashMap<>();

    public static interface Callback2 {

        void onComplete();
    }
}
