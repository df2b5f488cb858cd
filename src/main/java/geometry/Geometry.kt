package geometry

import kotlin.math.roundToLong

/** Packs two floats as raw bits, the first in the high 32 bits and the second in the low 32. */
internal fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

fun offsetOf(x: Float, y: Float): Offset = Offset(packFloats(x, y))

fun sizeOf(width: Float, height: Float): Size2 = Size2(packFloats(width, height))

fun cornerRadiusOf(x: Float, y: Float): CornerRadius = CornerRadius(packFloats(x, y))

fun isOffsetSpecified(offset: Offset): Boolean = offset.packedValue != Offset.Unspecified.packedValue

/** One decimal place, for example 4 gives "4.0" and 2.25 gives "2.3". */
fun formatFloat(value: Float): String {
    if (value.isNaN() || value.isInfinite()) return value.toString()
    return ((value * 10f).roundToLong() / 10.0).toString()
}
