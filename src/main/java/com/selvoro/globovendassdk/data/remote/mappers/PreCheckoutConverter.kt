/*
 * Translates pre-checkout data both ways. A domain request becomes a DTO that holds the
 * registration form and the subscription, each converted by its own mapper, and the response DTO
 * becomes a domain model with its products. Four personal fields of the form go through toNull, so
 * blank text reaches the DTO as null, while the other form fields are copied as given. The list of
 * current tokens is mapped entry by entry into cache token DTOs.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.cache.dto.elegible.CurrentTokenDTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.CreateSubscriptionDTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.FormRegisterDTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.PreCheckoutRequestDTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.PreCheckoutResponseDTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.ProductDTO
import com.selvoro.globovendassdk.domain.cache.model.CurrentToken
import com.selvoro.globovendassdk.domain.remote.model.precheckout.CreateSubscription
import com.selvoro.globovendassdk.domain.remote.model.precheckout.FormRegister
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.remote.model.precheckout.Product

/**
 * The registration form is optional and stays null when absent, while the subscription is always
 * converted.
 */
internal fun PreCheckoutRequest.convertToDto() = PreCheckoutRequestDTO(
        formRegister = this.formRegister?.convertToDto(),
        formCreateSubscription = this.createSubscription.convertToDto()
)

/**
 * Only the current product may be absent; the new product is converted without a null check.
 */
internal fun PreCheckoutResponseDTO.convertToModel() = PreCheckoutResponse(
        currentProduct = this.currentProduct?.convertToModel(),
        newProduct = this.newProduct.convertToModel(),
        operationType = this.operationType,
        prorationMode = this.prorationMode,
        draftCartId = this.draftCartId,
        isOptInGlobo = this.isOptInGlobo,
        isValidadoSerasa = this.isValidadoSerasa
)

internal fun ProductDTO.convertToModel(): Product {
    return Product(
            code = this.code,
            androidSku = this.androidSku,
            period = this.period,
            name = this.name,
            dom = this.dom,
            endOffer = this.endOffer,
            price = this.price,
            fullPrice = this.fullPrice,
            internationalProduct = this.internationalProduct
    )
}

internal fun FormRegister.convertToDto(): FormRegisterDTO {
    // toNull returns Any?, so birthDate, fullName, gender and email are cast back to String?; for
    // example a birthDate of three spaces becomes null, while a filled value is sent unchanged.
    // Blank values in the other fields stay blank.
    return FormRegisterDTO(
            cpf = this.cpf,
            nif = this.nif,
            neighborhood = this.neighborhood,
            zipCode = this.zipCode,
            city = this.city,
            addressComplementaryInfo = this.addressComplementaryInfo,
            birthDate = this.birthDate.toNull() as String?,
            ddd = this.ddd,
            address = this.address,
            siscoservAddress = this.siscoservAddress,
            addressState = this.addressState,
            fullName = this.fullName.toNull() as String?,
            number = this.number,
            geoCountry = this.geoCountry,
            siscoservCountry = this.siscoservCountry,
            cellNumber = this.cellNumber,
            gender = this.gender.toNull() as String?,
            email = this.email.toNull() as String?
    )
}

// Blank strings become null; any other value is returned unchanged
internal fun Any?.toNull() = if (this == null || this is String && this.isBlank()) null else this

/**
 * Copies the subscription fields and hands currentTokens to the list mapper below, which keeps
 * their order and count.
 */
internal fun CreateSubscription.convertToDto() = CreateSubscriptionDTO(
        obdeRix = this.obdeRix,
        optInContract = this.optInContract,
        skuProductId = this.skuProductId,
        originId = this.originId,
        sourceIdentity = this.sourceIdentity,
        currentTokens = this.currentTokens.convertToDto()
)

/**
 * Each token DTO is built by position, from sku and then currentToken.
 */
internal fun List<CurrentToken>.convertToDto() = this.map { CurrentTokenDTO(it.sku, it.currentToken) }
