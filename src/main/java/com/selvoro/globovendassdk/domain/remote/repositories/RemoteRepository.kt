/*
 * Contract for the backend calls behind the purchase flow: forms, store eligibility, pre-checkout
 * and checkout, states and cities, coliving, agreements and base plan and offer lookup. Each call
 * suspends and returns a Result. The error side is a ScreenMessage for most calls, but an
 * InAppMessage for the V2 calls and getColiving. Callers must branch on Success or Error to get
 * either the payload or the message to show.
 */
package com.selvoro.globovendassdk.domain.remote.repositories

import com.selvoro.globovendassdk.domain.cache.model.CurrentToken
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.remote.model.BillingInformation
import com.selvoro.globovendassdk.domain.remote.model.City
import com.selvoro.globovendassdk.domain.remote.model.Coliving
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.domain.remote.model.State
import com.selvoro.globovendassdk.domain.remote.model.form.Forms
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PrecheckoutModelV2

internal interface RemoteRepository {
    /**
     * Returns the Forms for a product; DecisionFlowByFormUseCaseImpl uses them to decide whether
     * the form step is shown or skipped.
     */
    suspend fun getForm(
        productId: String
    ): com.selvoro.globovendassdk.domain.model.Result<Forms, ScreenMessage>

    suspend fun getEligibilityStore(
        sku: String,
        token: String
    ): com.selvoro.globovendassdk.domain.model.Result<Unit, ScreenMessage>

    /**
     * The user is nullable, and sourceIdentity defaults to "mobile", so callers that omit it send
     * that value.
     */
    suspend fun preCheckout(
        user: User?,
        productId: String,
        geoCountry: String,
        originId: String,
        sourceIdentity: String = "mobile",
        currentTokens: List<CurrentToken>
    ): com.selvoro.globovendassdk.domain.model.Result<PreCheckoutResponse, ScreenMessage>

    /**
     * The V2 pre-checkout takes only a nullable store token, the store country and the origin, and
     * reports failures as InAppMessage.
     */
    suspend fun preCheckoutV2(
        storeToken: String?,
        storeGeoCountry: String,
        originId: String
    ): com.selvoro.globovendassdk.domain.model.Result<PrecheckoutModelV2, InAppMessage>

    /**
     * Succeeds with Unit, so the caller learns only whether checkout went through; the three
     * Boolean flags are passed along as they stand.
     */
    @Suppress("LongParameterList")
    suspend fun checkout(
        obdeRix: String,
        currentProduct: String?,
        newProduct: String,
        purchaseToken: String,
        draftCartId: String,
        sourceIdentity: String,
        operationType: String,
        isOptInContract: Boolean,
        isOptInGlobo: Boolean,
        validadoSerasa: Boolean,
    ): com.selvoro.globovendassdk.domain.model.Result<Unit, ScreenMessage>

    /**
     * Unlike checkout, the store token is required here and the cart is identified by cartId
     * alone.
     */
    @Suppress("LongParameterList")
    suspend fun checkoutV2(
        storeToken: String,
        storeGeoCountry: String,
        cartId: String
    ): com.selvoro.globovendassdk.domain.model.Result<Unit, InAppMessage>

    suspend fun getCitiesByState(stateCode: String): com.selvoro.globovendassdk.domain.model.Result<List<City>, ScreenMessage>

    suspend fun getStates(): com.selvoro.globovendassdk.domain.model.Result<List<State>, ScreenMessage>

    suspend fun getColiving(): com.selvoro.globovendassdk.domain.model.Result<Coliving, InAppMessage>

    suspend fun getAgreement(skuProductId: String): com.selvoro.globovendassdk.domain.model.Result<Agreement, ScreenMessage>

    /**
     * Takes a list of SKUs and returns a single BillingInformation list; RequestProductDetailsImpl
     * matches entries back to products by sku rather than by position.
     */
    suspend fun getBasePlanAndOffer(
        skus: List<String>
    ): com.selvoro.globovendassdk.domain.model.Result<List<BillingInformation>, ScreenMessage>

    suspend fun getAgreementV2(slug: String): com.selvoro.globovendassdk.domain.model.Result<Agreement, InAppMessage>
}
