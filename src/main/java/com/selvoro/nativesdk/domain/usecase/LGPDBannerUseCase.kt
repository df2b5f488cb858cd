/*
 * Runs the data source fetch on Dispatchers.IO and returns its result, keeping the latest result
 * in a field.
 */
package com.selvoro.nativesdk.domain.usecase

import app.data.lgpd.LgpdDataSource
import com.selvoro.nativesdk.data.entity.LGPDResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LGPDBannerUseCase constructor(
    private val repository: LgpdDataSource
)  {

    /**
     * Overwritten on each call, so a null result replaces the previous value.
     */
    private var response: LGPDResponse? = null

    suspend fun fetchLgpdBanner(): LGPDResponse? {

        withContext(Dispatchers.IO) {
            response = repository.fetchLgpdResponse()
        }

        return response
    }

}
