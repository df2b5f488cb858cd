/*
 * Receives the compressed image from its loader task and passes it to every ImageReadyListener
 * registered on the thumbnail manager, where FileTransferController starts the upload.
 */
package chat.filetransfer;

import androidx.annotation.NonNull;

import app.util.task.Task2;
import imagedata.CompressedImageResult;

import java.util.Set;

public final class FinalImageSuccessHandler implements Task2.ResultListener {

    public final ThumbnailManager thumbnailManager;

    public FinalImageSuccessHandler(final ThumbnailManager thumbnailManager) {
        this.thumbnailManager = thumbnailManager;
    }

    @Override
    public void onResult(
            final Task2 task,
            @NonNull final Object resultValue
    ) {
        // The cast assumes the task was built from a CompressedImageLoader, as AttachmentProcessor
        // does; any other result type throws ClassCastException.
        final CompressedImageResult imageResult = (CompressedImageResult) resultValue;
        final Set<ThumbnailManager.ImageReadyListener> imageReadyListeners = thumbnailManager.imageReadyListeners;
        for (final ThumbnailManager.ImageReadyListener imageReadyListener : imageReadyListeners) {
            imageReadyListener.onImageReady(imageResult);
        }
    }
}
