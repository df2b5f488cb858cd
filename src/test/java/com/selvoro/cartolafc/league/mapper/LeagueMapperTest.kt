/*
 * Checks how LeagueMapper reads privacy codes and maps a missing league model.
 */
package com.selvoro.cartolafc.league.mapper

import com.selvoro.cartolafc.league.Privacy
import org.junit.Assert.assertEquals
import org.junit.Test

class LeagueMapperTest {
    @Test
    fun privacyCodesMatchAnyCaseAndUnknownCodesAreClosed() {
        // Lower-case "m" still maps, so codes match in any case. Unknown codes and null fall back
        // to CLOSED.
        assertEquals(Privacy.MODERATED, LeagueMapper.mapPrivacy("m"))
        assertEquals(Privacy.OPENED, LeagueMapper.mapPrivacy("A"))
        assertEquals(Privacy.CLOSED, LeagueMapper.mapPrivacy("X"))
        assertEquals(Privacy.CLOSED, LeagueMapper.mapPrivacy(null as String?))
    }

    @Test
    fun aNullModelGivesEmptyLeagueThatSurvivesTheRoundTrip() {
        val league = LeagueMapper.from(null)
        assertEquals(0, league.totalMembers)
        assertEquals("FFFFFF", league.zaldavan.primaryColor)
        // Mapping the league to its model and back again yields an equal league.
        assertEquals(league, LeagueMapper.from(LeagueMapper.from(league)))
    }
}
