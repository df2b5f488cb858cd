package drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * A drawable resource read from a context, through androidx's ContextCompat; throws when the id
 * names no drawable.
 */
object ContextDrawableHelper {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable = requireNotNull(ContextCompat.getDrawable(context, id))

    @JvmStatic
    fun from(context: Context, id: Int): Drawable = getDrawable(context, id)
}
