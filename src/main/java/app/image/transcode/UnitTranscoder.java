/*
 * Identity transcoder that returns its input resource unchanged; one shared instance serves every
 * type because the method never looks at the contents.
 */
package app.image.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import app.cache.options.Options2;

public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    @Override
    public final Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options2 options) {
        return toTranscode;
    }
}
