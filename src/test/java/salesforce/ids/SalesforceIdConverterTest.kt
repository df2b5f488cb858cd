package salesforce.ids

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SalesforceIdConverterTest {
    @Test
    fun fifteenCharactersGainTheCaseChecksumAndOtherLengthsFail() {
        // Blocks 001A0, 00000, 6Vm9r have upper-case masks 8, 0 and 2: I, A, C.
        assertEquals("001A0000006Vm9rIAC", SalesforceIdConverter.toEighteenCharId("001A0000006Vm9r"))
        // All five upper case gives mask 31, which maps past Z to the digits: 5.
        assertEquals("ABCDEabcde000005AA", SalesforceIdConverter.toEighteenCharId("ABCDEabcde00000"))
        assertEquals("001A0000006Vm9rIAC", SalesforceIdConverter.toEighteenCharId("001A0000006Vm9rIAC"))
        assertThrows(IllegalArgumentException::class.java) { SalesforceIdConverter.toEighteenCharId("001A") }
    }
}
