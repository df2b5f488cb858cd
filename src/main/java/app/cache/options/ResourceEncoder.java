/*
 * Glide Encoder for Resource values that also reports, from a given Options2, which EncodeStrategy
 * to apply when writing the resource.
 */
package app.cache.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends com.bumptech.glide.load.Encoder<Resource<T>> {
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options2 options2);
}
