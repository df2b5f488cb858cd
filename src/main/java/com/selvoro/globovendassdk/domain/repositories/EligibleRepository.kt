/*
 * Declares one suspending eligibility call: an EligibleRequest goes in and an Eligible comes back,
 * with ScreenMessage as the second DataResponse type.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.selvoro.globovendassdk.domain.model.eligible.EligibleRequest

interface EligibleRepository {
    suspend fun eligible(request: EligibleRequest): DataResponse<Eligible, ScreenMessage>
}
