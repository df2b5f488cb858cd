/*
 * Caches a list of classes under a key built from three classes. Writes are serialized by locking
 * on the cache map itself.
 */
package registry;

import com.bumptech.glide.util.MultiClassKey;

import androidx.annotation.NonNull;

import collections.ListenerMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DecodePathCache {
    /**
     * The map is keyed by a MultiClassKey of three classes, so the order of the classes forms part
     * of the key.
     */
    public final ListenerMap<MultiClassKey, List<Class<?>>> cache = new ListenerMap<>();
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();

    public final void put(@NonNull Class<?> cls, @NonNull Class<?> cls2, @NonNull Class<?> cls3, @NonNull List<Class<?>> list) {
        ListenerMap<MultiClassKey, List<Class<?>>> listenerMap = this.cache;
        // The lock is the map object, so other code that reads under the same lock sees complete
        // puts.
        synchronized (listenerMap) {
            listenerMap.put(new MultiClassKey(cls, cls2, cls3), list);
        }
    }
}
