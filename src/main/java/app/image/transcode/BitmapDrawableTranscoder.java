/*
 * Wraps a decoded bitmap resource in a lazily built BitmapDrawable that uses the given Resources,
 * and passes a null input through as null.
 */
package app.image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import app.cache.options.Options2;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Override
    public final Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options2 options) {
        // The wrapper gets the bitmap resource itself rather than its bitmap, so the drawable is
        // only built when it is asked for.
        return toTranscode == null ? null : new LazyBitmapDrawableResource(resources, toTranscode);
    }
}
