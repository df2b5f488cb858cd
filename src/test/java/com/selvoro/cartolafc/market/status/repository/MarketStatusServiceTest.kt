/*
 * Checks how MarketStatusServiceImpl turns the market status endpoint's JSON into its model,
 * calling it through a Retrofit client with Gson conversion. The class-wide StandInServer answers
 * from the stubs/data directory and is stopped after all tests. The second test starts its own
 * server over a temporary directory holding a single minimal status file, so every field except
 * the status code must come from the impl's own fallbacks.
 */
package com.selvoro.cartolafc.market.status.repository

import com.selvoro.cartolafc.api.market.status.MarketStatusServiceAPI
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.market.status.repository.service.MarketStatusServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.nio.file.Files
import java.nio.file.Paths

/** The market status every market screen starts from, as the game server (stand-in) sends it. */
class MarketStatusServiceTest {
    companion object {
        private lateinit var server: StandInServer
        private lateinit var api: MarketStatusServiceAPI

        @BeforeClass @JvmStatic
        fun startStandIn() {
            server = StandInServer(0, Paths.get("stubs/data"))
            api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(MarketStatusServiceAPI::class.java)
        }

        @AfterClass @JvmStatic
        fun stopStandIn() = server.stop()
    }

    @Test
    fun statusCodeOneIsAnOpenMarketClosingAtTheServersDate() = runBlocking {
        val status = MarketStatusServiceImpl(api).getStatus()
        assertEquals(StatusEnum.OPEN, status.status.status)
        // These expected values must match the status file under stubs/data, so editing that file
        // means editing these assertions.
        assertEquals(2113401600L, status.nextClosingDate)
        assertEquals(20, status.status.closingDay)
        assertEquals(2026, status.season)
        // league, knockout and challenge limits come from their own fields
        assertEquals(5 to 20, status.maxLeagueFree to status.maxLeaguePro)
        assertEquals(2 to 10, status.maxKnockoutFree to status.maxKnockoutPro)
        assertEquals(2, status.maxChallengeFree)
        assertEquals(3, status.defaultTacticId)
    }

    @Test
    fun anUnknownCodeReadsAsMaintenanceAndMissingFieldsFallBack() = runBlocking {
        val data = Files.createTempDirectory("status")
        Files.createDirectories(data.resolve("mercado"))
        // Only status_mercado is written, with code 9, so the assertions below show both the
        // reading of an unknown code and the defaults for absent fields.
        Files.write(data.resolve("mercado/status.json"), """{"status_mercado": 9}""".toByteArray())
        val other = StandInServer(0, data)
        try {
            val status = MarketStatusServiceImpl(Retrofit.Builder().baseUrl(other.url())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(MarketStatusServiceAPI::class.java)).getStatus()
            assertEquals(StatusEnum.MAINTENANCE, status.status.status)
            assertEquals(1, status.defaultTacticId)
            assertEquals(0L, status.nextClosingDate)
            assertEquals(null, status.raffle)
        } finally {
            other.stop()
        }
    }
}
