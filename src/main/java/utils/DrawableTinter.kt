package utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import tv.com.selvoro.globocastsdk.R

/** Tints the cast controls' icons in the controls' colour. */
object DrawableTinter {
    fun tint(context: Context, drawable: Drawable) {
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.cast_controls_icon))
    }
}
