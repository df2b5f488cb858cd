/*
 * Wraps the Play Billing client to connect, query product details and purchases, acknowledge
 * purchases, launch the purchase flow and show transactional in-app messages, and relays purchase
 * results to collectors through onPurchasesUpdated. Every operation except isFeatureSupported
 * first runs isConnect, which ends any held client, builds a fresh one and retries the connection.
 * Most operations disconnect again when they finish. launch sets billingFlowInProcess to true
 * after a successful launchBillingFlow. Either onPurchasesUpdated or onResume (while the flag is
 * still true) then clears it, sends an analytics event and emits a result. The client field and
 * that flag are the shared state, and getInstance hands out one process-wide instance.
 */
package com.selvoro.globovendassdk.data.billing

import analytics2.EventSender
import analytics2.HorizonEventSender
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
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.selvoro.globovendassdk.data.billing.model.PurchasesUpdatedResultDTO
import com.selvoro.globovendassdk.horizion.EventFactory
import event.Event
import java.text.SimpleDateFormat
import java.util.Date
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
 * With the default scope, coroutines launched for events and emissions run on Dispatchers.Default
 * under a SupervisorJob, so one that throws does not cancel the others.
 */
class GoogleBillingDataSource(
    private val context: Context,
    private val horizonClientWrapper: EventSender,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : PurchasesUpdatedListener,
    DefaultLifecycleObserver {

    /**
     * Volatile because the field is written from IO, Main and Default threads. Between operations
     * it is usually null, since each operation ends with disconnect.
     */
    @Volatile
    private var client: BillingClient? = null

    /**
     * No replay and no buffer: if nobody is collecting, an emitted result is dropped. With
     * collectors present, emit suspends until every collector has taken it.
     */
    private val _onPurchasesUpdated = MutableSharedFlow<PurchasesUpdatedResultDTO>()
    val onPurchasesUpdated: SharedFlow<PurchasesUpdatedResultDTO> = _onPurchasesUpdated.asSharedFlow()

    /**
     * True from a successful launchBillingFlow until onPurchasesUpdated or onResume resets it.
     * onResume reads it to decide whether to re-query purchases.
     */
    private val billingFlowInProcess = MutableStateFlow(value = false)

    // Builds a new client each time; this data source receives the purchase updates.
    private val billingClient: BillingClient
        get() {
            return BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }

    /**
     * Builds a synthetic result so that connection and null-client failures reach callers in the
     * same shape as real billing responses.
     */
    private fun createBillingResult(debugMessage: String, responseCode: Int) = BillingResult.newBuilder()
        .setResponseCode(responseCode)
        .setDebugMessage(debugMessage)
        .build()

    // PurchasesUpdatedResultDTO carries the domain's BillingResult, with the same two fields.
    private fun BillingResult.toDomain() =
        com.selvoro.globovendassdk.domain.billing.model.BillingResult(responseCode, debugMessage)

    /**
     * Ends the held client's connection and clears the field. When the field is already null it
     * only reassigns null, so callers invoke it freely on every exit path.
     */
    private fun disconnect() {
        client?.let { adsManager ->
            adsManager.endConnection()
        }
        client = null
    }

    /**
     * Always drops the current client first, so every call starts from a newly built, unconnected
     * client. Returns true once a connection attempt reports OK.
     */
    private suspend fun isConnect(): Boolean {
        Log.d(TAG, "billingClient is disconnect.")
        disconnect()
        if (client == null) {
            Log.d(TAG, "billingClient was created.")
            client = billingClient
        }

        // This only passes if the freshly built client already reports ready; otherwise the retry
        // loop below does the connecting.
        if (client?.isReady == true) {
            Log.d(TAG, "billingClient is ready.")
            return true
        }

        // At most four attempts, each after a 500 ms pause, so a failing setup costs at least two
        // seconds of delay plus the time each attempt waits for its callback.
        repeat(4) {
            delay(500L)
            // first() takes the first value the listener sends and then cancels the callbackFlow,
            // so any later callback on the same listener goes nowhere.
            val isConnected = startBillingClientConnection().first()
            if (isConnected) {
                Log.d(TAG, "billingClient setup finished.")
                return true
            }
        }
        return false
    }

    /**
     * An already acknowledged purchase short-circuits to a synthetic OK without calling the
     * client. A null client yields an ERROR result instead of an exception.
     */
    private suspend fun startAcknowledgePurchase(purchase: Purchase): BillingResult {
        if (purchase.isAcknowledged) {
            return createBillingResult("Acknowledged is OK", BillingClient.BillingResponseCode.OK)
        }

        return client?.let { billingClient ->

            val aknowledgePurchseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(aknowledgePurchseParams)
        } ?: createBillingResult(
            "billingClient is null in acknowledgePurchase",
            BillingClient.BillingResponseCode.ERROR
        )
    }

    private fun startBillingClientConnection(): Flow<Boolean> {
        // trySend is used because the listener callbacks are not suspending. Each attempt creates
        // a new flow and a new listener.
        return callbackFlow {
            try {
                client?.startConnection(
                    object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                trySend(true)
                            } else {
                                trySend(false)
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            trySend(false)
                        }
                    }
                ) ?: trySend(false)
            } catch (ex: Exception) {
                // A thrown exception is reported as a failed attempt, so isConnect moves on to its
                // next retry.
                Log.d(TAG, "startBillingClientConnection - ${ex.message ?: ""}")
                trySend(false)
            }

            // Keeps the flow open until first() cancels it. There is nothing to unregister, hence
            // the empty block.
            awaitClose { }
        }
    }

    /**
     * Only purchases in PURCHASED state are acknowledged. Pending or unspecified ones get the
     * connection error code without any connection being made, and both branches disconnect before
     * returning.
     */
    suspend fun acknowledge(purchase: Purchase): BillingResult = withContext(Dispatchers.IO) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val result = if (!isConnect()) {
                createBillingResult(
                    "PurchaseState is not PURCHASED or Connect Billing Failed",
                    getConnectionErrorCode()
                )
            } else startAcknowledgePurchase(purchase)
            disconnect()
            return@withContext result
        } else {
            val result = createBillingResult(
                "PurchaseState is not PURCHASED or Connect Billing Failed",
                getConnectionErrorCode()
            )
            disconnect()
            return@withContext result
        }
    }

    /**
     * Runs in the caller's context, not on IO. After a successful launch the client is
     * deliberately left connected, because the purchase outcome arrives through onPurchasesUpdated
     * on this listener, which disconnects.
     */
    suspend fun launch(activity: Activity, params: BillingFlowParams) {
        if (!isConnect()) {
            externalScope.launch {
                val message = "Connect Billing Failed in Launch Flow"
                // The failure result is built but not emitted.
                val result = PurchasesUpdatedResultDTO(
                    billingResult = createBillingResult(
                        message,
                        getConnectionErrorCode()
                    ).toDomain(),
                    purchases = null
                )
            }
        } else {

            val responseCode = client?.launchBillingFlow(activity, params)
            // A null result covers the case where client was cleared between isConnect and this
            // call.
            if (responseCode == null || responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
                externalScope.launch {
                    // The failure result is built but not emitted.
                    val result = PurchasesUpdatedResultDTO(
                        billingResult = createBillingResult(
                            "Connect Billing Failed in Launch Flow",
                            getConnectionErrorCode()
                        ).toDomain(),
                        purchases = null
                    )
                }
            } else {
                // A new formatter per call, using the default locale and time zone, only for the
                // event description.
                val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                val message = "[LAUNCH] - billingFlowInProcess is true..." + simpleDateFormat.format(Date())
                horizonClientWrapper.send(
                    Event(
                        eventId = "billing-event",
                        status = EventFactory.Type.SUCCESS.value,
                        description = message
                    )
                )
                Log.d(TAG, "[LAUNCH] - billingFlowInProcess is true...")
                // The flag is set in a coroutine, so it may still read false for a short moment
                // after launch returns.
                externalScope.launch {
                    billingFlowInProcess.emit(true)
                }
            }
        }
    }

    /**
     * Called by the billing client this data source registered as listener. It disconnects at
     * once, then clears the flag, reports an analytics event and forwards the result and purchases
     * unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        disconnect()
        externalScope.launch {
            billingFlowInProcess.emit(false)
            val dateInMilli = System.currentTimeMillis()
            val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val message = "[ON-PURCHASES-UPDATED-DATASOURCE] - billingFlowInProcess is false..." + simpleDateFormat.format(Date())
            horizonClientWrapper.send(
                Event(
                    eventId = "billing-event",
                    status = EventFactory.Type.SUCCESS.value,
                    description = message
                )
            )
            Log.d(TAG, message + " - " + dateInMilli)
            // Suspends until all current collectors receive the result. It is lost if none is
            // collecting.
            _onPurchasesUpdated.emit(
                PurchasesUpdatedResultDTO(
                    billingResult = billingResult.toDomain(),
                    purchases = purchases
                )
            )
        }
    }

    /**
     * Handles returning to the screen while a flow is still marked in process. It clears the flag
     * and re-reads subscription purchases so collectors still get a result.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        if (billingFlowInProcess.value) {
            disconnect()
            externalScope.launch {
                billingFlowInProcess.emit(false)
                val dateInMilli = System.currentTimeMillis()

                val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                val message = "[ON-RESUME-DATASOURCE] - billingFlowInProcess is false..." + simpleDateFormat.format(Date())
                horizonClientWrapper.send(
                    Event(
                        eventId = "billing-event",
                        status = EventFactory.Type.SUCCESS.value,
                        description = message
                    )
                )
                Log.d(TAG, message + " - " + dateInMilli)

                // This call runs its own connect and disconnect cycle, which is why disconnect
                // above can run first.
                val queryPurchases = queryPurchasesAsync(BillingClient.ProductType.SUBS)
                var billingResult = queryPurchases.billingResult

                // Any non-OK response is replaced by the code 999 with its own debug message. The
                // purchase list is still forwarded, and it is empty when the connection failed.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    val billingError = "queryPurchasesAsync is not ok in onResume"
                    val responseCode = 999
                    billingResult = createBillingResult(
                        billingError,
                        responseCode
                    )
                }

                _onPurchasesUpdated.emit(
                    PurchasesUpdatedResultDTO(
                        billingResult = billingResult.toDomain(),
                        purchases = queryPurchases.purchasesList
                    )
                )
            }
        }
    }

    /**
     * These overrides only delegate to the default implementations and add no behaviour.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Connection failure and a null client both return a ProductDetailsResult with a null list,
     * each with its own debug message. Every path disconnects before returning.
     */
    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
        withContext(Dispatchers.IO) {
            if (!isConnect()) {
                val result = ProductDetailsResult(
                    billingResult = createBillingResult(
                        "Connect QuerySkuDetails Failed",
                        getConnectionErrorCode()
                    ),
                    productDetailsList = null
                )
                disconnect()
                return@withContext result

            }
            // The return@withContext inside let exits the whole block, so the run branch executes
            // only when client is null.
            client?.let { billingClient ->

                val productDetailsResult = billingClient.queryProductDetails(params)

                disconnect()

                return@withContext productDetailsResult
            } ?: run {
                val result = ProductDetailsResult(
                    billingResult = createBillingResult(
                        "billingClient is null in queryPurchasesAsync",
                        BillingClient.BillingResponseCode.ERROR
                    ),
                    productDetailsList = null
                )
                disconnect()
                result
            }
        }

    /**
     * Unlike queryProductDetails, failure paths here return an empty list rather than null, so
     * callers can iterate without a null check.
     */
    suspend fun queryPurchasesAsync(
        productType: String
    ): PurchasesResult = withContext(Dispatchers.IO) {
        if (!isConnect()) {
            val result = PurchasesResult(
                billingResult = createBillingResult(
                    "Connect QueryPurchasesAsync Failed",
                    getConnectionErrorCode()
                ),
                purchasesList = arrayListOf()
            )
            disconnect()
            return@withContext result
        }

        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        val purchaseResult = client?.queryPurchasesAsync(queryPurchasesParams)

        val billingResult = purchaseResult?.billingResult
        // Falls back to an empty list when the client was null and no result came back.
        val purchases = purchaseResult?.purchasesList ?: arrayListOf()

        val result = PurchasesResult(
            billingResult = billingResult ?: run {
                createBillingResult(
                    "billingClient is null in queryPurchasesAsync",
                    BillingClient.BillingResponseCode.ERROR
                )
            },
            purchasesList = purchases
        )

        disconnect()

        return@withContext result
    }

    /**
     * Runs on Main, as showInAppMessages needs the activity's thread. It does not disconnect
     * afterwards; the next operation's isConnect ends that client.
     */
    fun showInAppMessages(activity: Activity, noActionNeeded: () -> Unit, statusUpdate: (String) -> Unit) {

        externalScope.launch(Dispatchers.Main) {
            if (isConnect()) {
                client?.let { billingClient ->

                    val params = InAppMessageParams.newBuilder()
                        .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                        .build()

                    // Response codes other than the two handled ones invoke neither callback.
                    billingClient.showInAppMessages(activity, params) { inAppMessageResult ->
                        when (inAppMessageResult.responseCode) {
                            InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED -> noActionNeeded()
                            InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED ->
                                statusUpdate(inAppMessageResult.purchaseToken ?: "")
                        }
                    }
                }
            }
        }
    }

    private fun getConnectionErrorCode(): Int = 999

    /**
     * Queries only the client currently held and never connects. Because other operations
     * disconnect when done, it often returns the fallback result.
     */
    fun isFeatureSupported(subscriptions: String): BillingResult {
        return client?.let { billingClient ->
            billingClient.isFeatureSupported(subscriptions)
        } ?: createBillingResult("billingClient is null.", 6)
    }

    companion object {
        private const val TAG = "GoogleBillingDataSource"
        private const val NUMBER_RETRIES = 3

        @Volatile
        private var sInstance: GoogleBillingDataSource? = null

        /**
         * Double-checked locking: the unsynchronized read serves the common case, and the second
         * check inside the lock stops two threads from each creating an instance.
         */
        fun getInstance(context: Context): GoogleBillingDataSource {
            return sInstance ?: synchronized(this) {
                // The first caller's context is used for good; later calls with another context
                // get the same instance.
                sInstance ?: GoogleBillingDataSource(context, HorizonEventSender(context = context)).also {
                    sInstance = it
                }
            }
        }
    }
}
