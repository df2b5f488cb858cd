/*
 * Looks up a subscription purchase by passing the request straight to QuerySubscriptionRepository
 * and returning its DataResponse, typed with QuerySubscriptionResponse and String.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionRequest
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionResponse
import com.selvoro.globovendassdk.domain.repositories.QuerySubscriptionRepository
import com.selvoro.globovendassdk.domain.usecases.QuerySubscriptionUseCase

class QuerySubscriptionUseCaseImpl(
    val repository: QuerySubscriptionRepository
) : QuerySubscriptionUseCase {

    /**
     * No validation or mapping happens here.
     */
    override suspend fun getPurchase(querySubscriptionRequest: QuerySubscriptionRequest): DataResponse<QuerySubscriptionResponse, String> {
        return repository.getPurchase(querySubscriptionRequest)
    }
}
