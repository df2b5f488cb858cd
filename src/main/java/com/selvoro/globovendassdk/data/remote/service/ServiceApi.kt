/*
 * Declares the backend's Retrofit endpoints as suspend functions returning Response, so non-2xx
 * statuses come back as values for the caller, such as makeRequest, to inspect rather than as
 * HttpException. Agreement, form and city lookups fill path segments. Checkout, precheckout,
 * eligibility and notification calls post JSON bodies. The toggle lookups send query strings.
 */
package com.selvoro.globovendassdk.data.remote.service

import com.selvoro.globovendassdk.data.remote.model.AgreementDTO
import com.selvoro.globovendassdk.data.remote.model.BillingInformationDTO
import com.selvoro.globovendassdk.data.remote.model.CheckoutRequestDTO
import com.selvoro.globovendassdk.data.remote.model.CheckoutRequestV2DTO
import com.selvoro.globovendassdk.data.remote.model.EligibilityStoreRequestDTO
import com.selvoro.globovendassdk.data.remote.model.NotificationTapumeDTO
import com.selvoro.globovendassdk.data.remote.model.StatesDTO
import com.selvoro.globovendassdk.data.remote.model.ToggleResponse
import com.selvoro.globovendassdk.data.remote.model.city.CitiesDTO
import com.selvoro.globovendassdk.data.remote.model.coliving.ColivingDTO
import com.selvoro.globovendassdk.data.remote.model.form.FormsDTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.PreCheckoutRequestDTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.PreCheckoutResponseDTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.PrecheckoutRequestV2DTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.PrecheckoutResponseV2DTO
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with "/", so Retrofit resolves it from the root of the base URL's host and
 * drops any path the base URL carries.
 */
interface ServiceApi {
    @GET("/{productSku}/agreement")
    suspend fun agreement(
        @Path("productSku") productSku: String,
    ): Response<AgreementDTO>

    @GET("/v2/contract/{slug}")
    suspend fun agreementV2(
        @Path("slug") slug: String,
    ): Response<AgreementDTO>

    /**
     * Response<Void> always has a null body on success, so only the status carries meaning.
     * checkoutV2 uses Unit, which Retrofit's built-in converter turns into a non-null Unit body.
     */
    @POST("/checkout")
    suspend fun checkout(
        @Body request: CheckoutRequestDTO,
    ): Response<Void>

    @POST("/v2/checkout")
    suspend fun checkoutV2(
        @Body request: CheckoutRequestV2DTO,
    ): Response<Unit>

    @POST("/eligibilitystore/check")
    suspend fun eligibilityStore(
        @Body dto: EligibilityStoreRequestDTO
    ): Response<Void>

    /**
     * Leaving out the argument sends the default feature name as nameFeature.
     */
    @GET("/feature-toggle/searchWithParams")
    suspend fun featureToggle(
        @Query("nameFeature") nameFeature: String = "feature.inapp.sdk.google"
    ): Response<ToggleResponse>

    @GET("/v2/coliving")
    suspend fun fetchColiving(): Response<ColivingDTO>

    @GET("/form/{productSku}")
    suspend fun form(
        @Path("productSku") productSku: String,
    ): Response<FormsDTO>

    /**
     * A List query sends one sku parameter per element, so two entries a and b give sku=a&sku=b,
     * and an empty list sends no sku parameter.
     */
    @GET("/feature-toggle/googleSkuToggle")
    suspend fun getBasePlanAndOffer(
        @Query("sku") sku: List<String>
    ): Response<List<BillingInformationDTO>>

    @GET("/cities/{state}")
    suspend fun getCitiesByState(
        @Path("state") state: String
    ): Response<CitiesDTO>

    @GET("/states")
    suspend fun getStates(): Response<StatesDTO>

    @POST("/notification/tapume")
    suspend fun notificationTapume(
        @Body request: NotificationTapumeDTO
    ): Response<Void>

    @POST("/precheckout")
    suspend fun precheckout(
        @Body request: PreCheckoutRequestDTO
    ): Response<PreCheckoutResponseDTO>

    @POST("/v2/precheckout")
    suspend fun precheckoutV2(
        @Body request: PrecheckoutRequestV2DTO
    ): Response<PrecheckoutResponseV2DTO>
}
