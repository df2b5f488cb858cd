/*
 * Holds width and height in one Long as raw float bits, width high and height low; reading either
 * side from Unspecified fails its check with IllegalStateException.
 */
package geometry

import kotlin.jvm.JvmInline
import kotlin.math.abs
import kotlin.math.min

@JvmInline
value class Size2(val packedValue: Long) {

    val width: Float
        get() {
            // The check compares raw bits, so it catches only the exact pattern of Unspecified,
            // not other NaN sizes.
            check(packedValue != Unspecified.packedValue) { "Size is unspecified" }
            return Float.fromBits((packedValue shr 32).toInt())
        }

    val height: Float
        get() {
            check(packedValue != Unspecified.packedValue) { "Size is unspecified" }
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    val minDimension: Float get() = min(abs(width), abs(height))

    /**
     * A zero or negative side counts as empty; comparisons with NaN are false, so a NaN side alone
     * does not.
     */
    fun isEmpty(): Boolean = width <= 0.0f || height <= 0.0f

    override fun toString(): String =
        if (packedValue != Unspecified.packedValue) {
            "Size(" + formatFloat(width) + ", " + formatFloat(height) + ")"
        } else {
            "Size.Unspecified"
        }

    companion object {

        val Zero = sizeOf(0f, 0f)

        val Unspecified = sizeOf(Float.NaN, Float.NaN)
    }
}
