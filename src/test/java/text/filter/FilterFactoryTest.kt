/*
 * Checks that FilterFactory splits each rule's text on newlines into one compiled pattern per
 * line, and how each resulting rule prints.
 */
package text.filter

import app.data.model.FilterSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.regex.PatternSyntaxException

class FilterFactoryTest {
    @Test
    fun eachLineOfARuleBecomesOnePatternAndTheActionShapesItsText() {
        val rules = FilterFactory.createFilters(
            FilterSettings.Rule("1", "card", "Replace", "\\d{4}\nCVV", null),
            FilterSettings.Rule("2", "mail", "Mask", "@", "*")
        )
        assertEquals(listOf("\\d{4}", "CVV"), rules[0].patterns.map { it.pattern() })
        assertEquals("", rules[0].category)
        // A null replacement prints as empty, and the category defaults to an empty string.
        assertEquals("PatternRule[id=1, name=card, action=Replace, replacement=, patterns=[\\d{4}, CVV]]", rules[0].toString())
        // Mask is not a recognised action here, so it prints as UNKNOWN.
        assertEquals("PatternRule[id=2, name=mail, action=UNKNOWN, pattern=[@]]", rules[1].toString())
        // An unbalanced parenthesis fails to compile, and the error propagates out of
        // createFilters.
        assertThrows(PatternSyntaxException::class.java) {
            FilterFactory.createFilters(FilterSettings.Rule("3", "bad", "Remove", "(", ""))
        }
    }
}
