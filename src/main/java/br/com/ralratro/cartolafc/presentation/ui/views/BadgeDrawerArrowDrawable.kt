/*
 * Extends the AppCompat drawer-toggle arrow with a round badge drawn over it: an outer border
 * circle, a filled circle, and optional centred text. The paints are set up once in init. Each
 * setter calls invalidateSelf only when the value really changes, which keeps redraws to actual
 * updates. When enabled is false, draw still paints the arrow but skips the whole badge.
 */
package br.com.ralratro.cartolafc.presentation.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

import androidx.annotation.ColorInt
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat

import br.com.ralratro.cartolafc.R

/**
 * Scales the bounds height to give the badge centre's vertical offset.
 */
private const val HALF_SIZE_FACTOR = 0.125f

/**
 * Scales the bounds width to give the badge radius, and scales intrinsicHeight to give the text
 * size.
 */
private const val SIZE_FACTOR = 0.25f

class BadgeDrawerArrowDrawable(context: Context) : DrawerArrowDrawable(context) {

    var text: String? = null
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    private var borderPaint = Paint()
    private var backgroundPaint = Paint()
    private var textPaint = Paint()

    var enabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }


    init {
        borderPaint.color = ContextCompat.getColor(context, R.color.orange_01_100)
        borderPaint.isAntiAlias = true

        backgroundPaint.color = ContextCompat.getColor(context, R.color.red_01_100)
        backgroundPaint.isAntiAlias = true

        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        // The text size is fixed here from intrinsicHeight and does not follow later bounds
        // changes.
        textPaint.textSize = intrinsicHeight * SIZE_FACTOR
    }

    override fun draw(canvas: Canvas) {
        // The arrow is drawn first, so the badge is painted on top of it.
        super.draw(canvas)

        if (!enabled) {
            return
        }

        // Worked example for bounds of 100 by 100: halfPadding is 5, y is 12.5 + 10 = 22.5, x is
        // 87.5 + 8 = 95.5, radius is 25, and the border circle's radius is 31.
        val bounds = bounds
        val halfPadding = bounds.width() * 0.05f
        val y = bounds.height() * HALF_SIZE_FACTOR + halfPadding * 2f
        val x = bounds.width() * 0.875f + 8
        val border = 6
        val radius = bounds.width() * SIZE_FACTOR

        // The larger border circle is drawn first and the background circle over it, which leaves
        // a ring 6 pixels wide in the border colour.
        canvas.drawCircle(x, y, radius + border, borderPaint)
        canvas.drawCircle(x, y, radius, backgroundPaint)

        // Draw text
        text?.let {
            if (it.isNotEmpty()) {
                val textBounds = Rect()
                textPaint.getTextBounds(it, 0, it.length, textBounds)
                // With textAlign CENTER, x is the horizontal centre. Adding half the text bounds
                // height (an integer division) moves the baseline down so the glyphs sit about
                // centred on y.
                canvas.drawText(it, x, y + (textBounds.height() / 2), textPaint)
            }
        }
    }

    /**
     * Has no field of its own: it reads and writes the background paint's colour directly.
     */
    var backgroundColor: Int
        @ColorInt get() = backgroundPaint.color
        set(@ColorInt color) {
            if (backgroundPaint.color != color) {
                backgroundPaint.color = color
                invalidateSelf()
            }
        }

    var textColor: Int
        @ColorInt get() = textPaint.color
        set(@ColorInt color) {
            if (textPaint.color != color) {
                textPaint.color = color
                invalidateSelf()
            }
        }
}
