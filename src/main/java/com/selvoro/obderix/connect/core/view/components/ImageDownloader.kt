/*
 * Fetches a bitmap from a URL on the IO dispatcher, turning an invalid URL or any fetch or decode
 * exception into ImageDownloaderException.
 */
package com.selvoro.obderix.connect.core.view.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDownloader {

    suspend fun downloadImage(imageUrl: String): Bitmap? {

        return withContext(Dispatchers.IO) {
            if (URLUtil.isValidUrl(imageUrl)) {
                try {
                    val imageStream = URL(imageUrl).openStream()
                    // use closes the stream after decoding, and a null from decodeStream for
                    // non-image bytes is returned as is.
                    return@withContext imageStream.use { BitmapFactory.decodeStream(it) }

                } catch (error: Exception) {
                    throw ImageDownloaderException(error.message)
                }
            } else {
                throw ImageDownloaderException("Invalid URL")
            }
        }
    }

    class ImageDownloaderException(message: String?) : Throwable(message)

}
