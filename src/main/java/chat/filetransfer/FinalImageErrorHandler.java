/*
 * Logs a failed final-image job through the ThumbnailManager logger; no upload is ever started for
 * that image.
 */
package chat.filetransfer;

import androidx.annotation.NonNull;

import app.util.task.Task2;

public final class FinalImageErrorHandler implements Task2.ErrorListener {

    @Override
    public void onError2(@NonNull final Throwable errorValue) {
        ThumbnailManager.log.log(
                5,
                "Error encountered while producing final image:\n{}",
                new Object[]{errorValue}
        );
    }
}
