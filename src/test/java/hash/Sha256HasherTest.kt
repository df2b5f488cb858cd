/*
 * Checks that Sha256Hasher returns the SHA-256 digest as lower-case hex: the expected value for
 * "abc", and a length of 64 digits, which holds for any input, the empty one included.
 */
package hash

import org.junit.Assert.assertEquals
import org.junit.Test

class Sha256HasherTest {
    @Test
    fun digestIsSixtyFourLowerCaseHexDigits() {
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            Sha256Hasher.instance.hash("abc")
        )
        assertEquals(64, Sha256Hasher.instance.hash("").length)
    }
}
