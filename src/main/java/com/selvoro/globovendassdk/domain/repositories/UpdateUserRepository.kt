/*
 * Internal suspending user update that reuses PreCheckoutRequest as its input and returns
 * DataResponse<Unit, String>.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest

internal interface UpdateUserRepository {
    suspend fun updateUser(preCheckoutRequest: PreCheckoutRequest): DataResponse<Unit, String>
}
