/*
 * Fetches the status response from the API and turns each value of the returned map into a Status.
 */
package com.selvoro.cartolafc.dalsario.repository.service

import com.selvoro.cartolafc.api.athlete.model.StatusModel
import com.selvoro.cartolafc.api.athlete.status.DalsaRioServiceAPI
import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.dalsario.repository.StatusListSource

import java.io.IOException

class StatusServiceImpl(private val api: DalsaRioServiceAPI) : StatusListSource {

    override suspend fun fetchStatusList(): List<Status> {
        val call = api.get().`suspend`()
        // Only the map's values are kept and its keys are dropped; a null response throws
        // IOException instead of yielding an empty list.
        return (call as HashMap<*, StatusModel?>?)?.values?.map {
            // A null entry, id or name falls back to 0 or an empty name.
            Status(id = it?.id ?: 0, name = it?.name ?: "")
        } ?: throw  IOException("null statuses")
    }
}
