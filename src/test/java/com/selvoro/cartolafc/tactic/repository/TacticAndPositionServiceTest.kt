/*
 * Checks what TacticServiceImpl and PositionServiceImpl return when their Retrofit APIs read from
 * a local StandInServer serving files under stubs/data. The companion starts one server and one
 * Retrofit instance before the first test and stops the server after the last, so both tests share
 * them. Each test builds its own service over that Retrofit and runs the suspending call inside
 * runBlocking.
 */
package com.selvoro.cartolafc.tactic.repository

import com.selvoro.cartolafc.api.positions.PositionsServiceAPI
import com.selvoro.cartolafc.api.tactics.TacticsServiceApi
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.tactic.repository.service.TacticServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.nio.file.Paths

/** The tactics and positions the line-up is built on, as the game server (stand-in) sends them. */
class TacticAndPositionServiceTest {
    companion object {
        private lateinit var server: StandInServer
        private lateinit var retrofit: Retrofit

        @BeforeClass @JvmStatic
        fun startStandIn() {
            server = StandInServer(0, Paths.get("stubs/data"))
            // Built after the server so the base URL is the one the running server reports; the
            // Gson converter turns the JSON bodies into the APIs' return types.
            retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
        }

        @AfterClass @JvmStatic
        fun stopStandIn() = server.stop()
    }

    @Test
    fun eachTacticCountsTwelvePlayersByPositionCoachFirst() = runBlocking {
        val tactics = TacticServiceImpl(retrofit.create(TacticsServiceApi::class.java)).getTactics()
        // The ids arrive in this order, so tactics[1] below is the tactic with id 3.
        assertEquals(listOf(1, 3, 7), tactics.map { it.id })
        assertEquals("4-3-3", tactics[1].name)
        // position ids: 6 coach, 1 goalkeeper, 3 fullback, 2 wingback, 4 midfielder, 5 striker
        assertEquals(listOf(6 to 1, 1 to 1, 3 to 2, 2 to 2, 4 to 3, 5 to 3), tactics[1].quantitiesByPosition)
        // Every tactic's counts must total 12: for 4-3-3 that is 1 + 1 + 2 + 2 + 3 + 3 = 12. The
        // !! fails the test if a tactic has no counts.
        tactics.forEach { assertEquals(12, it.quantitiesByPosition!!.sumOf { (_, count) -> count }) }
    }

    @Test
    fun positionsComeFromTheServerMap() = runBlocking {
        val positions = PositionServiceImpl(retrofit.create(PositionsServiceAPI::class.java)).getPositions()
        // Sorting by id makes the check independent of the order of the server's map, so ids 1 to
        // 6 read gol, lat, zag, mei, ata, tec.
        assertEquals(listOf("gol", "lat", "zag", "mei", "ata", "tec"), positions.sortedBy { it.id }.map { it.abbreviation })
        // single fails unless exactly one position is abbreviated "tec".
        assertEquals(true, positions.single { it.abbreviation == "tec" }.isCoach)
    }
}
