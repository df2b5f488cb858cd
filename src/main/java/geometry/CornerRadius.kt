/*
 * Holds x and y radii in one Long as raw float bits, x in the high 32 bits and y in the low 32.
 * toString prints circular when both match and elliptical otherwise.
 */
package geometry

import kotlin.jvm.JvmInline

@JvmInline
value class CornerRadius(val packedValue: Long) {

    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    override fun toString(): String =
        if (x == y) {
            "CornerRadius.circular(" + formatFloat(x) + ")"
        } else {
            "CornerRadius.elliptical(" + formatFloat(x) + ", " + formatFloat(y) + ")"
        }

    companion object {
        /**
         * A radius with x and y values of 0.0, representing "no curve".
         */
        val Zero = cornerRadiusOf(0f, 0f)
    }
}
