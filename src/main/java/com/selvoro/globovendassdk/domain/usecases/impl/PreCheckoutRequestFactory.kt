/*
 * Maps a User plus checkout context into a PreCheckoutRequest made of a FormRegister and a
 * CreateSubscription. The request is built purely in memory, with no I/O. Nullable nested user
 * data becomes null fields instead of errors.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.precheckout.CreateSubscription
import com.selvoro.globovendassdk.domain.model.precheckout.FormRegister
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest

object PreCheckoutRequestFactory {

    fun create(
        user: User,
        productId: String,
        countryGeo: String,
        originId: String,
        draftCartId: String,
        sourceIdentity: String
    ): PreCheckoutRequest {
        return PreCheckoutRequest(
            toFormRegister(user, countryGeo),
            getCreateSubscription(
                user,
                productId,
                originId,
                draftCartId,
                sourceIdentity
            )
        )
    }

    /**
     * Only the user's obdeRix comes from the User here; the product, origin, draft cart and source
     * identity come from the caller unchanged.
     */
    private fun getCreateSubscription(
        user: User,
        productId: String,
        originId: String,
        draftCartId: String,
        sourceIdentity: String
    ): CreateSubscription {
        return CreateSubscription(
            user.obdeRix,
            user.optinGlobo ?: false,
            true,
            productId,
            originId,
            draftCartId,
            sourceIdentity,
        )
    }

    private fun toFormRegister(user: User, countryGeo: String): FormRegister {
        // Arguments are positional, so their order must match the FormRegister constructor.
        // Safe-call chains mean a user with no address, siscoserv or phones gets nulls in those
        // slots, and countryGeo comes from the caller, not the user.
        return FormRegister(
            user.docNumber,
            user.siscoserv?.nif,
            user.address?.neighborhood,
            user.address?.zipCode,
            verifyIbgeId(user.address?.city?.ibgeId),
            user.address?.address2,
            user.birthDate,
            user.phones?.dddCellPhone,
            user.address?.address1,
            user.siscoserv?.address,
            verifyIbgeId(user.address?.state?.ibgeId),
            user.fullName,
            user.address?.number,
            countryGeo,
            user.siscoserv?.country,
            user.phones?.cellPhone,
            user.gender,
            user.email
        )
    }

    /**
     * Treats zero, negative or null ids as absent: 35 stays 35, while 0 and -1 become null.
     */
    private fun verifyIbgeId(ibgeId: Int?) = if (ibgeId != null && ibgeId > 0) ibgeId else null
}
