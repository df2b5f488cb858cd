/*
 * Notified after a thumbnail has been stored in the cache.
 */
package chat.filetransfer;

import imagedata.ScaledImageResult;

public interface ThumbnailCacheListener {

    void onThumbnailCached(final ScaledImageResult thumbnailResult);
}
