/*
 * Wraps any object as a Glide cache key. Its identity is the object's own equals and hashCode, and
 * its disk cache digest is the bytes of its toString in Key.CHARSET.
 */
package app.glide.key;

import G2.l_2;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    public final Object object;

    // Constructor
    public ObjectKey(@NonNull Object object) {
        l_2.c(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            final ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }

    // Callback
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Two objects with equal toString output give the same disk digest even when equals says
        // they differ, so the digest is only as distinct as toString is.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

}
