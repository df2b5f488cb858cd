/*
 * Transforms a Resource for a target width and height given a Context. Extending CacheKey makes
 * each transformation take part in key equality and the disk-cache digest.
 */
package app.cache.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends CacheKey {
    @NonNull
    Resource transform(@NonNull android.content.Context context, @NonNull Resource resource, int width, int height);
}
