/*
 * Decodes an image stream into a bitmap scaled to the size the loader requested. It reads the
 * bounds, rewinds, derives inSampleSize from the original height and the loader's sampleSize,
 * decodes once, rotates if the request asks for it, and wraps the bitmap with the request.
 */
package image.loading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.salesforce.android.service.common.utilities.spatial.Size;

import java.io.IOException;
import java.io.InputStream;

import functions.Transformer;

import images.ScaledImageResult;

public final class ScaledImageDecoder implements Transformer {

    public final ScaledImageLoader loader;

    public ScaledImageDecoder(final ScaledImageLoader loader) {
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
        // The mark only needs to cover the bounds-only read before the single reset below.
        stream.mark(available);

        final BitmapFactory.Options dimensionsOptions = new BitmapFactory.Options();
        dimensionsOptions.inJustDecodeBounds = true;
        // inJustDecodeBounds fills only outWidth and outHeight and returns no bitmap.
        BitmapFactory.decodeStream(stream, null, dimensionsOptions);

        final Size originalSize = Size.create(dimensionsOptions.outWidth, dimensionsOptions.outHeight);

        try {
            stream.reset();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // The original height is divided by the loader's sampleSize, which makes sampleSize a
        // target height: 3000 / 500 gives 6, and BitmapFactory rounds that down to 4, a power of
        // two.
        final int minSampleSize = (int) Math.floor(originalSize.getHeight() / loader.sampleSize);

        final BitmapFactory.Options loadOptions = new BitmapFactory.Options();
        loadOptions.inSampleSize = minSampleSize;
        loadOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, loadOptions);
        try {
            stream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Rotation runs after the stream is closed, since it works only on the decoded bitmap.
        if (loader.request != null && loader.request.rotation != null) {
            float degrees = loader.request.rotation.degrees;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return new ScaledImageResult(loader.request, bitmap);
    }
}
