/*
 * Tests the conversion between MatchesEntity and the cached MatchesDTO. A round trip through toDTO
 * and toEntity must give back an equal entity, with the round and timestamp stored exactly as
 * passed, and a null DTO must throw NotFoundException.
 */
package com.selvoro.cartolafc.matches.matches.repository

import com.selvoro.cartolafc.room.matches.MatchesDTO
import com.selvoro.core.NotFoundException
import com.selvoro.domain.ClubEntity
import com.selvoro.domain.MatchEntity
import com.selvoro.domain.MatchesEntity
import com.selvoro.domain.ShieldEntity
import com.selvoro.domain.TransmissionEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class MatchesModelConverterTest {

    /**
     * Two clubs and one match between them, with a null argument and a transmission, form the data
     * the round trip must preserve.
     */
    private val matches = MatchesEntity(
        clubs = listOf(
            ClubEntity(262, "Flamengo", "FLA", 1, ShieldEntity("https://img/fla60.png")),
            ClubEntity(275, "Palmeiras", "PAL", 2, ShieldEntity("https://img/pal60.png"))
        ),
        matches = listOf(
            MatchEntity(
                arrayOf("v", "e", "d"), arrayOf("d", "d", "v"),
                262, 1, 275, 2, "Maracanã", "2026-05-10 16:00:00", 9001,
                2, null, true, TransmissionEntity("Ao vivo", "https://tv/9001")
            )
        )
    )

    @Test
    fun cacheRoundTripKeepsEveryFieldAndWritesRoundAndTimestampAsGiven() {
        val dto = matches.toDTO(round = 7, timestamp = 1_700_000_000L)

        assertEquals(7, dto.round)
        assertEquals(1_700_000_000L, dto.timestamp)
        // Relies on the entities' equals, so the DTO has to carry every field for this to hold.
        assertEquals(matches, dto.toEntity())
    }

    @Test(expected = NotFoundException::class)
    fun missingCachedMatchesFailTheConversion() {
        (null as MatchesDTO?).toEntity()
    }
}
