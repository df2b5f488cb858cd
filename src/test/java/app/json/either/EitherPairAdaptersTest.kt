/*
 * Checks the two Moshi adapter factories through one Moshi that holds both. An Either is read by
 * trying its right type first and its left type after. A Pair is written and read as a JSON array
 * of exactly two elements.
 */
package app.json.either

import arrow.core.Either
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class EitherPairAdaptersTest {

    private val moshi = Moshi.Builder()
        .add(EitherAdapterFactory)
        .add(PairAdapterFactory)
        .build()

    @Test
    fun eitherTriesTheRightSideFirstThenFallsBackToTheLeftAndReportsBothFailures() {
        // Type arguments must be reference types, so the boxed Integer class is used for Int; the
        // adapter is then typed as Either<String, Int>.
        val type = Types.newParameterizedType(Either::class.java, String::class.java, Integer::class.java)
        val adapter = moshi.adapter<Either<String, Int>>(type)

        assertEquals(Either.Right(7), adapter.fromJson("7"))
        assertEquals(Either.Left("seven"), adapter.fromJson("\"seven\""))
        assertEquals("7", adapter.toJson(Either.Right(7)))

        // An array fits neither String nor Int, so both reads fail and the thrown message begins
        // with the prefix checked below.
        val error = assertThrows(IllegalArgumentException::class.java) { adapter.fromJson("[1]") }
        assertTrue(error.message!!.startsWith("Unable to parse either:"))
    }

    @Test
    fun pairIsATwoElementArrayAndRejectsMore() {
        val type = Types.newParameterizedType(Pair::class.java, String::class.java, Integer::class.java)
        val adapter = moshi.adapter<Pair<String, Int>>(type)

        assertEquals("a" to 1, adapter.fromJson("[\"a\",1]"))
        assertEquals("[\"a\",1]", adapter.toJson("a" to 1))
        // A third element makes the read fail rather than being dropped.
        assertThrows(IllegalArgumentException::class.java) { adapter.fromJson("[\"a\",1,2]") }
    }
}
