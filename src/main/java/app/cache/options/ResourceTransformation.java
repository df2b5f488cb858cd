package app.cache.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.u_2;

/**
 * As a CacheKey, every transformation also contributes to the disk cache digest.
 */
public interface ResourceTransformation<T> extends CacheKey {
    @NonNull
    u_2 transform(@NonNull com.bumptech.glide.f_2 context, @NonNull u_2 resource, int width, int height);
}
