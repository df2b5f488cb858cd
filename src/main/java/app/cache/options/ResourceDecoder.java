/*
 * Contract for turning a source of type T into a Glide Resource of Z at a requested width and
 * height. handles lets a caller test a source under the same Options2 before decoding, and either
 * step may throw IOException.
 */
package app.cache.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options2 options2) throws IOException;

    boolean handles(@NonNull T source, @NonNull Options2 options2) throws IOException;
}
