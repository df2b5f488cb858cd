/*
 * Converts between domain models and the Room entities the SDK caches, in both directions. Most
 * writes to an entity replace null strings with empty ones, so a round trip does not restore the
 * nulls. The pre-checkout response is the one conversion that stores nested Product objects as
 * JSON text through Gson and parses them back when it is read.
 */
package com.selvoro.globovendassdk.core.data.cache

import com.selvoro.globovendassdk.core.data.cache.entity.AuthenticateUserEntity
import com.selvoro.globovendassdk.core.data.cache.entity.DraftCartCartEntity
import com.selvoro.globovendassdk.core.data.cache.entity.InstanceIdEntity
import com.selvoro.globovendassdk.core.data.cache.entity.PreCheckoutResponseEntity
import com.selvoro.globovendassdk.core.data.cache.entity.SessionEntity
import com.selvoro.globovendassdk.core.data.cache.entity.TokenEntity
import com.selvoro.globovendassdk.core.domain.cache.model.Token
import com.selvoro.globovendassdk.core.domain.precheckout.OperationType
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.core.domain.precheckout.Product
import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.InstanceId
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart
import com.google.gson.Gson

internal fun AuthenticatedUser.convertToEntity() = AuthenticateUserEntity(
    glbId = glbId.orEmpty(),
    obdeRix = obdeRix.orEmpty(),
    email = email.orEmpty(),
    name = name.orEmpty()
)

/**
 * The entity has no access token, so every user rebuilt from the cache gets accessToken set to "".
 */
internal fun AuthenticateUserEntity.convertToModel() = AuthenticatedUser(
    glbId = this.glbId,
    accessToken = "",
    obdeRix = this.obdeRix,
    email = this.email,
    name = this.name
)

internal fun SessionEntity.convertToModel() = Session(
    originId = this.originId,
    countryGeoLocation = this.countryGeoLocation,
    salesPlatformActive = this.salesPlatformActive,
    sourceIdentity = this.sourceIdentity,
    draftCartId = this.draftCartID,
    newSku = this.newSku,
    salesFlowTrackingId = this.salesFlowTrackingId
)

/**
 * draftCartId is passed through unchanged, unlike the other fields, which default to empty
 * strings.
 */
internal fun Session.convertToEntity() = SessionEntity(
    originId = this.originId.orEmpty(),
    countryGeoLocation = this.countryGeoLocation.orEmpty(),
    salesPlatformActive = this.salesPlatformActive.orEmpty(),
    sourceIdentity = this.sourceIdentity.orEmpty(),
    draftCartID = this.draftCartId,
    newSku = this.newSku.orEmpty(),
    salesFlowTrackingId = this.salesFlowTrackingId.orEmpty()
)

internal fun DraftCartCart.convertToEntity() = DraftCartCartEntity(
    draftCartID = this.draftCartID.orEmpty()
)

internal fun DraftCartCartEntity.convertToModel() = DraftCartCart(
    draftCartID = this.draftCartID,
)

internal fun InstanceId.convertToEntity() = InstanceIdEntity(
    instanceId = this.id
)

internal fun InstanceIdEntity.convertToModel() = InstanceId(
    id = this.instanceId
)

internal fun Token.convertToEntity() = TokenEntity(
     glbid = glbid,
     accessToken = accessToken
)

internal fun TokenEntity.convertToModel() = Token(
    glbid = glbid,
    accessToken = accessToken
)

/**
 * Returns null when no entity is cached. A null currentProduct or newProduct becomes "", and
 * Gson.fromJson returns null for empty input. OperationType.valueOf throws
 * IllegalArgumentException for any text that is not a constant name, including "".
 */
internal fun PreCheckoutResponseEntity?.toModel(): PreCheckoutResponse? {
    return this?.let {
        val gson = Gson()
        PreCheckoutResponse(
            currentProduct = gson.fromJson(it.currentProduct.orEmpty(), Product::class.java),
            newProduct = gson.fromJson(it.newProduct.orEmpty(), Product::class.java),
            operationType = OperationType.valueOf(it.operationType.orEmpty()),
            // A missing proration mode may have been stored as the literal text "null"
            prorationMode = if (!it.prorationMode.isNullOrEmpty() && it.prorationMode != "null")
                ProrationMode.valueOf(it.prorationMode) else null,
            draftCartId = it.draftCartId.orEmpty(),
            isOptInGlobo = it.isOptInGlobo,
            isValidadoSerasa = it.validadoSerasa
        )
    }
}

/**
 * Products are serialized with a fresh Gson instance, and prorationMode is stored by enum name. An
 * absent mode is stored as "", which toModel maps back to null.
 */
internal fun PreCheckoutResponse.convertToEntity() : PreCheckoutResponseEntity {
    val gson = Gson()
    return PreCheckoutResponseEntity(
        currentProduct = gson.toJson(this.currentProduct),
        newProduct = gson.toJson(this.newProduct),
        operationType = this.operationType.value,
        prorationMode = this.prorationMode?.name.orEmpty(),
        draftCartId = this.draftCartId,
        isOptInGlobo = this.isOptInGlobo,
        validadoSerasa = this.isValidadoSerasa
    )
}
