/*
 * A shared no-op transformation: transform returns the given resource unchanged whatever the
 * requested width and height. updateDiskCacheKey adds nothing to the digest, so applying it never
 * changes cache keys.
 */
package app.image;

import androidx.annotation.NonNull;

import app.cache.options.ResourceTransformation;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.engine.u_2;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @NonNull
    @Override
    public final u_2 transform(@NonNull f_2 context, @NonNull u_2 resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
    }
}
