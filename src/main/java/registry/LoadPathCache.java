/*
 * Caches load paths under a key of three classes, using a shared sentinel path instead of null.
 */
package registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

import collections.ListenerMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    // Stored in place of a missing load path.
    public static final LoadPath<?, ?, ?> emptyPath = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final ListenerMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ListenerMap<>();
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();

    public final void put(Class<?> cls, Class<?> cls2, Class<?> cls3, LoadPath<?, ?, ?> loadPath) {
        ListenerMap<MultiClassKey, LoadPath<?, ?, ?>> listenerMap = this.cache;
        synchronized (listenerMap) {
            // A null load path is replaced by the sentinel, so a lookup that finds the sentinel
            // can be told apart from a key that was never stored.
            listenerMap.put(new MultiClassKey(cls, cls2, cls3), loadPath == null ? emptyPath : loadPath);
        }
    }
}
