/*
 * Resets shared state when an upload finishes: the controller forgets its assistant and the cache
 * forgets the last status. Later images are therefore not uploaded until a new assistant arrives.
 */
package chat.filetransfer;

import app.util.task.Task2;
import values.OptionalValue;

public final class TransferCompleteHandler implements Task2.CompleteListener {

    public final FileTransferController owner;

    public TransferCompleteHandler(final FileTransferController owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        FileTransferController.log.log(2, "File transfer complete");
        owner.assistantState = OptionalValue.EMPTY;
        final FileTransferCache cache = owner.cache;
        FileTransferCache.log.log(3, "Clearing file transfer state from cache.");
        cache.transferStatus = OptionalValue.EMPTY;
    }
}
