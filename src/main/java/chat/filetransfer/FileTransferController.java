/*
 * Uploads each finished compressed image through the transfer service it has been handed. On
 * construction it registers itself with the cache's assistant listeners and with the thumbnail
 * manager's image-ready listeners, so it receives the assistant from one and images from the
 * other. Each upload task reports progress, completion and failure to handler classes. These
 * notify this controller's listener sets or clear the shared state.
 */
package chat.filetransfer;

import app.util.task.SettableTask;
import assistant.TransferAssistant;
import imagedata.CompressedImageResult;
import logging.LogRecord;
import logging.LogTags;
import util.SetUtils;
import transfer.FileTransferService;
import values.OptionalValue;
import values.ValueConsumer;

import java.util.HashSet;
import java.util.Set;

public final class FileTransferController implements
    ThumbnailManager.ImageReadyListener,
    FileTransferCache.AssistantListener
{

    public static final LogRecord log;

    public final Set<ProgressListener> progressListeners;

    public final Set<StatusListener> statusListeners;

    public OptionalValue<FileTransferService> assistantState;

    public final FileTransferCache cache;

    static {
        final HashSet<?> registeredTags = LogTags.tags;
        log = new LogRecord(FileTransferController.class.getSimpleName(), null);
    }

    @Override
    public void onImageReady(final CompressedImageResult imageResult) {
        // If no assistant has arrived, or the last upload completed and cleared it, the image is
        // dropped silently; nothing queues it for later.
        final OptionalValue<FileTransferService> currentState = assistantState;
        final ValueConsumer uploadAction = new ValueConsumer() {
            @Override
            public void accept(final Object value) {
                final FileTransferService fileTransferService = (FileTransferService) value;
                final byte[] compressedImageBytes = imageResult.bytes;
                final SettableTask uploadTask = fileTransferService.upload(imageResult.request, compressedImageBytes);
                uploadTask.addResultListener(new TransferProgressHandler(FileTransferController.this));
                uploadTask.addCompleteListener(new TransferCompleteHandler(FileTransferController.this));
                uploadTask.addErrorListener(new TransferFailureHandler(FileTransferController.this));
            }
        };
        final Object service = currentState.value;
        if (service != null) {
            uploadAction.accept(service);
        }
    }

    @Override
    public void onAssistantAvailable(final TransferAssistant assistant) {
        // A later assistant replaces the earlier one.
        assistantState = new OptionalValue<>(assistant);
    }

    /**
     * Registration happens inside the constructor. The builder's cache and thumbnail manager must
     * both be set, or construction throws a NullPointerException.
     */
    public FileTransferController(final Builder builder) {
        progressListeners = SetUtils.newSet();
        statusListeners = SetUtils.newSet();
        assistantState = OptionalValue.EMPTY;
        cache = builder.cache;
        cache.assistantListeners.add(this);
        builder.thumbnailManager.imageReadyListeners.add(this);
    }

    public final static class Builder {

        public ThumbnailManager thumbnailManager;

        public FileTransferCache cache;
    }
}
