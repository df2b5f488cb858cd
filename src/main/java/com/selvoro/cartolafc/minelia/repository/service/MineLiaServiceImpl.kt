/*
 * Fetches MineLia data from the API and maps the raw reply into a MineLiaResponse holding only
 * average patrimony and average score.
 */
package com.selvoro.cartolafc.minelia.repository.service

import com.selvoro.cartolafc.api.minelia.MineLiaServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.minelia.repository.MineLiaResponse

internal class MineLiaServiceImpl(
    private val api: MineLiaServiceAPI
) : MineLiaService {
    override suspend fun fetchMineLia(): MineLiaResponse {
        return api.get().suspend()
            .let {
                // Fields are passed by position: patrimony first, then score.
                MineLiaResponse(
                    it.averagePatrimony,
                    it.averageScore
                )
            }
    }
}
