package app.cache.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.u_2;

public interface ResourceEncoder<T> extends DataEncoder<u_2<T>> {
    /**
     * The strategy can differ with the options passed for each resource.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options2 options2);
}
