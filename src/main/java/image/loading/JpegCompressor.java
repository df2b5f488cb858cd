/*
 * Decodes an image stream into JPEG bytes no longer than a fixed limit. It reads the image bounds
 * first, estimates a starting sample exponent, then re-decodes, rotates if asked and compresses
 * with a doubled sample size until the bytes fit. The stream must support mark and reset, since
 * every pass rewinds it.
 */
package image.loading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.salesforce.android.service.common.utilities.spatial.Size;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import functions.Transformer;

import images.CompressedImageResult;

public final class JpegCompressor implements Transformer {

    public final CompressedImageLoader loader;

    public JpegCompressor(final CompressedImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object apply(final Object input) {
        final InputStream stream = (InputStream) input;
        int available;
        try {
            available = stream.available();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Every pass calls reset, so the mark must stay valid; the read limit is three times the
        // byte count reported available at the start.
        stream.mark(available * 3);

        final BitmapFactory.Options dimensionsOptions = new BitmapFactory.Options();
        dimensionsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, dimensionsOptions);

        final Size originalSize = Size.create(dimensionsOptions.outWidth, dimensionsOptions.outHeight);
        // Estimated size is width × height × 4 / 8; for example, 4000 × 3000 gives 6,000,000.
        final double originalBytes = originalSize.getHeight() * originalSize.getWidth() * 4.0 / 8.0;
        final double maxBytes = 2.4117248E06;
        // The exponent is log2 of the ratio to maxBytes, clamped at 0 and cut to an int: 6,000,000
        // / 2,411,724.8 ≈ 2.49, and log2 of that ≈ 1.32, so the first pass uses exponent 1.
        final int minSampleSize = (int) Math.max(Math.log(originalBytes / maxBytes) / Math.log(2), 0);

        byte[] data;
        int sampleSize = minSampleSize;

        // Doubles the sample size until the compressed JPEG fits the size limit
        do {
            try {
                stream.reset();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            final BitmapFactory.Options loadOptions = new BitmapFactory.Options();
            // The exponent becomes a power-of-two inSampleSize (1 gives 2) and is then increased,
            // so each later pass halves both sides again.
            loadOptions.inSampleSize = (int)Math.pow(2.0, sampleSize++);
            loadOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, loadOptions);

            // Rotation is applied to each newly decoded bitmap, so the size that gets measured is
            // that of the rotated copy.
            if (loader.request != null && loader.request.rotation != null) {
                float degrees = loader.request.rotation.degrees;
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            final ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
            // Quality stays at 100, so only the sample size makes the output smaller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputBuffer);
            data = outputBuffer.toByteArray();
        } while (data.length > maxBytes);

        try {
            stream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return new CompressedImageResult(data);
    }
}
