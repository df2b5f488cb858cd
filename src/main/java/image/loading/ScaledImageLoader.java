/*
 * Loads the image at the request's URI as a downsampled bitmap. An ImageSourceFactory task opens
 * the stream, a ScaledImageDecoder reading this loader's request and sampleSize maps it to a
 * ScaledImageResult, and the completer is attached to that mapped task. All settings come from a
 * Builder at construction.
 */
package image.loading;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.util.task.Completer;
import app.util.task.SettableTask;

import java.io.InputStream;

import sources.ImageSourceFactory;

import loaders.ImageLoader;

import images.ImageRequest;
import images.ScaledImageResult;

import app.visibility.ExifProvider;

public final class ScaledImageLoader implements ImageLoader<ScaledImageResult> {

    public final ImageRequest request;

    /**
     * The decoder divides the original image height by this value to get inSampleSize.
     */
    public final int sampleSize;

    public final ContentResolver resolver;

    public final ImageSourceFactory dataSource;

    public final ExifProvider exifProvider;

    public ScaledImageLoader(final Builder builder) {
        this.request = builder.request;
        // Builder.sampleSize is an Integer, so leaving it null makes this unboxing throw
        // NullPointerException.
        this.sampleSize = builder.sampleSize;
        this.resolver = builder.resolver;
        this.dataSource = builder.dataSource;
        this.exifProvider = builder.exifProvider;
    }

    @Override
    public void load(final Completer<ScaledImageResult> completer) {

        // request must be set, or this throws NullPointerException.
        final Uri uri = request.uri;

        final SettableTask<InputStream> stream = ImageSourceFactory.create(
                resolver,
                uri
        );

        final SettableTask.MappedTask<InputStream, ScaledImageResult> decoding = new SettableTask.MappedTask<>(
                stream,
                new ScaledImageDecoder(this)
        );

        decoding.attachTo(completer);
    }

    public static final class Builder {

        public ImageRequest request;

        public Context context;

        /**
         * Boxed, so it can be left null by mistake, and the loader constructor then fails.
         */
        public Integer sampleSize;

        public ContentResolver resolver;

        public ImageSourceFactory dataSource;

        public ExifProvider exifProvider;
    }
}
