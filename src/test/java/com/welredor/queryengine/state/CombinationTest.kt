/*
 * Tests how Combination.Append and Combination.Clamp merge two lists of Outcome values slot by
 * slot under a PrimitiveOperation, and how Outcome.Combiner ranks Error, Value2 and Empty when it
 * combines two outcomes. It also tests how the trim of the two CRDTGroup limits chooses which keys
 * to keep and what it writes back as the limit.
 */
package com.welredor.queryengine.state

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CombinationTest {
    private fun v(x: Long): Outcome<NumericValue> = Outcome.Value2(NumericValue.IntNumber(x))

    @Test
    fun appendAddsPairwiseCappedAtTheBoundAndStopsAtTheShorterSide() {
        // Trace: 4 + 3 = 7 is capped at the bound of 5, and 1 + 2 = 3 stays as it is. The right
        // side's third item, 9, has no partner and is dropped.
        val combined = Combination.Append.combine(
            PrimitiveOperation.Add(1, NumericValue.IntNumber(5)),
            listOf(v(4), v(1)),
            listOf(v(3), v(2), v(9))
        )

        assertEquals(listOf(v(5), v(3)), combined)
    }

    @Test
    fun outcomesCombineErrorsOverValuesAndKeepTheLargerMessage() {
        val sum: (NumericValue, NumericValue) -> Outcome<NumericValue> = { a, b -> Outcome.Value2(a + b) }

        // An Error on either side wins over a value, and an Empty right side leaves the left value
        // as it is.
        assertEquals(Outcome.Error("x"), Outcome.Combiner.combine(Combination.Append, v(1), Outcome.Error("x"), sum))
        assertEquals(v(1), Outcome.Combiner.combine(Combination.Append, v(1), Outcome.Empty, sum))
        // Of two errors, "b" is kept because it is the larger string.
        assertEquals(Outcome.Error("b"), Outcome.Combiner.combine(Combination.Append, Outcome.Error("a"), Outcome.Error("b"), sum))
        // Under Clamp an Empty left side clears the right.
        assertEquals(Outcome.Empty, Outcome.Combiner.combine(Combination.Clamp, Outcome.Empty, v(2), sum))
    }

    @Test
    fun clampMaxKeepsTheLeftSideOnlyWhenItIsStrictlyGreater() {
        val max = PrimitiveOperation.Max(1)

        assertEquals(listOf(v(7)), Combination.Clamp.combine(max, listOf(v(7)), listOf(v(3))))
        // 3 against 3 is not strictly greater, so the slot becomes Empty rather than holding
        // either value.
        assertEquals(listOf(Outcome.Empty), Combination.Clamp.combine(max, listOf(v(3)), listOf(v(3))))
    }

    @Test
    fun countLimitTrimKeepsTheNLargestKeysAndRaisesTheLimit() {
        val group = (1..5).associate { it to CRDTState.empty }

        // Five keys with limit 3: trim keeps 3, 4 and 5, and the null limit becomes 3.
        val trimmed = CRDTGroup.CountLimit(3, null, group).trim() as CRDTGroup.CountLimit<Int>

        assertEquals(3, trimmed.limit)
        assertEquals(setOf(3, 4, 5), trimmed.group.keys)
    }

    @Test
    fun uniqueLimitTrimKeepsEveryEntryUntilNUniqueKeysAreSeen() {
        val group = mapOf(5 to CRDTState(mapOf("a" to CRDTState.empty)), 4 to CRDTState.empty)

        // Only one unique key, "a", is seen across the group, which is fewer than 3. Both entries
        // therefore stay, and the limit stays null.
        val trimmed = CRDTGroup.UniqueLimit(3, null, group).trim() as CRDTGroup.UniqueLimit<Int>

        assertNull(trimmed.limit)
        assertEquals(setOf(4, 5), trimmed.group.keys)
    }
}
