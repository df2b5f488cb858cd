package geometry

import kotlin.jvm.JvmInline
import kotlin.math.sqrt

@JvmInline
value class Offset(val packedValue: Long) {

    val x: Float
        get() {
            // Unspecified is detected by comparing packed bits, because NaN never equals NaN as a
            // float.
            check(packedValue != Unspecified.packedValue) { "Offset is unspecified" }
            return Float.fromBits((packedValue shr 32).toInt())
        }

    val y: Float
        get() {
            check(packedValue != Unspecified.packedValue) { "Offset is unspecified" }
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    /**
     * Reads x and y, so copying Unspecified throws.
     */
    fun copy(x: Float = this.x, y: Float = this.y): Offset = offsetOf(x, y)

    /**
     * Distance from the origin, for example (3, 4) gives 5.
     */
    fun getDistance(): Float = sqrt(x * x + y * y)

    operator fun minus(other: Offset): Offset = offsetOf(x - other.x, y - other.y)

    operator fun plus(other: Offset): Offset = offsetOf(x + other.x, y + other.y)

    operator fun times(operand: Float): Offset = offsetOf(x * operand, y * operand)

    /**
     * Dividing by zero gives infinite or NaN coordinates instead of throwing.
     */
    operator fun div(operand: Float): Offset = offsetOf(x / operand, y / operand)

    override fun toString(): String =
        if (isOffsetSpecified(this)) {
            "Offset(" + formatFloat(x) + ", " + formatFloat(y) + ")"
        } else {
            "Offset.Unspecified"
        }

    companion object {
        /**
         * An offset with zero magnitude.
         *
         * This can be used to represent the origin of a coordinate space.
         */
        val Zero: Offset = offsetOf(0.0f, 0.0f)

        /**
         * An offset with infinite x and y coordinates.
         */
        val Infinite: Offset = offsetOf(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        /**
         * An offset value representing an undefined offset.
         */
        val Unspecified: Offset = offsetOf(Float.NaN, Float.NaN)
    }
}
