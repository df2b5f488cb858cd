/*
 * Holds shared file-transfer state: thumbnails keyed by their result key, the latest transfer
 * status, and three listener sets that other classes add to and iterate. It has no methods of its
 * own. AttachmentProcessor, ThumbnailSuccessHandler and TransferCompleteHandler read and write its
 * fields directly.
 */
package chat.filetransfer;

import com.salesforce.android.chat.core.model.FileTransferStatus;

import assistant.TransferAssistant;
import collections.ListenerMap;
import imagedata.ScaledImageResult;
import logging.LogRecord;
import logging.LogTags;
import util.SetUtils;
import values.OptionalValue;

import java.util.HashSet;
import java.util.Set;

public final class FileTransferCache {

    public static final LogRecord log;

    public final ListenerMap<String, ScaledImageResult> thumbnails;

    /**
     * Empty until a status arrives, and reset to EMPTY when an upload completes.
     */
    public OptionalValue<FileTransferStatus> transferStatus;

    public final Set<ThumbnailCacheListener> thumbnailListeners;

    public final Set<AssistantListener> assistantListeners;

    public final Set<StatusListener> statusListeners;

    static {
        final HashSet<?> registeredTags = LogTags.tags;
        log = new LogRecord(FileTransferCache.class.getSimpleName(), null);
    }

    public interface AssistantListener {

        void onAssistantAvailable(final TransferAssistant transferAssistant);
    }

    public FileTransferCache() {
        thumbnails = new ListenerMap<>();
        transferStatus = OptionalValue.EMPTY;
        thumbnailListeners = SetUtils.newSet();
        assistantListeners = SetUtils.newSet();
        statusListeners = SetUtils.newSet();
    }
}
