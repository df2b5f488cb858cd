/*
 * Checks the Offset, Size2 and corner-radius values built from two floats: their arithmetic,
 * distance and toString, and that the Unspecified values can be printed but throw when a
 * coordinate is read.
 */
package geometry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class OffsetTest {
    @Test
    fun packedCoordinatesRoundTripAndPrint() {
        // A 3-4-5 triangle gives a distance of 5, and halving (3, 4) gives (1.5, 2.0).
        val offset = Offset.Zero + offsetOf(3f, 4f)
        assertEquals(5f, offset.getDistance())
        assertEquals("Offset(1.5, 2.0)", (offset / 2f).toString())
        assertEquals("CornerRadius.circular(4.0)", cornerRadiusOf(4f, 4f).toString())
        // For (-3, 2) the minimum dimension is 2 and not -3, so the comparison uses absolute
        // values.
        assertEquals(2f, sizeOf(-3f, 2f).minDimension)
    }

    @Test
    fun unspecifiedPrintsButCannotBeRead() {
        assertEquals("Offset.Unspecified", Offset.Unspecified.toString())
        assertEquals("Size.Unspecified", Size2.Unspecified.toString())
        // Reading x of Unspecified throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { Offset.Unspecified.x }
    }
}
