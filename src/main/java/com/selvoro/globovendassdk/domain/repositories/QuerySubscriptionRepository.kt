/*
 * Declares a suspending subscription query: a QuerySubscriptionRequest goes in and a
 * QuerySubscriptionResponse comes back, with String as the second DataResponse type.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionRequest
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionResponse

interface QuerySubscriptionRepository {
    suspend fun getPurchase(querySubscriptionRequest: QuerySubscriptionRequest): DataResponse<QuerySubscriptionResponse, String>
}
