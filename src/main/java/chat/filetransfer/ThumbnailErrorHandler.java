/*
 * Logs a failed thumbnail job. Nothing is cached and the cache listeners are not told, while the
 * final-image job continues independently.
 */
package chat.filetransfer;

import androidx.annotation.NonNull;

import app.util.task.Task2;

public final class ThumbnailErrorHandler implements Task2.ErrorListener {

    @Override
    public void onError2(@NonNull final Throwable errorValue) {
        ThumbnailManager.log.log(
                5,
                "Error encountered while producing thumbnail image:\n{}",
                new Object[]{errorValue}
        );
    }
}
