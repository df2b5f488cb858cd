/*
 * Checks that Jackson reads a tactic's JSON into TacticVO: the scheme id and name, the six
 * position counts on positionVO, and the position ids with their quantities on positionsTacticsVO,
 * kept in the order the keys appear in the JSON.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class TacticVOTest {

    @Test
    fun positionsFillTheCountsAndTheListInJsonOrder() {
        val json = """{"esquema_id":3,"nome":"4-4-2","outro":true,
            "posicoes":{"gol":1,"lat":2,"zag":2,"mei":4,"ata":2,"tec":1}}"""
        val tactic = ObjectMapper().readValue(json, TacticVO::class.java)

        assertEquals(3, tactic.schemeId)
        assertEquals("4-4-2", tactic.name)
        val counts = tactic.positionVO
        assertEquals(listOf(1, 2, 2, 4, 2, 1),
            listOf(counts.goalKeeper, counts.lateral, counts.defender, counts.midFielder, counts.forward, counts.coach))
        assertEquals(listOf("gol", "lat", "zag", "mei", "ata", "tec"), tactic.positionsTacticsVO.positionIdList)
        // Index 3 is "mei", the fourth key under posicoes, so its quantity is the 4 read from the
        // JSON.
        assertEquals(4, tactic.positionsTacticsVO.positionVOList[3].quantity)
    }
}
