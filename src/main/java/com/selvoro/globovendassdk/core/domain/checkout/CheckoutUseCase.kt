/*
 * Entry point for checkout, called like a function through operator invoke with ten plain
 * arguments.
 */
package com.selvoro.globovendassdk.core.domain.checkout

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface CheckoutUseCase {
    /**
     * Unlike CheckoutRequest, currentProduct is non-null here, so callers of this contract must
     * always supply a current product.
     */
    suspend operator fun invoke(
        obdeRix: String,
        currentProduct: String,
        newProduct: String,
        purchaseToken: String,
        draftCartId: String,
        sourceIdentity: String,
        operationType: String,
        isOptInContract: Boolean,
        isOptInGlobo: Boolean,
        validadoSerasa: Boolean): DataResponse<Unit, ScreenMessage>
}
