/*
 * Changes the horizontal fling velocity before LinearSnapHelper picks a snap target; vertical
 * velocity passes through untouched.
 */
package com.selvoro.cartolafc.customization.recyclerview

import androidx.recyclerview.widget.LinearSnapHelper
import kotlin.math.absoluteValue
import kotlin.math.sign

// reduce the recyclerview velocity with this helper
class SpeedUpSnapHelper : LinearSnapHelper() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // A velocityX of 0 passes unchanged; any other value becomes 0.1 times its sign, truncated
        // by toInt.
        return if (velocityX.absoluteValue > 0.1)
            super.onFling((0.1 * sign(velocityX.toDouble())).toInt(), velocityY)
        else
            super.onFling(velocityX, velocityY)
    }
}
