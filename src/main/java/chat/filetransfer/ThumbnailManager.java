/*
 * Holds the context, the shared cache and the image loader used to build both image jobs, plus the
 * set of listeners that receive finished compressed images. The success handlers reach back into
 * it for the cache and for that set.
 */
package chat.filetransfer;

import android.content.Context;

import imagedata.CompressedImageResult;
import imageloading.ImageLoaderHub;
import logging.LogRecord;
import logging.LogTags;
import util.SetUtils;

import java.util.HashSet;
import java.util.Set;

public final class ThumbnailManager {

    public static final LogRecord log;

    public final Context context;

    public final FileTransferCache cache;

    public final ImageLoaderHub imageLoader;

    static {
        final HashSet<?> registeredTags = LogTags.tags;
        log = new LogRecord(ThumbnailManager.class.getSimpleName(), null);
    }

    public interface ImageReadyListener {

        void onImageReady(final CompressedImageResult imageResult);
    }

    /**
     * Starts empty; FileTransferController adds itself during its own construction.
     */
    public final Set<ImageReadyListener> imageReadyListeners;

    public ThumbnailManager(final Builder builder) {
        imageReadyListeners = SetUtils.newSet();
        context = builder.context;
        cache = builder.cache;
        imageLoader = builder.imageLoader;
    }

    public final static class Builder {

        public Context context;

        public FileTransferCache cache;

        public ImageLoaderHub imageLoader;
    }
}
