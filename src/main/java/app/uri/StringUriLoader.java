package app.uri;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.cache.options.Options2;

import java.io.File;
import java.io.InputStream;

/**
 * Loads data from Strings given as local paths or Uris.
 * @param <Data> The type of data returned by a ModelLoader that accepts Uris (for example InputStream
 *               or ParcelFileDescriptor).
 */
public final class StringUriLoader<Data> implements ModelLoader {
    public final ModelLoader<Uri, Data> uriLoader;

    /**
     * All loading is delegated to uriLoader; this class only turns the String into a Uri.
     */
    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public final boolean handles(@NonNull Object object) {
        String model = (String) object;
        return true;
    }

    @Override
    public final ModelLoader.LoadResult buildLoadData(@NonNull Object object, int width, int height, @NonNull Options2 options) {
        String model = (String) object;
        Uri uri;

        // An empty or null model gives no uri, so this method returns null without asking the
        // wrapped loader.
        if (TextUtils.isEmpty(model)) {
            uri = null;
        } else if (model.charAt(0) == '/') {
            uri = Uri.fromFile(new File(model));
        } else {
            uri = Uri.parse(model);
            // A uri without a scheme is treated as a file path.
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(model));
            }
        }

        // Returns null when there is no uri or the wrapped loader rejects it. Otherwise the
        // wrapped loader's result is returned as is.
        return uri != null && uriLoader.handles(uri) ? uriLoader.buildLoadData(uri, width, height, options) : null;
    }

    /**
     * Factory for producing ParcelFileDescriptors from Strings.
     */
    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @NonNull
        @Override
        public final ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            // The Uri loader for ParcelFileDescriptor data comes from multiFactory, so String
            // models support the same Uri sources it does.
            return new StringUriLoader<>(multiFactory.build(
                    Uri.class, ParcelFileDescriptor.class));
        }

    }

    /**
     * Factory for producing InputStreams from Strings.
     */
    public static final class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {

        @NonNull
        @Override
        public final ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class,
                    InputStream.class));
        }


    }

    /**
     * Factory for producing AssetFileDescriptors from Strings.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public final ModelLoader<String, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class,
                    AssetFileDescriptor.class));
        }

    }
}
