/*
 * Starts a purchase flow and turns the next purchase update into exactly one of three callbacks.
 * invoke launches the flow, reads a debounce interval from remote params (1000 ms by default),
 * then collects onPurchasesUpdated in the caller's scope, handling only the first debounced
 * emission. A successful update is matched to the requested productId and passed to
 * handlerPurchase, which checks the purchase state before reporting success.
 */
package com.selvoro.globovendassdk.domain.billing.usecases

import android.util.Log
import com.selvoro.globovendassdk.domain.billing.BillingResponse
import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams
import com.selvoro.globovendassdk.domain.billing.model.BillingResult
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.billing.repository.GoogleBillingRepository
import com.selvoro.globovendassdk.domain.remote.enuns.PurchaseState
import com.selvoro.globovendassdk.domain.remote.repositories.ParamsConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

internal class BuyProductUseCase(
    private val googleBillingRepository: GoogleBillingRepository,
    private val paramsConfigRepository: ParamsConfigRepository
) {

    /**
     * Calls onPurchased only when a purchase is present and its state equals PURCHASED. A null
     * purchase, for example when no purchase in the update listed the product, or any other state
     * goes to onFailed with a locally built BillingResult using code 999 and a message.
     */
    internal fun handlerPurchase(
        purchase: Purchase?,
        onPurchased: (purchase: Purchase) -> Unit,
        onFailed: (error: BillingResult) -> Unit,
    ) {
        purchase?.let {
            if (purchase.purchaseState == PurchaseState.PURCHASED.purchaseState) {
                onPurchased(purchase)
            } else {
                onFailed(
                    BillingResult(
                        responseCode = 999,
                        debugMessage = "$TAG - Purchase is not PURCHASED "
                    )
                )
            }
        } ?: run {
            onFailed(
                BillingResult(
                    responseCode = 999,
                    debugMessage = "$TAG - The purchase is null or empty"
                )
            )
        }

    }

    /**
     * Returns as soon as the collector is launched, so the callbacks run later inside
     * coroutineScope, at most once. None of them run if that scope is cancelled before an update
     * arrives.
     */
    suspend operator fun invoke(
        activity: Any,
        productId: String,
        billingFlowParams: BillingFlowParams,
        coroutineScope: CoroutineScope,
        onPurchased: (purchase: Purchase) -> Unit,
        onCanceled: () -> Unit,
        onFailed: (error: BillingResult) -> Unit,
    ) {
        googleBillingRepository.launch(activity, billingFlowParams)
        var debounceTime = 1000L
        // Example: params with debounce 500 give 500 ms, while null params or a null debounce keep
        // 1000 ms.
        paramsConfigRepository.getParams()?.debounce?.let { debounceTime = it.toLong() }
        try {
            // Debounce drops any update that is followed by another within debounceTime, so in a
            // rapid burst only the last one is handled. take(1) then ends collection after it.
            googleBillingRepository.onPurchasesUpdated
                .debounce(debounceTime)
                .take(1)
                .onEach { purchasesUpdatedResult ->
                    Log.d("BuyProductUseCase", "[BUY-PRODUCT-USE-CASE]")
                    when (purchasesUpdatedResult.billingResult.responseCode) {

                        BillingResponse.SUCCESS.billingResponse -> {
                            // Takes the first purchase whose products contain productId. A null
                            // purchase list or no match yields null, which handlerPurchase reports
                            // as a failure.
                            val currentPurchase =
                                purchasesUpdatedResult.purchases?.find {
                                    it.products.contains(
                                        productId
                                    )
                                }
                            handlerPurchase(
                                purchase = currentPurchase,
                                onPurchased = onPurchased,
                                onFailed = onFailed
                            )
                        }

                        // Every other response code passes the repository's BillingResult to
                        // onFailed unchanged.
                        BillingResponse.CANCELLED.billingResponse -> onCanceled()

                        else -> onFailed(purchasesUpdatedResult.billingResult)
                    }
                }
                .launchIn(coroutineScope)
        } catch (e: Exception) {
            e.printStackTrace()
            onFailed(
                BillingResult(
                    responseCode = 0,
                    debugMessage = "$TAG - ${Unit}"
                )
            )
        }
    }

    companion object {
        private const val TAG = "[BUY-PRODUCT-USE-CASE]"
    }
}
