/*
 * Maps pre-checkout types between the domain layer and the DTOs exchanged with the sales service.
 * Outgoing requests go through PreCheckoutRequest.convertToDto, which calls the form and
 * subscription converters; the subscription converter in turn converts the token list. Incoming
 * responses go through PreCheckoutResponseDTO.convertToModel, which converts each product. Fields
 * are copied one to one, except that toNull clears four blank form strings.
 */
package com.selvoro.globovendassdk.core.data.precheckout

import com.selvoro.globovendassdk.core.domain.precheckout.CreateSubscription
import com.selvoro.globovendassdk.core.domain.precheckout.FormRegister
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.core.domain.precheckout.Product
import com.selvoro.globovendassdk.data.dto.elegible.CurrentTokenDTO
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken

/**
 * formRegister is optional and stays null when absent, while createSubscription is always
 * converted.
 */
fun PreCheckoutRequest.convertToDto(): PreCheckoutRequestDTO {
    return PreCheckoutRequestDTO(
        formRegister = formRegister?.convertToDto(),
        formCreateSubscription = createSubscription.convertToDto(),
    )
}

fun ProductDTO.convertToModel(): Product {
    return Product(
        code = code,
        androidSku = androidSku,
        period = period,
        name = name,
        dom = dom,
        endOffer = endOffer,
        price = price,
        fullPrice = fullPrice,
        internationalProduct = internationalProduct
    )
}

/**
 * Only birthDate, fullName, gender and email pass through toNull, and the casts back to String?
 * hold because those inputs are strings or null. Other strings, such as cpf, are sent even when
 * blank.
 */
fun FormRegister.convertToDto(): FormRegisterDTO {
    return FormRegisterDTO(
        cpf = cpf,
        nif = nif,
        neighborhood = neighborhood,
        zipCode = zipCode,
        city = city,
        addressComplementaryInfo = addressComplementaryInfo,
        birthDate = birthDate.toNull() as String?,
        ddd = ddd,
        address = address,
        siscoservAddress = siscoservAddress,
        addressState = addressState,
        fullName = fullName.toNull() as String?,
        number = number,
        geoCountry = geoCountry,
        siscoservCountry = siscoservCountry,
        cellNumber = cellNumber,
        gender = gender.toNull() as String?,
        email = email.toNull() as String?,
    )
}

/**
 * currentProduct may be missing and then maps to null, while newProduct is converted
 * unconditionally.
 */
fun PreCheckoutResponseDTO.convertToModel(): PreCheckoutResponse {
    return PreCheckoutResponse(
        currentProduct = currentProduct?.convertToModel(),
        newProduct = newProduct.convertToModel(),
        operationType = operationType,
        prorationMode = prorationMode,
        draftCartId = draftCartId,
        isValidadoSerasa = isValidadoSerasa,
        isOptInGlobo = isOptInGlobo
    )
}

/**
 * Keeps the order and size of the list, so an empty list yields an empty list.
 */
fun List<CurrentToken>.convertToDto(): List<CurrentTokenDTO> {
    return map { CurrentTokenDTO(sku = it.sku, currentToken = it.currentToken) }
}

fun CreateSubscription.convertToDto(): CreateSubscriptionDTO {
    return CreateSubscriptionDTO(
        obdeRix = obdeRix,
        optInContract = optInContract,
        skuProductId = skuProductId,
        originId = originId,
        sourceIdentity = sourceIdentity,
        currentTokens = currentTokens.convertToDto(),
    )
}

// Blank strings become null; other values pass through unchanged
fun Any?.toNull(): Any? {
    // For "  " the predicate is false and takeIf returns null; for "abc" or 0 it returns the value
    // itself.
    return this.takeIf { !(this == null || (this is String && this.isBlank())) }
}
