/*
 * Declares the BFF endpoints that BFFPlatformClient.service implements through Retrofit. Every
 * function is a suspend call that returns a Response, so callers check the status code and body
 * themselves. Endpoints declared as Response<Void> report only through their status. Each path
 * starts with a slash, so Retrofit resolves it against the root of the host in baseUrl, and any
 * path part of baseUrl is dropped.
 */
package com.selvoro.globovendassdk.data.bff

import com.selvoro.globovendassdk.data.dto.AgreementDTO
import com.selvoro.globovendassdk.data.dto.CheckEmailDTO
import com.selvoro.globovendassdk.data.dto.CheckEmailRequestDTO
import com.selvoro.globovendassdk.data.dto.CheckoutRequestDTO
import com.selvoro.globovendassdk.data.dto.CityDTO
import com.selvoro.globovendassdk.data.dto.FormsResponseDTO
import com.selvoro.globovendassdk.data.dto.QuerySubscriptionRequestDTO
import com.selvoro.globovendassdk.data.dto.QuerySubscriptionResponseDTO
import com.selvoro.globovendassdk.data.dto.StateDTO
import com.selvoro.globovendassdk.data.dto.SubscriptionConfirmationRequestDTO
import com.selvoro.globovendassdk.data.dto.UserDTO
import com.selvoro.globovendassdk.data.dto.elegible.EligibleDTO
import com.selvoro.globovendassdk.data.dto.elegible.EligibleRequestDTO
import com.selvoro.globovendassdk.data.dto.precheckout.PreCheckoutRequestDTO
import com.selvoro.globovendassdk.data.dto.precheckout.PreCheckoutResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BFFServiceApi {
    @GET("/google/{sku_product_id}/agreement")
    suspend fun agreement(@Path("sku_product_id") skuProductId: String): Response<AgreementDTO>

    @GET("/google/{sku_product_id}/forms")
    suspend fun complementaryFormsByProduct(@Path("sku_product_id") skuProductId: String): Response<FormsResponseDTO>

    @GET("/google/address/{country_id}/states")
    suspend fun states(@Path("country_id") countryId: String): Response<List<StateDTO>>

    @GET("/google/address/{state_id}/cities")
    suspend fun citiesByState(@Path("state_id") stateId: String): Response<List<CityDTO>>

    /**
     * The obdeRix argument fills the globo_id path segment.
     */
    @GET("/google/user/obdeRix/{globo_id}/data")
    suspend fun user(@Path("globo_id") obdeRix: String): Response<UserDTO>

    /**
     * The email goes into the URL path, and Retrofit encodes it as a path segment; the answer is
     * carried only by the status code.
     */
    @GET("/google/users/{email}/exists")
    suspend fun emailExists(@Path("email") email: String): Response<Void>

    @POST("/google/purchase/check/email")
    suspend fun checkEmail(@Body input: CheckEmailRequestDTO): Response<CheckEmailDTO>

    /**
     * Sends the query as a JSON body and returns the purchase check result.
     */
    @POST("/google/purchase/check")
    suspend fun getPurchase(@Body querySubscriptionInput: QuerySubscriptionRequestDTO): Response<QuerySubscriptionResponseDTO>

    @POST("/google/checkout")
    suspend fun checkout(@Body checkoutRequest: CheckoutRequestDTO): Response<Void>

    @POST("/google/subscription/confirmation")
    suspend fun subscriptionConfirmation(@Body subscriptionInput: SubscriptionConfirmationRequestDTO): Response<Void>

    /**
     * Returns the PreCheckoutResponseDTO for the given request.
     */
    @POST("/google/precheckout")
    suspend fun precheckout(@Body precheckout: PreCheckoutRequestDTO): Response<PreCheckoutResponseDTO>

    /**
     * Uses PUT and reuses PreCheckoutRequestDTO as the body, with obdeRix filling the globo_id
     * segment.
     */
    @PUT("/google/complementary-data/{globo_id}")
    suspend fun updateUser(
        @Path("globo_id") obdeRix: String,
        @Body updateUser: PreCheckoutRequestDTO
    ): Response<Void>

    /**
     * Calls the v2 eligibility check with a JSON body.
     */
    @POST("/google/v2/eligibility/check")
    suspend fun elegible(@Body elegibleResquestDTO: EligibleRequestDTO): Response<EligibleDTO>
}
