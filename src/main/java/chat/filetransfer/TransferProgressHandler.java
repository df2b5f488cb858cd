package chat.filetransfer;

import androidx.annotation.NonNull;

import app.util.task.Task2;

/**
 * Forwards each progress result of an upload task to the controller's progress listeners.
 */
public final class TransferProgressHandler implements Task2.ResultListener {

    public final FileTransferController owner;

    public TransferProgressHandler(final FileTransferController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(
            final Task2 task,
            @NonNull final Object resultValue
    ) {
        // The cast requires the upload task to report Float results; any other type throws
        // ClassCastException before any listener is called.
        final Float transferProgress = (Float) resultValue;
        for (final ProgressListener progressListener : owner.progressListeners) {
            progressListener.onProgress();
        }
    }
}
