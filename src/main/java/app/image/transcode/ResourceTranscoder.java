/*
 * Converts a resource of type Z into a resource of type R under the given load options.
 */
package app.image.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import app.cache.options.Options2;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options2 options);
}
