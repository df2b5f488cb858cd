/*
 * Checks the text TacticChangeErrorFormatter gives for a pair of a count and the athletes of one
 * position, by comparing its toString for a count of three and a count of one.
 */
package com.selvoro.cartolafc.lineupview.presenter

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.Scout
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.Crests
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.position.Position
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tactic change that leaves athletes out names how many of a position must go. */
class TacticChangeErrorFormatterTest {
    /**
     * Every athlete built here is in position 4, "Meia", and only the id differs, so the
     * formatter's text can depend only on the count and that position.
     */
    private fun midfielder(id: Int) = Athlete(
        id, "Nome", "nome", "Apelido", "Ap", "", 1, Club(1, "Clube", "CLU", 1, Crests(null, null, null), "Clube", ""),
        Position(4, "Meia", "MEI"), Status(Status.STATUS_LIKELY_ID, "Provável"), null, 10.0, 0.0, 5.0, 3, Scout()
    )

    @Test
    fun pluralFromTwoOnSingularForOne() {
        // Three gives the plural "meias" and one the singular "meia"; in both calls the count
        // matches the list's size.
        assertEquals("3 meias", TacticChangeErrorFormatter(3 to listOf(midfielder(1), midfielder(2), midfielder(3))).toString())
        assertEquals("1 meia", TacticChangeErrorFormatter(1 to listOf(midfielder(1))).toString())
    }
}
