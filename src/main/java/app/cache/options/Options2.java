/*
 * Maps Option2 instances to chosen values and serves as a cache key. get falls back to the
 * option's default when no entry exists. Equality and hashing come from the map's contents.
 * updateDiskCacheKey feeds each entry through its option's updater, so the digest reflects the
 * chosen values.
 */
package app.cache.options;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options2 implements CacheKey {
    public final CachedHashCodeArrayMap<Option2<?>, Object> values = new CachedHashCodeArrayMap<>();

    public final <T> T get(@NonNull Option2<T> option2) {
        SimpleArrayMap map = this.values;
        // containsKey is checked first so that an option explicitly mapped to null returns null,
        // while an absent option returns option2.value.
        return (T) (map.containsKey(option2) ? map.getOrDefault(option2, null) : option2.value);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Options2) {
            // Two Options2 are equal when their maps hold equal entries. Because Option2 equality
            // is by key, options with equal keys but different defaults count as the same entry.
            return this.values.equals(((Options2) obj).values);
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + "}";
    }

    // Each option hands its key bytes, computed once, and its value to its updater.
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Entries are visited in the map's index order, so the bytes fed to the digest follow that
        // order.
        for (int i = 0; i < this.values.size(); i++) {
            Option2 option = (Option2) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option2.KeyUpdater updater = option.updater;
            // The bytes are cached on the Option2 object itself, so every Options2 holding that
            // option reuses them after the first computation.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.UTF8);
            }
            byte[] bArr = option.keyBytes;
            updater.update(bArr, value, messageDigest);
        }
    }
}
