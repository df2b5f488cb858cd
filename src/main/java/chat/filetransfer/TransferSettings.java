/*
 * Holds an Options value from its builder and owns the logger that AttachmentProcessor uses when
 * Exif data cannot be read.
 */
package chat.filetransfer;

import logging.LogRecord;
import logging.LogTags;

import java.util.HashSet;

public final class TransferSettings {

    public static final LogRecord log;

    public final Options options;

    static {
        final HashSet<?> registeredTags = LogTags.tags;
        log = new LogRecord(TransferSettings.class.getSimpleName(), null);
    }

    public TransferSettings(final Builder builder) {
        options = builder.options;
    }

    public final static class Options {}

    public static final class Builder {

        public Options options;
    }
}
