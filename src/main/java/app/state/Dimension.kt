package app.state

import android.content.res.Resources
import android.util.TypedValue

/**
 * A size that the sales SDK's formulary nodes give in dp (paddings, margins); toPixels converts it
 * with the screen's density.
 */
open class Dimension(val value: Int) {
    open fun toPixels(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()
}
