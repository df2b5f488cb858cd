/*
 * Shows one color as a circle in the left icon of an inflated icon-pair layout. setColor is the
 * only public entry. White gets its own shape drawable. Any other hex tints the wrapped plain
 * circle drawable through DrawableCompat.
 */
package com.selvoro.cartolafc.customization.color.colorview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.selvoro.cartolafc.customization.R
import app.ui.binding4.IconPairBinding

class ColorView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding = IconPairBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This only runs in the layout editor preview, so the icon shows white there.
        if (isInEditMode) {
            setColor("#ffffff")
        }
    }

    private fun setNoWhiteColorWithoutBorder(colorHex: String) {
        // Color.parseColor throws on a malformed hex, so callers must pass #RRGGBB or #AARRGGBB.
        val colorInt = Color.parseColor(colorHex)
        ContextCompat.getDrawable(context, R.drawable.bck_circle_white_background_color)?.let {
            DrawableCompat.wrap(it).also { wrappedDrawable ->
                DrawableCompat.setTint(wrappedDrawable, colorInt)
                binding.leftIcon.setImageDrawable(wrappedDrawable)
            }
        }
    }

    fun setColor(colorHex: String) {
        // White uses its own shape; any other color tints the plain circle
        if (colorHex.lowercase() == "#ffffff") {
            binding.leftIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.shape_white_color_view)
            )
        } else {
            setNoWhiteColorWithoutBorder(colorHex)
        }
    }
}
