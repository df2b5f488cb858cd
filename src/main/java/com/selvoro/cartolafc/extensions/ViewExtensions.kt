/*
 * Small view helpers that each change their receiver in place: a single callback for text edits,
 * an image colour filter built from a matrix, and a theme ripple foreground.
 */
package com.selvoro.cartolafc.extensions

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * Each call registers a new TextWatcher and returns nothing to remove it with, so two calls run
 * both callbacks on every edit.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) = afterTextChanged.invoke(s)
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Per ColorMatrix.setSaturation, 0 gives grayscale and 1 leaves colours as they are; this replaces
 * any colorFilter already set.
 */
fun ImageView.saturation(saturation: Float) {
    val matrix = ColorMatrix()
    matrix.setSaturation(saturation)
    ColorMatrixColorFilter(matrix)
        .run { colorFilter = this }
}

/**
 * Enabled gives the view the theme's selectable-item ripple as foreground; disabled clears it.
 * View.setForeground needs API 23; below it nothing changes.
 */
fun View.setRippleForeground(enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= 23) {
        foreground = if (enabled) {
            val typedValue = TypedValue()
            // Passing true resolves references, so typedValue.resourceId holds the ripple
            // drawable's id.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            ContextCompat.getDrawable(context, typedValue.resourceId)
        } else {
            null
        }
    }
}
