/*
 * Use-case form of QuerySubscriptionRepository with the same getPurchase signature, returning
 * QuerySubscriptionResponse with String as the second DataResponse type.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionRequest
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionResponse

interface QuerySubscriptionUseCase {
    suspend fun getPurchase(querySubscriptionRequest: QuerySubscriptionRequest): DataResponse<QuerySubscriptionResponse, String>
}
