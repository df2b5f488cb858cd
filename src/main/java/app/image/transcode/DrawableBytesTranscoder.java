/*
 * Turns a drawable into encoded bytes by picking a transcoder from its runtime type. Bitmap
 * drawables go through the bitmap transcoder and animated GIF drawables through the GIF
 * transcoder, and any other drawable yields null. On the bitmap path the drawable's bitmap is
 * first wrapped in a resource backed by the pool, so the bitmap transcoder can recycle it after
 * compressing.
 */
package app.image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import gif.AnimatedGifDrawable;

import app.cache.options.Options2;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool pool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<AnimatedGifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool pool,
            @NonNull BitmapBytesTranscoder bitmapBytesTranscoder,
            @NonNull GifDrawableBytesTranscoder gifDrawableBytesTranscoder) {
        this.pool = pool;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.gifTranscoder = gifDrawableBytesTranscoder;
    }

    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options2 options) {
        Drawable drawable = toTranscode.get();
        return drawable instanceof BitmapDrawable
                ? bitmapTranscoder.transcode(
                        BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), pool), options)
                : drawable instanceof AnimatedGifDrawable
                        ? (Resource<byte[]>) gifTranscoder.transcode((Resource<AnimatedGifDrawable>) (Object) toTranscode, options)
                        : null;
    }
}
