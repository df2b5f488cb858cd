/*
 * Loads the image at the request's URI and produces it as JPEG bytes. An ImageSourceFactory task
 * supplies the stream, a JpegCompressor that reads this loader's request maps it, and the mapped
 * task is attached to the caller's completer. All fields are copied once from a Builder; its
 * context field is not copied.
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

import images.CompressedImageResult;
import images.ImageRequest;

import app.visibility.ExifProvider;

public final class CompressedImageLoader implements ImageLoader<CompressedImageResult> {

    public final ImageRequest request;

    public final ContentResolver resolver;

    public final ImageSourceFactory dataSource;

    public final ExifProvider exifProvider;

    /**
     * Builder fields are read as they are when the constructor runs, so they must be set before
     * construction.
     */
    public CompressedImageLoader(final Builder builder) {
        this.request = builder.request;
        this.resolver = builder.resolver;
        this.dataSource = builder.dataSource;
        this.exifProvider = builder.exifProvider;
    }

    @Override
    public void load(final Completer<CompressedImageResult> completer) {

        // request must be non-null here, or this throws NullPointerException.
        final Uri uri = request.uri;

        final SettableTask<InputStream> stream = ImageSourceFactory.create(
                resolver,
                uri
        );

        final SettableTask.MappedTask<InputStream, CompressedImageResult> decoding = new SettableTask.MappedTask<>(
                stream,
                new JpegCompressor(this)
        );

        // The completer is handed the mapped task, whose result is the compressor's
        // CompressedImageResult.
        decoding.attachTo(completer);
    }

    public static final class Builder {

        public ImageRequest request;

        public Context context;

        public ContentResolver resolver;

        public ImageSourceFactory dataSource;

        public ExifProvider exifProvider;
    }
}
