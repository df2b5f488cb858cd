/*
 * Pairs get and save of an Eligible with building an EligibleRequest and sending it through
 * eligible, which returns DataResponse with ScreenMessage as the second type.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.selvoro.globovendassdk.domain.model.eligible.EligibleRequest

interface EligibleUseCase {
    suspend fun get(): Eligible?
    suspend fun save(element: Eligible)
    /**
     * Not suspend; builds the request from channel, obdeRix, product and the current tokens.
     */
    fun createEligibleResquest(channel: String, obdeRix: String, product: String, currentTokens: List<CurrentToken>): EligibleRequest
    suspend fun eligible(request: EligibleRequest): DataResponse<Eligible, ScreenMessage>
}
