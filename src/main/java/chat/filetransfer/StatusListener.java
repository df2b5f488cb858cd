/*
 * Receives each FileTransferStatus, whether forwarded from the cache or produced by a failed
 * upload.
 */
package chat.filetransfer;

import com.salesforce.android.chat.core.model.FileTransferStatus;

public interface StatusListener {

    void onStatusChanged(final FileTransferStatus status);
}
