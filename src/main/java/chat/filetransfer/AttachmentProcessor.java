/*
 * Turns a picked file URI into two image jobs and relays transfer events into the shared cache.
 * processUri reads the MIME type and the Exif orientation, builds one ImageRequest, and gives it
 * to the thumbnail manager's image loader twice. The first job is a scaled thumbnail whose result
 * is stored in FileTransferCache. The second is a compressed final image whose result goes to the
 * manager's image-ready listeners, where FileTransferController uploads it. As a TransferObserver
 * it stores each status in the cache and forwards status and assistant events to the cache's
 * listener sets.
 */
package chat.filetransfer;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.util.task.SettableTask;
import app.visibility.ExifProvider;
import assistant.TransferAssistant;
import com.salesforce.android.chat.core.model.FileTransferStatus;
import imagedata.ImageRequest;
import image.loading.CompressedImageLoader;
import image.loading.ScaledImageLoader;
import imageloading.ImageLoaderHub;
import imagesource.ImageSourceFactory;
import logging.LogRecord;
import logging.LogTags;
import patterns.PatternConstants;
import rotation.ImageRotation;
import transfer.TransferObserver;
import values.OptionalValue;

import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Every collaborator comes from the Builder and is fixed at construction; none is checked for null
 * here, so a missing one fails only when processUri or an observer callback reaches it.
 */
public final class AttachmentProcessor implements TransferObserver {

    public static final LogRecord log;

    public final FileTransferController transferManager;

    public final ThumbnailManager thumbnailManager;

    public final MediaMetadataReader metadataReader;

    public final FileTransferCache cache;

    static {
        // Reading LogTags.tags forces that class to initialize before this logger is created.
        final HashSet<?> registeredTags = LogTags.tags;
        log = new LogRecord(AttachmentProcessor.class.getSimpleName(), null);
    }

