/*
 * Maps between the domain CheckoutRequest and the network CheckoutRequestDTO by copying each of
 * the ten fields under the same name, so neither side adds, drops or transforms data.
 */
package com.selvoro.globovendassdk.core.data.checkout

import com.selvoro.globovendassdk.core.domain.checkout.CheckoutRequest

/**
 * The repository calls this before passing the request to the service; currentProduct is the only
 * field the DTO allows to be null.
 */
fun CheckoutRequest.convertToDto(): CheckoutRequestDTO {
    return CheckoutRequestDTO(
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

/**
 * The reverse mapping: applying convertToDto and then this copies every field back unchanged.
 */
fun CheckoutRequestDTO.convertToModel(): CheckoutRequest {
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
