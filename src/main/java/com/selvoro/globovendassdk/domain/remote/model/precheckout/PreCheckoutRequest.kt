/*
 * Builds the pre-checkout request body from an optional user. build passes the user to
 * toFormRegisterV2 to make a FormRegister and to getCreateSubscriptionV2 to make a
 * CreateSubscription. Both helpers accept a null user. The caller's geoCountry, productId,
 * originId, sourceIdentity and tokens pass through unchanged.
 */
package com.selvoro.globovendassdk.domain.remote.model.precheckout

import com.selvoro.globovendassdk.domain.cache.model.CurrentToken
import com.selvoro.globovendassdk.domain.model.User

/**
 * formRegister is declared nullable, but build always fills it, even when the user is null.
 */
internal data class PreCheckoutRequest(
    val formRegister: FormRegister?,
    val createSubscription: CreateSubscription
) {

    internal companion object {

        /**
         * optInContract is not forwarded, so every request built here keeps its default of true.
         */
        fun build(
            user: User?, productId: String, geoCountry: String,
            originId: String, sourceIdentity: String, currentTokens: List<CurrentToken>
        ): PreCheckoutRequest {
            return PreCheckoutRequest(
                user.toFormRegisterV2(geoCountry),
                user.getCreateSubscriptionV2(productId, originId, sourceIdentity, currentTokens)
            )
        }
    }
}

/**
 * A null user still sends obdeRix as an empty string.
 */
internal fun User?.getCreateSubscriptionV2(
    productId: String,
    originId: String,
    sourceIdentity: String,
    currentTokens: List<CurrentToken>
) =
    CreateSubscription(
        obdeRix = this?.obdeRix ?: "",
        originId = originId,
        skuProductId = productId,
        sourceIdentity = sourceIdentity,
        currentTokens = currentTokens
    )

/**
 * Safe calls flatten the nested address, phone and siscoserv data, so a missing level at any point
 * yields null. City and state ids go through verifyIbgeIdV2; for example, an ibgeId of 0 is sent
 * as null.
 */
internal fun User?.toFormRegisterV2(geoCountry: String) =
    FormRegister(
        cpf = this?.docNumber,
        nif = this?.siscoserv?.nif,
        zipCode = this?.address?.zipCode,
        city = verifyIbgeIdV2(this?.address?.city?.ibgeId),
        addressComplementaryInfo = this?.address?.address2,
        birthDate = this?.birthDate,
        ddd = this?.phones?.dddCellPhone,
        address = this?.address?.address1,
        siscoservAddress = this?.siscoserv?.address,
        addressState = verifyIbgeIdV2(this?.address?.state?.ibgeId),
        fullName = this?.fullName,
        number = this?.address?.number,
        geoCountry = geoCountry,
        siscoservCountry = this?.siscoserv?.country,
        cellNumber = this?.phones?.cellPhone,
        gender = this?.gender,
        email = this?.email,
        neighborhood = this?.address?.neighborhood,
    )

// Only positive IBGE ids are sent; anything else becomes null.
private fun verifyIbgeIdV2(ibgeId: Int?) = ibgeId.takeIf { it?.let { id -> id > 0 } ?: false }
