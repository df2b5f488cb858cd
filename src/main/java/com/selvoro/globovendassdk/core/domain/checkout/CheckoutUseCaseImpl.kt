/*
 * Implements checkout by packing the ten invoke arguments into a CheckoutRequest and forwarding it
 * to the injected CheckoutRepository in one suspend call. No validation, caching or retry happens
 * here; the repository's DataResponse is returned untouched, so success and error handling rest
 * entirely with the repository.
 */
package com.selvoro.globovendassdk.core.domain.checkout

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

class CheckoutUseCaseImpl(private val repository: CheckoutRepository) : CheckoutUseCase {
    /**
     * Arguments are passed to createCheckoutRequest by name, so reordering either parameter list
     * cannot silently swap the several String fields.
     */
    override suspend fun invoke(
        obdeRix: String,
        currentProduct: String,
        newProduct: String,
        purchaseToken: String,
        draftCartId: String,
        sourceIdentity: String,
        operationType: String,
        isOptInContract: Boolean,
        isOptInGlobo: Boolean,
        validadoSerasa: Boolean
    ): DataResponse<Unit, ScreenMessage> {
        // Both opt-ins are sent exactly as the caller passes them
        return repository.checkout(
            request = createCheckoutRequest(
                obdeRix = obdeRix,
                currentProduct = currentProduct,
                newProduct = newProduct,
                purchaseToken = purchaseToken,
                draftCartId = draftCartId,
                sourceIdentity = sourceIdentity,
                operationType = operationType,
                isOptInContract = isOptInContract,
                isOptInGlobo = isOptInGlobo,
                validadoSerasa = validadoSerasa
            )
        )
    }

    /**
     * Pure mapping with no side effects; each parameter lands in the request field of the same
     * name.
     */
    private fun createCheckoutRequest(
        obdeRix: String,
        currentProduct: String,
        newProduct: String,
        purchaseToken: String,
        draftCartId: String,
        sourceIdentity: String,
        operationType: String,
        isOptInContract: Boolean,
        isOptInGlobo: Boolean,
        validadoSerasa: Boolean
    ): CheckoutRequest {
        // The non-null currentProduct is widened to the request's nullable String?, so requests
        // built here never hold null for it.
        return CheckoutRequest(
            obdeRix = obdeRix,
            currentProduct = currentProduct,
            newProduct = newProduct,
            purchaseToken = purchaseToken,
            draftCartId = draftCartId,
            sourceIdentity = sourceIdentity,
            operationType = operationType,
            isOptInContract = isOptInContract,
            isOptInGlobo = isOptInGlobo,
            validadoSerasa = validadoSerasa
        )
    }

}
