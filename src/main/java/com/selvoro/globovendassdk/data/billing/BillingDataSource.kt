/*
 * Wraps the Play Billing client so that each request opens its own connection, runs one call and
 * closes it again. connectFlow builds a fresh client into the shared client field, and
 * connectRetry repeats that until setup succeeds. The query, acknowledge and launch methods call
 * connectRetry before touching the client, and failures come back as results with code 999.
 * Purchase outcomes reach onPurchasesUpdated and are re-emitted on a shared flow.
 * billingFlowInProcess is set after a successful launch, so onResume re-queries subscriptions when
 * the flow ended without a callback.
 */
package com.selvoro.globovendassdk.data.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.selvoro.globovendassdk.data.dto.billing.PurchasesUpdatedResultDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Wraps one billing client per connection and passes itself to it as the purchase listener. Each
 * query connects, runs one request and then disconnects. The class also observes the lifecycle so
 * that onResume can re-query purchases.
 */
class BillingDataSource(
    private val context: Context,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
): PurchasesUpdatedListener, DefaultLifecycleObserver {

    /**
     * Replaced by every connectFlow call, so it always points at the most recent client; reading
     * it before the first connect throws UninitializedPropertyAccessException.
     */
    private lateinit var client: BillingClient
    /**
     * With no replay and one buffer slot, a value emitted while nobody collects is lost, and late
     * collectors never see earlier results.
     */
    private val _onPurchasesUpdated =
        MutableSharedFlow<PurchasesUpdatedResultDTO>(0, 1)
    val onPurchasesUpdated: SharedFlow<PurchasesUpdatedResultDTO> = _onPurchasesUpdated.asSharedFlow()
    /**
     * Set to true after a successful launch and back to false by onPurchasesUpdated or onResume;
     * onResume checks it.
     */
    internal val billingFlowInProcess: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private fun billingClient(): BillingClient {
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // Registers this object as the purchase listener, so purchase results from any client
        // built here arrive in onPurchasesUpdated.
        return BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    }

    private suspend fun connect(): Boolean {
        // Takes the first setup outcome and then cancels the flow.
        return connectFlow().first()
    }

    /**
     * Connects once and, on failure, retries with a short pause between attempts.
     */
    internal suspend fun connectRetry(): Boolean {
        // Worst case: one initial attempt plus NUMBER_RETRIES + 1 = 4 retries, so 5 attempts and 2
        // seconds of pauses before giving up.
        if (!connect()) {
            repeat(NUMBER_RETRIES + 1) {
                delay(500L)
                // Ends the failed client before connectFlow builds a replacement.
                disconnect()
                if (connect()) {
                    return true
                }
            }
            return false
        }

        return true
    }

    /**
     * Code used by every locally built failure result, which keeps those results apart from codes
     * reported by the billing service.
     */
    internal fun getConnectionErrorCode() = 999

    /**
     * Acknowledges a purchased item.
     */
    suspend fun acknowledge(purchase: Purchase): BillingResult {
        return withContext(Dispatchers.IO) {
            var billingResult = createBillingResult(
                "PurchaseState is not PURCHASED or Connect Billing Failed",
                getConnectionErrorCode()
            )

            val purchaseState = purchase.purchaseState

            // Only a PURCHASED purchase is acknowledged; a pending one returns the 999 result
            // without any connection attempt.
            val connected = if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                connectRetry()
            } else {
                false
            }

            if (connected) {
                billingResult = startAcknowledgePurchase(purchase)
            }
            // Runs on every path, including after a failed or skipped connection.
            disconnect()

            return@withContext billingResult
        }
    }

    internal suspend fun startAcknowledgePurchase(purchase: Purchase): BillingResult {
        // An acknowledged purchase gets code 0 without contacting the service.
        if (!purchase.isAcknowledged) {
            // The builder throws when the purchase has no token.
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // Suspends until the service answers.
            return client.acknowledgePurchase(params)
        }
        return createBillingResult("Acknowledged is OK", 0)
    }

    internal fun createBillingResult(debugMessage: String, responseCode: Int): BillingResult {
        return BillingResult.newBuilder()
            .setResponseCode(responseCode)
            .setDebugMessage(debugMessage)
            .build()
    }

    /**
     * Answered by the connected client; any code other than OK means the feature is not supported.
     */
    fun isFeatureSupported(subscriptions: String): BillingResult {
        // The client is not connected by this method, so the answer depends on the state of
        // whichever client the last connect left behind.
        return client.isFeatureSupported(subscriptions)
    }

    suspend fun launch(activity: Activity, params: BillingFlowParams) {
        // The connection is left open on success because the purchase result arrives later on this
        // client's listener; onPurchasesUpdated closes it.
        val connected = connectRetry()

        if (connected) {
            val billingResult = launchBillingFlow(activity, params)

            // A non-OK launch result is neither emitted nor flagged, so the caller learns nothing
            // about it through the flow.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "[LAUNCH] - billingFlowInProcess is true...")
                externalScope.launch {
                    billingFlowInProcess.emit(true)
                }
            }
        } else {
            // A connection failure is reported through the same flow as real purchase results,
            // with a null purchase list.
            externalScope.launch {
                _onPurchasesUpdated.emit(
                    PurchasesUpdatedResultDTO(
                        createBillingResult("Connect Billing Failed in Launch Flow", getConnectionErrorCode()),
                        null
                    )
                )
            }
        }
    }

    /**
     * Builds the buy intent for the given params and starts the billing flow UI.
     */
    private fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The purchase outcome arrives later through onPurchasesUpdated, not through this return
        // value.
        return client.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Closes the connection that launch left open.
        disconnect()
        // Emission runs in externalScope because this callback is not a suspend function.
        externalScope.launch {
            // Cleared first so that a later onResume does not re-query purchases for a flow that
            // has already reported.
            billingFlowInProcess.emit(false)
            Log.d(
                TAG,
                "[ON-PURCHASES-UPDATED] - billingFlowInProcess is false..."
            )
            _onPurchasesUpdated.emit(
                PurchasesUpdatedResultDTO(
                    billingResult,
                    purchases
                )
            )
        }
    }

    @Deprecated(message = "Use queryProductDetailsAsync")
    suspend fun querySkuDetails(skus: List<String>, skuType: String): SkuDetailsResult {
        return withContext(Dispatchers.IO) {
            // Returned unchanged when the connection fails: code 999 and an empty list.
            var result: SkuDetailsResult = SkuDetailsResult(
                createBillingResult(
                    "Connect QuerySkuDetails Failed",
                    getConnectionErrorCode()
                ),
                ArrayList()
            )

            val connected = connectRetry()

            if (connected) {
                // The list is copied into an ArrayList before it goes to the builder.
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(ArrayList(skus))
                    .setType(skuType)
                    .build()
                result = client.querySkuDetails(params)
            }
            disconnect()

            return@withContext result
        }
    }

    suspend fun queryPurchasesAsync(productType: String): PurchasesResult {
        return withContext(Dispatchers.IO) {
            // Fallback result for a failed connection: code 999 and no purchases.
            var result = PurchasesResult(
                createBillingResult(
                    "Connect QueryPurchasesAsync Failed",
                    getConnectionErrorCode()
                ),
                ArrayList()
            )

            val connected = connectRetry()

            if (connected) {
                result = client.queryPurchasesAsync(productType)
            }
            disconnect()

            return@withContext result
        }
    }

    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        return withContext(Dispatchers.IO) {
            // Fallback with code 999 and a null details list; its message names QuerySkuDetails
            // even on this path.
            var result = ProductDetailsResult(
                createBillingResult(
                    "Connect QuerySkuDetails Failed",
                    getConnectionErrorCode()
                ),
                null
            )

            val connected = connectRetry()

            if (connected) {
                result = client.queryProductDetails(params)
            }
            disconnect()

            return@withContext result
        }
    }

    /**
     * Handles the case where the user returns to the app while billingFlowInProcess is still true,
     * that is, after a successful launch with no purchase callback yet.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (billingFlowInProcess.value) {
            externalScope.launch {
                // Cleared before the query so that a second resume does not start another one.
                billingFlowInProcess.emit(false)
                Log.d(
                    TAG,
                    "[ON-RESUME] - billingFlowInProcess is false..."
                )
                // Only subscription purchases are queried here.
                val purchasesResult = queryPurchasesAsync("subs")
                var billingResult = purchasesResult.billingResult
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    // Any non-OK code, including the 999 connection failure, is reported as 999
                    // with its own message, while the purchase list from the query is still
                    // emitted.
                    billingResult = createBillingResult("queryPurchasesAsync is not ok in onResume", 999)
                }
                _onPurchasesUpdated.emit(
                    PurchasesUpdatedResultDTO(
                        billingResult,
                        purchasesResult.purchasesList
                    )
                )
            }
        }
    }

    /**
     * Creates a new billing client and emits whether its setup succeeded.
     */
    private suspend fun connectFlow(): Flow<Boolean> = callbackFlow {
        // Every call builds a new client, so a connection is never reused across requests.
        client = billingClient()
        if (client.isReady) {
            trySend(true)
            return@callbackFlow
        }

        val listener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Sends through trySend because the listener callbacks do not suspend.
                    trySend(true)
                } else {
                    trySend(false)
                }
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect reported before setup finishes counts as a failed attempt.
                trySend(false)
            }
        }

        client.startConnection(listener)

        // Keeps the flow open until first() cancels it after the first value; the close block
        // releases nothing.
        awaitClose { }
    }

    internal fun disconnect(){
        // Acts only on the client currently held in the field.
        client.endConnection()
    }

    companion object {
        private const val TAG = "BillingDataSource"
        /**
         * Used as NUMBER_RETRIES + 1 in connectRetry, giving four retries after the first attempt.
         */
        private const val NUMBER_RETRIES = 3

        private var sInstance: BillingDataSource? = null

        /**
         * Only the first call's context is kept; the context passed to any later call is ignored
         * once the instance exists.
         */
        fun getInstance(context: Context): BillingDataSource =
             sInstance ?: synchronized(this) {
                sInstance ?: BillingDataSource(context)
                    .also { sInstance = it }
            }
    }
}
