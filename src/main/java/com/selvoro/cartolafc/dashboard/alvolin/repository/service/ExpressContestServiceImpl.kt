/*
 * Fetches contests through the Retrofit API and turns each response entry into a view model.
 */
package com.selvoro.cartolafc.dashboard.alvolin.repository.service

import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel

internal class ExpressContestServiceImpl(private val api: ExpressContestServiceAPI) : AlvoLinService {

    override suspend fun fetchContests(): List<ItemExpressContestViewModel>? {
        val result = api.get().suspend()
        // A missing list yields null rather than an empty list. Null fields in an entry become
        // empty strings.
        return result.alvoLinList?.map {
            ItemExpressContestViewModel(
                name = it.name ?: "",
                crestUrl = it.icon ?: "",
                url = it.url ?: ""
            )
        }
    }

}
