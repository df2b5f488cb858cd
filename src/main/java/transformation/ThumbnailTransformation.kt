package transformation

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * The video content SDK's thumbnail behind its error, login and cast overlays: the image scaled to
 * the screen's width (never up), keeping its proportions.
 */
class ThumbnailTransformation(context: Context) : Transformation {
    private val screenWidth = context.resources.displayMetrics.widthPixels

    override val cacheKey: String = "thumbnail-$screenWidth"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (screenWidth <= 0 || input.width <= screenWidth) return input
        val height = (input.height.toLong() * screenWidth / input.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(input, screenWidth, height, true)
    }
}
