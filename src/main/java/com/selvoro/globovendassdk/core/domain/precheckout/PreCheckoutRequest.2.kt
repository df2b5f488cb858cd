package com.selvoro.globovendassdk.core.domain.precheckout

import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken

/**
 * A null user produces an empty id, not null. iosEnabled is always sent as true, whatever the
 * platform.
 */
internal fun getCreateSubscriptionV2(
    user: User?,
    productId: String?,
    originId: String?,
    sourceIdentity: String?,
    currentTokens: List<CurrentToken>
) = CreateSubscription(
    id = user?.obdeRix.orEmpty(),
    offerId = originId,
    productId = productId,
    sourceIdentity = sourceIdentity,
    iosEnabled = true,
    currentTokens = currentTokens
)

/**
 * A null receiver yields a form with every user field null. geoCountry is still passed through.
 */
internal fun User?.toFormRegisterV2(geoCountry: String?) = FormRegister(
    customerId = this?.docNumber,
    nif = this?.siscoserv?.nif,
    neighborhood = this?.address?.neighborhood,
    zipCode = this?.address?.zipCode,
    cityIbgeId = this?.address?.city?.ibgeId.verifyIbgeIdV2(),
    address2 = this?.address?.address2,
    birthDate = this?.birthDate,
    dddCellPhone = this?.phones?.dddCellPhone,
    address1 = this?.address?.address1,
    geoAddressLine1 = this?.siscoserv?.address,
    stateIbgeId = this?.address?.state?.ibgeId.verifyIbgeIdV2(),
    fullName = this?.fullName,
    addressNumber = this?.address?.number,
    geoCountry = geoCountry,
    country = this?.siscoserv?.country,
    cellPhone = this?.phones?.cellPhone,
    gender = this?.gender,
    billingEmail = this?.email
)

// Only positive IBGE ids are valid; anything else is sent as null.
private fun Int?.verifyIbgeIdV2(): Int? = takeIf { it != null && it > 0 }
