/*
 * Turns the rounds the API returns into Round values, using defaults where fields are missing.
 */
package com.selvoro.cartolafc.round.repository.service

import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.rounds.RoundServiceAPI
import com.selvoro.cartolafc.round.repository.RoundListService
import round.Round

internal class RoundServiceImpl(private val api: RoundServiceAPI): RoundListService {

        /**
         * Null dates become empty strings and a null id becomes 0, so getRound(0) can match any
         * round that had no id.
         */
        override suspend fun getRoundList(): List<Round> = api.get().suspend().map {
            Round(
                startDate = it.startDate.orEmpty(),
                endDate = it.endDate.orEmpty(),
                roundId = it.id ?: 0
            )
        }
}
