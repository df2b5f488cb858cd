/*
 * Launches a billing flow and turns the purchase updates that follow into one of three callbacks.
 * invoke calls launch on billingUseCase first, then collects onPurchasesUpdated in the given
 * scope. Each emission is sorted by response code: on success the purchase for productId goes to
 * handlerPurchase, on cancel onCanceled runs, and any other code goes to onFailed with that
 * result. handlerPurchase calls onPurchased only for a purchase whose state is PURCHASED.
 */
package com.selvoro.globovendassdk.core.domain.purchase

import com.selvoro.globovendassdk.domain.enuns.BillingResponse
import com.selvoro.globovendassdk.domain.enuns.PurchaseState
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.billing.BillingResult
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.usecases.BillingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class BuyProductUseCase(
    private val billingUseCase: BillingUseCase,
) {
    /**
     * Calls exactly one of the two callbacks; the two failure messages tell a null purchase apart
     * from one in another state, both with code 999.
     */
    internal fun handlerPurchase(
        purchase: Purchase?,
        onPurchased: (Purchase) -> Unit,
        onFailed: (BillingResult) -> Unit,
    ) {
        if (purchase != null) {
            if (purchase.purchaseState == PurchaseState.PURCHASED.purchaseState) {
                onPurchased(purchase)
            } else {
                onFailed(
                    BillingResult(
                        999,
                        "[BUY-PRODUCT-USE-CASE] - Purchase is not PURCHASED "
                    )
                )
            }
        } else {
            onFailed(
                BillingResult(
                    999,
                    "[BUY-PRODUCT-USE-CASE] - The purchase is null or empty"
                )
            )
        }
    }

    /**
     * Returns once collection has started, not when a result arrives; the callbacks run later
     * inside coroutineScope.
     */
    suspend operator fun invoke(
        activity: Any,
        productId: String,
        billingFlowParams: BillingFlowParams,
        coroutineScope: CoroutineScope,
        onPurchased: (Purchase) -> Unit,
        onCanceled: () -> Unit,
        onFailed: (BillingResult) -> Unit,
    ) {
        billingUseCase.launch(activity, billingFlowParams)

        // Only errors from subscribing and launchIn reach this catch; an exception from launch
        // propagates to the caller, and one raised inside onEach is handled by coroutineScope.
        try {
            // Every emission is handled, so one call can fire callbacks more than once while the
            // scope stays active.
            billingUseCase.onPurchasesUpdated
                .onEach { purchasesUpdated ->
                    if (purchasesUpdated.billingResult.responseCode == BillingResponse.SUCCESS.billingResponse) {
                        // Takes the first purchase whose products include productId; a null list
                        // or no match yields null, which handlerPurchase reports as a failure.
                        val purchaseResult = purchasesUpdated.purchases
                            ?.firstOrNull { purchase ->
                                purchase.products.contains(productId)
                            }
                        handlerPurchase(
                            purchaseResult,
                            onPurchased,
                            onFailed
                        )
                    } else if (purchasesUpdated.billingResult.responseCode == BillingResponse.CANCELLED.billingResponse) {
                        onCanceled()
                    } else {
                        onFailed(purchasesUpdated.billingResult)
                    }
                }
                .launchIn(coroutineScope)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Reports code 0 with the exception's text.
            onFailed(
                BillingResult(
                    0,
                    "[BUY-PRODUCT-USE-CASE] - $ex"
                )
            )
        }
    }

}
