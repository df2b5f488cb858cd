/*
 * Span that applies a fill or stroke style to the paint its text is drawn with. updateDrawState
 * does nothing for a null paint. For the fill style it only switches the paint to fill. For a
 * stroke style it copies width, miter, join, cap and path effect onto the paint.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.K1_2
import androidx.compose.ui.graphics.L1_2
import androidx.compose.ui.graphics.O_2
import drawstyle.FillStyle
import drawstyle.PaintStyle
import drawstyle.StrokeStyle

class PaintStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            // Compared by equality with FillStyle. A style that is neither FillStyle nor a
            // StrokeStyle leaves the paint as it was.
            if (style == FillStyle) {
                paint.style = Paint.Style.FILL
            } else if (style is StrokeStyle) {
                val strokeStyle = style
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeStyle.strokeWidth
                paint.strokeMiter = strokeStyle.strokeMiter
                // Join values 0, 1 and 2 map to miter, round and bevel
                paint.strokeJoin = when {
                    // Any join value other than 0, 1 or 2 falls back to miter.
                    L1_2.a(strokeStyle.join, 0) -> Paint.Join.MITER
                    L1_2.a(strokeStyle.join, 1) -> Paint.Join.ROUND
                    L1_2.a(strokeStyle.join, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Cap values 0, 1 and 2 map to butt, round and square
                paint.strokeCap = when {
                    // Any other cap value falls back to butt.
                    K1_2.a(strokeStyle.cap, 0) -> Paint.Cap.BUTT
                    K1_2.a(strokeStyle.cap, 1) -> Paint.Cap.ROUND
                    K1_2.a(strokeStyle.cap, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // A null path effect clears any effect already set on the paint.
                paint.pathEffect = strokeStyle.pathEffect?.let { (it as O_2).b }
            }
        }
    }
}
