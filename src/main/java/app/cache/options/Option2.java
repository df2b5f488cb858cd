/*
 * Pairs a non-empty string key with a default value and a KeyUpdater that decides how the option
 * adds to a disk-cache digest. An option's identity is its key alone. Options2 fills keyBytes on
 * first use and hands those bytes to the updater.
 */
package app.cache.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Option2<T> {
    // Leaves the digest unchanged.
    public static final KeyUpdater EMPTY_UPDATER = new KeyUpdater<Object>() {
        @Override
        public final void update(@NonNull byte[] bArr, @NonNull Object obj, @NonNull MessageDigest messageDigest) {
        }
    };
    /**
     * UTF-8 bytes of key, left null until Options2.updateDiskCacheKey first needs them. Being
     * volatile, a value written by one thread is visible to others, and a race only recomputes
     * equal bytes.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final KeyUpdater<T> updater;

    public interface KeyUpdater<T> {
        void update(@NonNull byte[] bArr, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one throws IllegalArgumentException
     * before any field is set. The value argument is not checked.
     */
    public Option2(@NonNull String str, T value, @NonNull KeyUpdater<T> b2) {
        if (!TextUtils.isEmpty(str)) {
            this.key = str;
            this.value = value;
            this.updater = b2;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    @NonNull
    public static <T> Option2<T> of(@NonNull T value, @NonNull String str) {
        return new Option2<>(str, value, EMPTY_UPDATER);
    }

    public final boolean equals(Object obj) {
        // Only key is compared, so Option2.of(1, "a") equals Option2.of(2, "a"), and such options
        // collide as map keys in Options2.
        if (obj instanceof Option2) {
            return this.key.equals(((Option2) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
