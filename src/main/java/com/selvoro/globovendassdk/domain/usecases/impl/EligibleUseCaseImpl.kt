/*
 * Covers the eligibility flow: it builds an EligibleRequest from channel, obdeRix, product and
 * current tokens, sends it through EligibleRepository, and keeps an Eligible in the cache
 * repository. The two repositories are not linked here, so a caller that wants the network result
 * cached must call save itself after eligible succeeds.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.selvoro.globovendassdk.domain.model.eligible.EligibleRequest
import com.selvoro.globovendassdk.domain.repositories.EligibleRepository
import com.selvoro.globovendassdk.domain.usecases.EligibleUseCase

class EligibleUseCaseImpl(
    private val repository: EligibleRepository,
    private val cacheManagerRepository: CacheManagerRepository
) : EligibleUseCase {

    /**
     * No repository is touched; the arguments are passed to EligibleRequest.create in the same
     * order.
     */
    override fun createEligibleResquest(
        channel: String,
        obdeRix: String,
        product: String,
        currentTokens: List<CurrentToken>
    ): EligibleRequest {
        return EligibleRequest.create(
            channel,
            obdeRix,
            product,
            currentTokens
        )
    }

    override suspend fun eligible(request: EligibleRequest): DataResponse<Eligible, ScreenMessage> {
        return repository.eligible(request)
    }

    override suspend fun get(): Eligible? {
        return cacheManagerRepository.getEligible()
    }

    override suspend fun save(element: Eligible) {
        cacheManagerRepository.saveEligible(element)
    }
}
