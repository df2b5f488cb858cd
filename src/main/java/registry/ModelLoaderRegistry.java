/*
 * Groups model-loader entries into named buckets. It can list which data classes are reachable
 * from a model class. Bucket names keep their first-seen order in keys, and that order drives the
 * search. Both methods lock the registry instance.
 */
package registry;

import androidx.annotation.NonNull;

import app.cache.options.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ModelLoaderRegistry {
    /**
     * Maps each bucket name to its mutable list of entries.
     */
    public final HashMap entriesByKey = new HashMap();
    public final ArrayList keys = new ArrayList();

    public static final class ModelLoaderEntry<T, R> {
        public final Class<R> dataClass;
        public final ResourceDecoder<T, R> factory;
        public final Class<T> modelClass;

        public ModelLoaderEntry(@NonNull Class<T> cls, @NonNull Class<R> cls2, ResourceDecoder<T, R> resourceDecoder) {
            this.modelClass = cls;
            this.dataClass = cls2;
            this.factory = resourceDecoder;
        }
    }

    @NonNull
    public final synchronized List<ModelLoaderEntry<?, ?>> getEntries(@NonNull String str) {
        List arrayList;
        if (!this.keys.contains(str)) {
            // Each name is recorded once, at first use, so the search order is the order in which
            // buckets were first requested.
            this.keys.add(str);
        }
        arrayList = (List) this.entriesByKey.get(str);
        if (arrayList == null) {
            // Missing buckets are created on demand, and the caller gets the stored list itself,
            // so its additions land in the registry.
            arrayList = new ArrayList();
            this.entriesByKey.put(str, arrayList);
        }
        return arrayList;
    }

    @NonNull
    public final synchronized ArrayList findResourceClasses(@NonNull Class cls, @NonNull Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            List<ModelLoaderEntry> list = (List) this.entriesByKey.get((String) it.next());
            if (list != null) {
                for (ModelLoaderEntry modelLoaderEntry : list) {
                    // An entry matches when it accepts the queried model class or one of its
                    // supertypes and its data class is the target class or a subtype. Example: an
                    // entry for Object to String matches a query for Integer to CharSequence and
                    // adds String. Duplicate data classes are kept once.
                    if (modelLoaderEntry.modelClass.isAssignableFrom(cls) && cls2.isAssignableFrom(modelLoaderEntry.dataClass) && !arrayList.contains(modelLoaderEntry.dataClass)) {
                        arrayList.add(modelLoaderEntry.dataClass);
                    }
                }
            }
        }
        return arrayList;
    }
}
