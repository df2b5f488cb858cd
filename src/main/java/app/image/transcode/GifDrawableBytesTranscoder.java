/*
 * Takes the raw GIF data held by an animated GIF drawable's decoder and returns it as a byte array
 * resource. It returns either the buffer's own backing array or a fresh copy of its bytes.
 */
package app.image.transcode;

import androidx.annotation.NonNull;

import buffers.BufferUtils;

import bytes.ByteArrayResource;

import com.bumptech.glide.load.engine.Resource;

import gif.AnimatedGifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.options.Options2;

public final class GifDrawableBytesTranscoder implements ResourceTranscoder<AnimatedGifDrawable, byte[]> {
    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<AnimatedGifDrawable> toTranscode, @NonNull Options2 options) {
        // The decoder's data is viewed through a read-only duplicate, so the position changes
        // below leave the decoder's own buffer untouched.
        final ByteBuffer buffer = toTranscode.get().state.frameLoader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = BufferUtils.bufferRef;
        BufferUtils.ArrayRange range;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            range = new BufferUtils.ArrayRange(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            range = null;
        }
        byte[] data;
        // The backing array is used directly only when it covers the whole buffer; otherwise the bytes are copied
        if (range != null && range.offset == 0 && range.limit == range.data.length) {
            data = buffer.array();
        } else {
            ByteBuffer copySource = buffer.asReadOnlyBuffer();
            // The copy runs from position 0 up to the limit, whatever the position was before; a
            // limit of 1200 gives a 1200-byte array.
            data = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(data);
        }
        return new ByteArrayResource(data);
    }
}
