/*
 * Retrofit endpoints of the sales backend, written as suspend functions that each return a raw
 * Retrofit Response. A non-2xx status therefore comes back as a Response instead of an
 * HttpException, so callers read the status code and error body themselves. Every path starts with
 * "/", so Retrofit resolves it against the host root of the base URL and drops any path segment
 * the base URL has.
 */
package com.selvoro.globovendassdk.core.data.bff

import com.selvoro.globovendassdk.core.data.billinginfo.BillingInformationDTO
import com.selvoro.globovendassdk.core.data.checkout.CheckoutRequestDTO
import com.selvoro.globovendassdk.core.data.city.CitiesDTO
import com.selvoro.globovendassdk.core.data.coliving.ColivingDTO
import com.selvoro.globovendassdk.core.data.eligibilitystore.EligibilityStoreRequestDTO
import com.selvoro.globovendassdk.core.data.email.NotificationTapumeDTO
import com.selvoro.globovendassdk.core.data.form.FormsDTO
import com.selvoro.globovendassdk.core.data.precheckout.PreCheckoutRequestDTO
import com.selvoro.globovendassdk.core.data.precheckout.PreCheckoutResponseDTO
import com.selvoro.globovendassdk.core.data.state.StatesDTO
import com.selvoro.globovendassdk.data.dto.AgreementDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface SalesServiceApi {

    @GET("/{productSku}/coliving")
    suspend fun coliving(@Path("productSku") productSku: String): Response<ColivingDTO>

    @GET("/{productSku}/agreement")
    suspend fun agreement(@Path("productSku") productSku: String): Response<AgreementDTO>

    @GET("/form/{productSku}")
    suspend fun form(@Path("productSku") productSku: String): Response<FormsDTO>

    /**
     * Response<Void> carries no body, so callers can only act on the status code and the error
     * body.
     */
    @POST("/eligibilitystore/check")
    suspend fun eligibilityStore(
        @Body dto: EligibilityStoreRequestDTO
    ): Response<Void>

    @POST("/precheckout")
    suspend fun precheckout(
        @Body request: PreCheckoutRequestDTO
    ): Response<PreCheckoutResponseDTO>

    @POST("/checkout")
    suspend fun checkout(
        @Body request: CheckoutRequestDTO
    ): Response<Void>

    @GET("/cities/{state}")
    suspend fun getCitiesByState(
        @Path("state") state: String?
    ): Response<CitiesDTO>

    @GET("/states")
    suspend fun getStates(): Response<StatesDTO>

    /**
     * The list is sent as a repeated query parameter: listOf("a", "b") gives ?sku=a&sku=b, and an
     * empty list adds no sku parameter.
     */
    @GET("/feature-toggle/googleSkuToggle")
    suspend fun getBasePlanAndOffer(
        @Query("sku") sku: List<String>
    ): Response<List<BillingInformationDTO>>

    @POST("/notification/tapume")
    suspend fun notificationTapume(
        @Body request: NotificationTapumeDTO
    ): Response<Void>

}
