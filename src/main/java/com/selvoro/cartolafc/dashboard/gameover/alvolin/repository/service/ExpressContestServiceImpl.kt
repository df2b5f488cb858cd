/*
 * Fetches the contest list from the Retrofit API, awaits it with the suspend extension, and maps
 * each network entry to an ExpressContest.
 */
package com.selvoro.cartolafc.dashboard.gameover.alvolin.repository.service

import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.dashboard.gameover.alvolin.ExpressContest

internal class ExpressContestServiceImpl(private val api: ExpressContestServiceAPI) : ExpressContestService {

    override suspend fun fetchAlvoLin(): List<ExpressContest>? {
        val call = api.get()
        // Returns null when the response has no list; null name, icon or url values become empty
        // strings.
        return call.suspend().alvoLinList?.map {
            ExpressContest(
                name = it.name.orEmpty(),
                icon = it.icon.orEmpty(),
                url = it.url.orEmpty()
            )
        }
    }
}
