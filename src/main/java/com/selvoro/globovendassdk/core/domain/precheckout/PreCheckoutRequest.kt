/*
 * Builds a pre-checkout request from a user profile. build hands the user to two mapping
 * extensions: one copies documents, address, phones and personal data into a FormRegister, the
 * other wraps product, origin, source and tokens into a CreateSubscription. Both extensions take a
 * nullable user and read it only through safe calls, so missing user data becomes null fields or
 * an empty id.
 */
package com.selvoro.globovendassdk.core.domain.precheckout

import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken

/**
 * formRegister is nullable while createSubscription is required.
 */
data class PreCheckoutRequest(
    val formRegister: FormRegister?,
    val createSubscription: CreateSubscription,
) {
    companion object {
        /**
         * geoCountry goes only into the form, and sourceIdentity here replaces the "mobile"
         * default of CreateSubscription.
         */
        fun build(user: User,
                  productId: String,
                  geoCountry: String,
                  originId: String,
                  sourceIdentity: String,
                  currentTokens: List<CurrentToken>
        ) = PreCheckoutRequest(
            formRegister = user.toFormRegisterV2(geoCountry = geoCountry),
            createSubscription = user.getCreateSubscriptionV2(
                skuProductId = productId,
                originId = originId,
                sourceIdentity = sourceIdentity,
                currentTokens = currentTokens
            )

        )
    }
}

/**
 * A null user produces an empty id, not null. optInContract is always sent as true, whatever the
 * platform.
 */
internal fun User?.getCreateSubscriptionV2(
    skuProductId: String,
    originId: String?,
    sourceIdentity: String,
    currentTokens: List<CurrentToken>
) = CreateSubscription(
    obdeRix = this?.obdeRix.orEmpty(),
    originId = originId,
    skuProductId = skuProductId,
    sourceIdentity = sourceIdentity,
    optInContract = true,
    currentTokens = currentTokens
)

/**
 * A null user, or a missing address, phones or siscoserv, gives null for the fields read through
 * it; cpf is taken from docNumber, and a city or state ibgeId of 0 is sent as null.
 */
internal fun User?.toFormRegisterV2(geoCountry: String?) = FormRegister(
    cpf = this?.docNumber,
    nif = this?.siscoserv?.nif,
    neighborhood = this?.address?.neighborhood,
    zipCode = this?.address?.zipCode,
    city = this?.address?.city?.ibgeId.verifyIbgeIdV2(),
    addressComplementaryInfo = this?.address?.address2,
    birthDate = this?.birthDate,
    ddd = this?.phones?.dddCellPhone,
    address = this?.address?.address1,
    siscoservAddress = this?.siscoserv?.address,
    addressState = this?.address?.state?.ibgeId.verifyIbgeIdV2(),
    fullName = this?.fullName,
    number = this?.address?.number,
    geoCountry = geoCountry,
    siscoservCountry = this?.siscoserv?.country,
    cellNumber = this?.phones?.cellPhone,
    gender = this?.gender,
    email = this?.email
)

// Only positive IBGE ids are valid; anything else is sent as null.
private fun Int?.verifyIbgeIdV2(): Int? = takeIf { it != null && it > 0 }
