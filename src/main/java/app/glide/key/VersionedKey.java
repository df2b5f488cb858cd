/*
 * Pairs a Glide key with an int version, so changing the version gives a different cache key for
 * the same inner key.
 */
package app.glide.key;

import G2.m_2;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements Key {

    public final int version;
    public final Key key;

    // Constructor
    public VersionedKey(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof VersionedKey) {
            final VersionedKey other = (VersionedKey) o;
            // Both the version and the inner key must match, and equals is called on key, so key
            // must not be null.
            return (version == other.version) && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return m_2.h(version, key);
    }

    // Callback
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The inner key's bytes go first, then the version as four big-endian bytes. Version 1
        // gives 00 00 00 01, so versions 1 and 2 of one key digest differently.
        messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
    }

}
