/*
 * Turns an upload error into a Failed status sent to the controller's own status listeners. The
 * error itself is not passed on, and the cache's status is left unchanged.
 */
package chat.filetransfer;

import androidx.annotation.NonNull;

import app.util.task.Task2;
import com.salesforce.android.chat.core.model.FileTransferStatus;

public final class TransferFailureHandler implements Task2.ErrorListener {

    public final FileTransferController owner;

    public TransferFailureHandler(final FileTransferController owner) {
        this.owner = owner;
    }

    @Override
    public void onError2(@NonNull final Throwable errorValue) {
        final FileTransferStatus failedStatus = FileTransferStatus.Failed;
        for (final StatusListener statusListener : owner.statusListeners) {
            statusListener.onStatusChanged(failedStatus);
        }
    }
}
