/*
 * Builds the billing flow parameters for a pre-checkout response. It finds the product details
 * whose id equals the new product's androidSku and picks an offer token, matching base plan and
 * offer first and falling back to base plan alone. If no token is found, it returns an error
 * screen message. Otherwise it wraps the details and token, adds the authenticated user's account
 * id, and for any operation other than BUY attaches subscription update params built from the
 * current product's purchase token and the response's proration mode.
 */
package com.selvoro.globovendassdk.core.domain.purchase

import androidx.compose.foundation.gestures.AccountIdObfuscator
import com.android.billingclient.api.ProductDetails as ProductDetailsDto
import com.selvoro.globovendassdk.core.domain.billinginfo.BillingInformation
import com.selvoro.globovendassdk.core.domain.precheckout.OperationType
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.enuns.MessageTypeEnum
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.billing.ProductDetailsParams
import com.selvoro.globovendassdk.domain.model.billing.SubscriptionUpdateParams
import com.selvoro.globovendassdk.domain.usecases.AuthenticateUserUseCase
import com.selvoro.globovendassdk.domain.usecases.PurchaseUseCase

internal class CreateBillingFlowParamsUseCase(private val authenticateUserUseCase: AuthenticateUserUseCase,private val purchaseUseCase: PurchaseUseCase) {

    suspend operator fun invoke(
        productDetailsList: List<ProductDetailsDto>,
        response: PreCheckoutResponse,
        billingInformation: BillingInformation?,
    ): DataResponse<BillingFlowParams?, ScreenMessage?> {
        // When no product matches, details is null, both selectors return null and the error below
        // is returned.
        val details = productDetailsList.find { product ->
            product.productId == response.newProduct.androidSku
        }

        // A null billingInformation becomes empty strings instead of skipping the match.
        val basePlan = billingInformation?.basePlan ?: ""
        val offer = billingInformation?.offer

        // An exact base plan plus offer match wins: with basePlan "monthly" and offer "promo", the
        // promo token of the monthly plan is chosen before any other monthly offer.
        var offerId = selectOfferTokenWithOffer(
            details,
            basePlan,
            offer ?: ""
        )

        if (offerId == null) {
           // Fallback takes the first offer of the base plan in list order, whatever its offerId.
           offerId = selectOfferTokenWithoutOffer(
                details,
                basePlan
            )
        }

        // Both lookups failed; the user sees error 314-C, whose Portuguese text says something
        // went wrong and the product does not exist.
        if (offerId == null) {
            println("basePlan:${billingInformation?.basePlan} - offerToken:${billingInformation?.offer}")
            return DataResponse.Error(
                ScreenMessage(
                    "314-C",
                    "Ops! Algo deu errado.",
                    "Infelizmente este produto não existe.",
                    null,
                    null,
                    "Continuar",
                    null,
                    null,
                    MessageTypeEnum.ERROR
                )

            )
        }

        // details cannot be null here, since a token is only found through it.
        val billingFlowParams = BillingFlowParams(
            productDetailParamsList = listOf(
                ProductDetailsParams(
                    productDetails = details,
                    offerToken = offerId,
                )
            ))

        // The account id is set only when the value derived from obdeRix is non-blank. With no
        // user, an empty string is passed in.
        val user = authenticateUserUseCase.execute() as AuthenticatedUser?

            AccountIdObfuscator.obfuscate(user?.obdeRix ?: "").apply { if (!isBlank()) { billingFlowParams.obfuscatedAccountId = this}}

        // Any operation other than BUY is treated as a change of an existing subscription.
        if (response.operationType != OperationType.BUY) {
            // A missing current product looks up an empty sku, and a null token is passed on as an
            // empty old purchase token.
            val currentPurchaseToken = purchaseUseCase.getPurchaseToken(response.currentProduct?.androidSku ?: "")
            billingFlowParams.subscriptionUpdateParams =
                SubscriptionUpdateParams(
                    oldPurchaseToken = currentPurchaseToken ?: "",
                    replaceProrationMode = response.prorationMode
                )
        }

        return DataResponse.Success(billingFlowParams)
    }

    /**
     * Returns the token of the first subscription offer matching both ids, or null when details,
     * its offer list or a match is missing.
     */
    internal fun selectOfferTokenWithOffer(
        productDetails: ProductDetailsDto?,
        basePlan:String,
        offerId:String
    ) = productDetails?.subscriptionOfferDetails?.filter {
        it.offerId == offerId && it.basePlanId == basePlan
    }?.map { it.offerToken }?.firstOrNull()

    /**
     * Same lookup as above but ignores the offer id.
     */
    internal fun selectOfferTokenWithoutOffer(
        productDetails: ProductDetailsDto?,
        basePlan:String
    ) = productDetails?.subscriptionOfferDetails?.filter {
        it.basePlanId == basePlan
    }?.map { it.offerToken }?.firstOrNull()

}
