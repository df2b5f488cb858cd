/*
 * Carries the dependencies for reading media metadata. AttachmentProcessor uses its content
 * resolver to look up the MIME types of content URIs and uses its static logger for progress
 * messages.
 */
package chat.filetransfer;

import android.content.ContentResolver;
import android.content.Context;

import app.visibility.DoubleSumAggregator;
import app.visibility.FileStoreProvider;
import logging.LogRecord;
import logging.LogTags;
import values.OptionalValue;

import java.util.HashSet;

public final class MediaMetadataReader {

    public static final LogRecord log;

    /**
     * Must be set for processUri to type content URIs; callers read it directly rather than
     * through a method.
     */
    public final ContentResolver contentResolver;

    public final MediaSource mediaSource;

    public final TransferSettings settings;

    public final DoubleSumAggregator fileStore;

    public final OptionalValue<String> optionalPath;

    static {
        final HashSet<?> registeredTags = LogTags.tags;
        log = new LogRecord(MediaMetadataReader.class.getSimpleName(), null);
    }

    /**
     * Copies builder values without checks; the builder's context and fileStoreProvider are not
     * copied.
     */
    public MediaMetadataReader(final Builder builder) {
        settings = builder.settings;
        contentResolver = builder.contentResolver;
        fileStore = builder.fileStore;
        mediaSource = builder.mediaSource;
        optionalPath = builder.optionalPath;
    }

    public final static class Builder {

        public TransferSettings settings;
    
        public DoubleSumAggregator fileStore;
    
        public ContentResolver contentResolver;
    
        public MediaSource mediaSource;
    
        public Context context;
    
        public FileStoreProvider fileStoreProvider;

        public OptionalValue<String> optionalPath;
    }
}
