/*
 * Maps a checkout request between its domain and transfer forms by copying all ten fields one to
 * one, with no renaming, defaulting or validation.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.CheckoutRequestDTO
import com.selvoro.globovendassdk.domain.remote.model.CheckoutRequest

/**
 * Values pass through as they are, so blank or null inputs reach the DTO unchanged; a field added
 * to either type has to be added both here and in the reverse mapper.
 */
internal fun CheckoutRequest.convertToDto() = CheckoutRequestDTO(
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

internal fun CheckoutRequestDTO.convertToModel() = CheckoutRequest(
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
