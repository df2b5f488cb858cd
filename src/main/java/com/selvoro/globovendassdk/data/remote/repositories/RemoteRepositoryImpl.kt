/*
 * Implements the remote repository by forwarding each call to one dedicated data source, in most
 * cases with the arguments unchanged. The eligibility, pre-checkout and checkout methods first
 * assemble a request object from their arguments. getColiving also lets its data source store the
 * authenticated user through the local repository. Results come back as Result values whose error
 * side is an InAppMessage for getColiving and the V2 calls, and a ScreenMessage for the rest. The
 * class holds no state beyond the injected collaborators.
 */
package com.selvoro.globovendassdk.data.remote.repositories

import com.selvoro.globovendassdk.data.remote.datasource.AgreementDataSource
import com.selvoro.globovendassdk.data.remote.datasource.AgreementV2DataSource
import com.selvoro.globovendassdk.data.remote.datasource.CheckoutDataSource
import com.selvoro.globovendassdk.data.remote.datasource.CheckoutV2DataSource
import com.selvoro.globovendassdk.data.remote.datasource.CitiesDataSource
import com.selvoro.globovendassdk.data.remote.datasource.ColivingDataSource
import com.selvoro.globovendassdk.data.remote.datasource.EligibilityStoreDataSource
import com.selvoro.globovendassdk.data.remote.datasource.FormDataSource
import com.selvoro.globovendassdk.data.remote.datasource.PlanInformationDataSource
import com.selvoro.globovendassdk.data.remote.datasource.PreCheckoutDataSource
import com.selvoro.globovendassdk.data.remote.datasource.PreCheckoutV2DataSource
import com.selvoro.globovendassdk.data.remote.datasource.StatesDataSource
import com.selvoro.globovendassdk.domain.cache.model.CurrentToken
import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.remote.model.BillingInformation
import com.selvoro.globovendassdk.domain.remote.model.CheckoutRequest
import com.selvoro.globovendassdk.domain.remote.model.City
import com.selvoro.globovendassdk.domain.remote.model.Coliving
import com.selvoro.globovendassdk.domain.remote.model.EligibilityStoreRequest
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.domain.remote.model.State
import com.selvoro.globovendassdk.domain.remote.model.form.Forms
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PrecheckoutModelV2
import com.selvoro.globovendassdk.domain.remote.repositories.RemoteRepository

/**
 * Every collaborator is injected, and the V2 methods use their own data sources alongside the
 * original ones rather than replacing them.
 */
internal class RemoteRepositoryImpl(
    private val localRepository: LocalRepository,
    private val colivingDataSource: ColivingDataSource,
    private val eligibilityStoreDataSource: EligibilityStoreDataSource,
    private val preCheckoutDataSource: PreCheckoutDataSource,
    private val checkoutDataSource: CheckoutDataSource,
    private val planInformationDataSource: PlanInformationDataSource,
    private val statesDataSource: StatesDataSource,
    private val citiesDataSource: CitiesDataSource,
    private val agreementDataSource: AgreementDataSource,
    private val formDataSource: FormDataSource,
    private val preCheckoutV2DataSource: PreCheckoutV2DataSource,
    private val checkoutV2DataSource: CheckoutV2DataSource,
    private val agreementV2DataSource: AgreementV2DataSource
) : RemoteRepository {

    override suspend fun getColiving(): Result<Coliving, InAppMessage> {
        // The lambda passes whatever value the data source hands it to
        // localRepository.saveAuthenticateUser; when, and whether, it runs is decided by the data
        // source.
        return colivingDataSource.getColiving { localRepository.saveAuthenticateUser(it) }
    }

    override suspend fun getEligibilityStore(sku: String, token: String): Result<Unit, ScreenMessage> {
        // sku and token are passed positionally in that order, so swapping them would send the
        // token as the sku.
        val param = EligibilityStoreRequest(sku, token)
        return eligibilityStoreDataSource.getEligibility(param)
    }

    override suspend fun preCheckout(
        user: User?,
        productId: String,
        geoCountry: String,
        originId: String,
        sourceIdentity: String,
        currentTokens: List<CurrentToken>,
    ): Result<PreCheckoutResponse, ScreenMessage> {
        // user may be null and is handed to the factory as is, together with the store identifiers
        // and the list of current tokens.
        val request = PreCheckoutRequest.build(
            user,
            productId,
            geoCountry,
            originId,
            sourceIdentity,
            currentTokens
        )
        return preCheckoutDataSource.precheckout(request)
    }

    override suspend fun checkout(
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
    ): Result<Unit, ScreenMessage> {
        // Arguments are positional and must follow the CheckoutRequest constructor order. Both
        // opt-in slots are filled with the literal true, so the values of isOptInContract and
        // isOptInGlobo never reach the request, while validadoSerasa is passed through as given.
        val request =
            CheckoutRequest(
                obdeRix,
                currentProduct,
                newProduct,
                purchaseToken,
                draftCartId,
                sourceIdentity,
                operationType,
                true,
                true,
                validadoSerasa
            )
        return checkoutDataSource.checkout(request)

    }

    override suspend fun getBasePlanAndOffer(skus: List<String>): Result<List<BillingInformation>, ScreenMessage> {
        // The SKU list is forwarded unchanged; any filtering or handling of an empty list is left
        // to the data source.
        return planInformationDataSource.getBasePlanAndOffer(skus)
    }

    override suspend fun getStates(): Result<List<State>, ScreenMessage> {
        return statesDataSource.getStates()
    }
    override suspend fun getCitiesByState(stateCode: String): Result<List<City>, ScreenMessage> {
        // stateCode is not checked here; an unknown code is handled, or reported as a
        // ScreenMessage, only by the data source.
        return citiesDataSource.getCitiesByState(stateCode)
    }

    override suspend fun getAgreement(skuProductId: String): Result<Agreement, ScreenMessage> {
        return agreementDataSource.getAgreement(skuProductId)
    }

    override suspend fun getForm(productId: String): Result<Forms, ScreenMessage> {
        return formDataSource.getForm(productId)
    }

    override suspend fun preCheckoutV2(
        storeToken: String?,
        storeGeoCountry: String,
        originId: String
    ): Result<PrecheckoutModelV2, InAppMessage> {
        // Unlike preCheckout, the V2 flow needs only the store token, geo country and origin id,
        // and storeToken may be null; errors come back as InAppMessage.
        return preCheckoutV2DataSource.precheckout(storeToken, storeGeoCountry, originId)
    }

    override suspend fun checkoutV2(
        storeToken: String,
        storeGeoCountry: String,
        cartId: String
    ): Result<Unit, InAppMessage> {
        // The V2 checkout identifies the purchase by cartId plus store token and geo country
        // instead of the many fields that checkout sends.
        return checkoutV2DataSource.checkout(storeToken, storeGeoCountry, cartId)
    }

    override suspend fun getAgreementV2(slug: String): Result<Agreement, InAppMessage> {
        // Looks up the agreement by slug rather than by SKU product id, returning the same
        // Agreement model as getAgreement but with an InAppMessage error.
        return agreementV2DataSource.getAgreement(slug)
    }
}