    /**
     * Starts both image jobs and returns without waiting for them; results arrive later through
     * the listeners attached to each task. Reading the MIME type and the Exif data happens
     * synchronously on the calling thread.
     */
    public void processUri(final Uri uri) {
        final LogRecord readerLog = MediaMetadataReader.log;
        readerLog.log(1, "Composing meta information for {}", new Object[]{uri});
        readerLog.log(1, "Retrieving file path for {}", new Object[]{uri});
        final String path = uri.getPath();
        readerLog.log(1, "Reading MimeType for {}", new Object[]{uri});
        final String mimeType;
        // Content URIs are typed by the content resolver; any other scheme falls back to the
        // extension in the URI string. The extension is lower-cased so that PHOTO.JPG and
        // photo.jpg map alike, and an unknown extension leaves the MIME type null.
        if (uri.getScheme().equals("content")) {
            mimeType = metadataReader.contentResolver.getType(uri);
        } else {
            final String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        ExifInterface exifInterface;
        // Exif is read from the URI's path. If that fails, the error is logged and the image is
        // treated as unrotated rather than aborting the jobs.
        try {
            exifInterface = new ExifInterface(path);
        } catch (final IOException exception) {
            TransferSettings.log.log(
                    4,
                    "Unable to read Exif data for file at {}\n{}",
                    new Object[]{path, exception}
            );
            exifInterface = null;
        }
        final int orientation;
        if (exifInterface == null) {
            // 1 is the Exif value for normal orientation, and also the default when the tag is
            // absent.
            orientation = 1;
        } else {
            orientation = exifInterface.getAttributeInt("Orientation", 1);
        }
        // Map the Exif orientation value to the rotation to apply.
        final ImageRotation rotation = orientation != 3
                ? orientation != 6
                        ? orientation != 8 ? ImageRotation.NONE : ImageRotation.ROTATE_270
                        : ImageRotation.ROTATE_90
                : ImageRotation.ROTATE_180;
        // Example: an Exif orientation of 6 yields ROTATE_90, 3 yields ROTATE_180 and 8 yields
        // ROTATE_270, while mirrored values such as 2 or 5 fall through to NONE. This one request
        // drives both jobs below.
        final ImageRequest request = new ImageRequest(uri, mimeType, rotation);

        ThumbnailManager.log.log(3, "Creating thumbnail image for {}", new Object[]{request});
        // Only context and request are set here, so each remaining builder field that is still
        // null receives a default below.
        final ScaledImageLoader.Builder thumbnailBuilder = new ScaledImageLoader.Builder();
        final Context context = thumbnailManager.context;
        thumbnailBuilder.context = context;
        thumbnailBuilder.request = request;
        final Pattern pattern = PatternConstants.PATTERN;
        Objects.requireNonNull(context);
        Objects.requireNonNull(thumbnailBuilder.request);
        // The thumbnail height comes from a dimension resource unless it is preset. A value of
        // zero or less throws IllegalArgumentException below, before either job is loaded, so a
        // bad resource starts nothing.
        if (thumbnailBuilder.thumbnailHeight == null) {
            thumbnailBuilder.thumbnailHeight = thumbnailBuilder.context.getResources().getDimensionPixelSize(2131165307);
        }
        if (thumbnailBuilder.contentResolver == null) {
            thumbnailBuilder.contentResolver = thumbnailBuilder.context.getContentResolver();
        }
        if (thumbnailBuilder.sourceFactory == null) {
            thumbnailBuilder.sourceFactory = new ImageSourceFactory();
        }
        if (thumbnailBuilder.exifProvider == null) {
            thumbnailBuilder.exifProvider = new ExifProvider();
        }
        if (thumbnailBuilder.thumbnailHeight.intValue() <= 0) {
            throw new IllegalArgumentException("The dimension resource 'chat_image_thumbnail_height' must be defined and greater than 0dp.");
        }
        final ScaledImageLoader thumbnailLoader = new ScaledImageLoader(thumbnailBuilder);
        final ImageLoaderHub imageLoader = thumbnailManager.imageLoader;
        // ThumbnailSuccessHandler writes the result into the shared cache. Failures are only
        // logged, and the final-image job below starts regardless.
        final SettableTask thumbnailTask = imageLoader.load(thumbnailLoader);
        thumbnailTask.addResultListener(new ThumbnailSuccessHandler(thumbnailManager));
        thumbnailTask.addErrorListener(new ThumbnailErrorHandler());

        ThumbnailManager.log.log(3, "Creating final image for {}", new Object[]{request});
        // The final-image builder takes no height; otherwise it gets the same context, request and
        // defaulting steps as the thumbnail builder.
        final CompressedImageLoader.Builder finalImageBuilder = new CompressedImageLoader.Builder();
        finalImageBuilder.context = context;
        finalImageBuilder.request = request;
        Objects.requireNonNull(context);
        Objects.requireNonNull(finalImageBuilder.request);
        if (finalImageBuilder.contentResolver == null) {
            finalImageBuilder.contentResolver = finalImageBuilder.context.getContentResolver();
        }
        if (finalImageBuilder.sourceFactory == null) {
            finalImageBuilder.sourceFactory = new ImageSourceFactory();
        }
        if (finalImageBuilder.exifProvider == null) {
            finalImageBuilder.exifProvider = new ExifProvider();
        }
        final SettableTask compressedImageTask = imageLoader.load(new CompressedImageLoader(finalImageBuilder));
        // On success the compressed bytes reach every ImageReadyListener, including a
        // FileTransferController that registered itself and uploads them.
        compressedImageTask.addResultListener(new FinalImageSuccessHandler(thumbnailManager));
        compressedImageTask.addErrorListener(new FinalImageErrorHandler());
    }

    /**
     * Overwrites the cached status before notifying listeners, so a listener that reads the cache
     * during the callback sees the new value.
     */
    @Override
    public void onStatusChanged(final FileTransferStatus status) {
        log.log(1, "Received FileTransferStatus: {}", new Object[]{status});
        final FileTransferCache fileTransferCache = cache;
        FileTransferCache.log.log(1, "Caching FileTransferStatus: {}", new Object[]{status});
        fileTransferCache.transferStatus = new OptionalValue<>(status);
        for (final StatusListener statusListener : fileTransferCache.statusListeners) {
            statusListener.onStatusChanged(status);
        }
    }

    /**
     * The assistant is not stored in the cache. It reaches only the listeners registered at that
     * moment, such as FileTransferController, which keeps it itself.
     */
    @Override
    public void onAssistantAvailable(final TransferAssistant transferAssistant) {
        log.log(1, "Received a FileTransferAssistant");
        final FileTransferCache fileTransferCache = cache;
        FileTransferCache.log.log(1, "Caching FileTransferAssistant");
        for (final FileTransferCache.AssistantListener assistantListener : fileTransferCache.assistantListeners) {
            assistantListener.onAssistantAvailable(transferAssistant);
        }
    }

    /**
     * Copies the four collaborators from the builder as given.
     */
    public AttachmentProcessor(final Builder builder) {
        cache = builder.cache;
        thumbnailManager = builder.thumbnailManager;
        metadataReader = builder.metadataReader;
        transferManager = builder.transferManager;
    }

    /**
     * Mutable holder that is filled field by field and then passed to the constructor.
     */
    public final static class Builder {

        public Context context;
    
        public FileTransferCache cache;
    
        public ThumbnailManager thumbnailManager;
    
        public MediaMetadataReader metadataReader;
    
        public FileTransferController transferManager;

        public String filePath;
    }
}
