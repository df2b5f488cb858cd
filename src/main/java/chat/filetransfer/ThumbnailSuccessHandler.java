/*
 * Stores a finished thumbnail in the cache under its key and then tells every thumbnail listener.
 */
package chat.filetransfer;

import androidx.annotation.NonNull;

import app.util.task.Task2;
import imagedata.ScaledImageResult;

public final class ThumbnailSuccessHandler implements Task2.ResultListener {

    public final ThumbnailManager thumbnailManager;

    public ThumbnailSuccessHandler(final ThumbnailManager thumbnailManager) {
        this.thumbnailManager = thumbnailManager;
    }

    @Override
    public void onResult(
            final Task2 task,
            @NonNull final Object resultValue
    ) {
        // The cast assumes the task was built from a ScaledImageLoader.
        final ScaledImageResult imageResult = (ScaledImageResult) resultValue;
        final FileTransferCache cache = thumbnailManager.cache;
        FileTransferCache.log.log(
                1,
                "Caching thumbnail {} - {}",
                new Object[]{imageResult.key, imageResult.thumbnail}
        );
        // The put comes before notification, so a listener can already find the thumbnail in the
        // cache by its key.
        cache.thumbnails.put(imageResult.key, imageResult);
        for (final ThumbnailCacheListener thumbnailListener : cache.thumbnailListeners) {
            thumbnailListener.onThumbnailCached(imageResult);
        }
    }
}
