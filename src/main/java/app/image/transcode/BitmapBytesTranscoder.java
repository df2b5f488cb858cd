/*
 * Compresses a decoded bitmap into an encoded byte array, using a format and quality fixed at
 * construction, then recycles the input resource.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import bytes.ByteArrayResource;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import app.cache.options.Options2;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * Defaults to JPEG at quality 100, the top of the 0 to 100 scale that Bitmap.compress takes.
     */
    public BitmapBytesTranscoder() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        this.format = format;
        quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(format, quality, os);
        // The input is recycled only after compress has read its pixels, so the bitmap is released
        // no earlier than its last use.
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
