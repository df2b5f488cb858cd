package com.selvoro.globovendassdk.data.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.selvoro.globovendassdk.data.dto.billing.PurchasesUpdatedResultDTO
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import e6.a0_2
import e6.b0_2
import e6.b_2
import e6.d_2
import e6.e0_2
import e6.e_2
import e6.f_2
import e6.g_2
import e6.h_2
import e6.i0_2
import e6.i_2
import e6.j0_2
import e6.j_2
import e6.k_2
import e6.l0_2
import e6.l_2
import e6.o0_2
import e6.p0_2
import e6.q0_2
import e6.q_2
import e6.r0_2
import e6.s_2
import e6.t_2
import e6.u_2
import e6.w_2
import e6.x_2
import e6.y_2
import e6.z_2
import kotlinx.coroutines.CompletableDeferred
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
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Wraps one billing client per connection and passes itself to e_2 as the purchase listener. Each
 * query connects, runs one request and then disconnects. The class also observes the lifecycle so
 * that onResume can re-query purchases.
 */
class BillingDataSource(
    private val context: Context,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
): t_2, DefaultLifecycleObserver {

    private lateinit var client: d_2
    /**
     * No replay, with one extra buffer slot. A result emitted while nobody collects is dropped,
     * and a late collector never sees earlier results.
     */
    private val _onPurchasesUpdated =
        MutableSharedFlow<PurchasesUpdatedResultDTO>(0, 1)
    val onPurchasesUpdated: SharedFlow<PurchasesUpdatedResultDTO> = _onPurchasesUpdated.asSharedFlow()
    /**
     * Set only after the billing UI starts with code 0. It is cleared by onPurchasesUpdated or by
     * onResume, whichever runs first while it is true.
     */
    internal val billingFlowInProcess: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Builds a new client on every call, and connectFlow stores it in client, replacing the
     * previous one.
     */
    private fun billingClient(): d_2 {
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        return e_2(true, context, this)
    }

    private suspend fun connect(): Boolean {
        return connectFlow().first()
    }

    /**
     * Connects once and, on failure, retries with a short pause between attempts.
     */
    internal suspend fun connectRetry(): Boolean {
        // One first attempt, then NUMBER_RETRIES + 1 = 4 retries, so up to 5 attempts with 500 ms
        // pauses (2 s of waiting at most).
        if (!connect()) {
            repeat(NUMBER_RETRIES + 1) {
                delay(500L)
                // Closes the failed client before connectFlow builds a replacement.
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
     * Code put into locally built results when no connection can be made. Callers only test result
     * codes against 0.
     */
    internal fun getConnectionErrorCode() = 999

    /**
     * Acknowledges a purchased item.
     */
    suspend fun acknowledge(purchase: Purchase): l_2 {
        // Runs on IO because startAcknowledgePurchase suspends until the service answers.
        // disconnect runs on every path, so the client is closed afterwards even when nothing was
        // sent.
        return withContext(Dispatchers.IO) {
            var billingResult = createBillingResult(
                "PurchaseState is not PURCHASED or Connect Billing Failed",
                getConnectionErrorCode()
            )

            // A raw state of 4 means pending (2), anything else counts as purchased (1)
            val purchaseState = if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2

            // Pending purchases skip connecting and are not acknowledged, so the caller gets the
            // connection-failure result built above.
            val connected = if (purchaseState == 1) {
                connectRetry()
            } else {
                false
            }

            if (connected) {
                billingResult = startAcknowledgePurchase(purchase)
            }
            disconnect()

            return@withContext billingResult
        }
    }

    internal suspend fun startAcknowledgePurchase(purchase: Purchase): l_2 {
        // A missing "acknowledged" key counts as already acknowledged, so code 0 is returned
        // without contacting the service.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            val json = purchase.c
            // Prefers "token" and falls back to "purchaseToken". If neither is present the value
            // is an empty string, which the isEmpty check below rejects.
            val purchaseToken: String? = json.optString("token", json.optString("purchaseToken"))
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val params = b_2()
            params.a = purchaseToken

            // Every branch below passes a result to the listener built around deferred. It does so
            // either directly or through the request submitted with a 30 s timeout, and await
            // suspends until then.
            val deferred = CompletableDeferred<l_2>()
            val listener = f_2(deferred)
            val billingClient = client as e_2
            if (!billingClient.b()) {
                listener.a(j0_2.k)
            } else if (TextUtils.isEmpty(params.a)) {
                zzb.zzo("BillingClient", "Please provide a valid purchase token.")
                listener.a(j0_2.h)
            } else if (!billingClient.m) {
                listener.a(j0_2.b)
            } else if (billingClient.f(
                    x_2(billingClient, params, listener),
                    30000L,
                    y_2(listener),
                    billingClient.c()
                ) == null
            ) {
                // f returning null means the request was not submitted, so the result from e() is
                // reported instead.
                listener.a(billingClient.e())
            }
            return deferred.await()
        }
        return createBillingResult("Acknowledged is OK", 0)
    }

    /**
     * Used for failures produced here rather than by the billing service.
     */
    internal fun createBillingResult(debugMessage: String, responseCode: Int): l_2 {
        val builder = l_2.a()
        builder.a = responseCode
        builder.b = debugMessage
        return builder.a()
    }

    /**
     * Needs a connected client, otherwise j0_2.k is returned. Unknown feature names are logged and
     * answered with j0_2.u. "ccc" and "eee" share one flag and one failure result.
     */
    fun isFeatureSupported(subscriptions: String): l_2 {
        val billingClient = client as e_2
        if (!billingClient.b()) {
            return j0_2.k
        }
        return when (subscriptions) {
            "subscriptions" -> if (billingClient.h) j0_2.j else j0_2.m
            "subscriptionsUpdate" -> if (billingClient.i) j0_2.j else j0_2.n
            "priceChangeConfirmation" -> if (billingClient.l) j0_2.j else j0_2.o
            "bbb" -> if (billingClient.o) j0_2.j else j0_2.t
            "aaa" -> if (billingClient.q) j0_2.j else j0_2.p
            "ddd" -> if (billingClient.p) j0_2.j else j0_2.r
            "ccc", "eee" -> if (billingClient.r) j0_2.j else j0_2.q
            "fff" -> if (billingClient.s) j0_2.j else j0_2.s
            "ggg" -> if (billingClient.s) j0_2.j else j0_2.v
            else -> {
                zzb.zzo("BillingClient", "Unsupported feature: " + subscriptions)
                j0_2.u
            }
        }
    }

    /**
     * On a successful connection the client stays open while the billing UI runs;
     * onPurchasesUpdated disconnects it later. On failure, a result with null purchases goes to
     * onPurchasesUpdated collectors instead of to the caller.
     */
    suspend fun launch(activity: Activity, params: k_2) {
        val connected = connectRetry()

        if (connected) {
            val billingResult = launchBillingFlow(activity, params)

            if (billingResult.a == 0) {
                Log.d(TAG, "[LAUNCH] - billingFlowInProcess is true...")
                // Emitted in externalScope so launch returns without waiting on the state flow.
                externalScope.launch {
                    billingFlowInProcess.emit(true)
                }
            }
        } else {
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
    private fun launchBillingFlow(activity: Activity, params: k_2): l_2 {
        val billingClient = client as e_2
        if (!billingClient.b()) {
            val result = j0_2.k
            billingClient.d(result)
            return result
        }

        val skuDetailsList = ArrayList<SkuDetails>()
        skuDetailsList.addAll(params.f)
        val productDetailsParamsList = params.e
        val skuDetails = zzz.zza(skuDetailsList, null) as SkuDetails?
        val productDetailsParams = zzz.zza(productDetailsParamsList, null) as k_2.a_2?
        val productId: String
        val productType: String
        if (skuDetails != null) {
            productId = skuDetails.b.optString("productId")
            productType = skuDetails.a()
        } else {
            // When no SkuDetails is picked, productDetailsParams must be present or the !! throws.
            val productDetails = productDetailsParams!!.a
            productId = productDetails.c
            productType = productDetails.d
        }

        if (productType == "subs" && !billingClient.h) {
            zzb.zzo("BillingClient", "Current client doesn't support subscriptions.")
            val result = j0_2.m
            billingClient.d(result)
            return result
        }
        // The request counts as plain only if b and c are null, d.b is 0 and both flags are false.
        // Any other value needs k.
        val hasExtraParams = !(params.b == null && params.c == null && params.d.b == 0 && !params.a && !params.g)
        if (hasExtraParams && !billingClient.k) {
            zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.")
            val result = j0_2.g
            billingClient.d(result)
            return result
        }
        if (skuDetailsList.size > 1 && !billingClient.r) {
            zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.")
            val result = j0_2.q
            billingClient.d(result)
            return result
        }
        if (!productDetailsParamsList.isEmpty() && !billingClient.s) {
            zzb.zzo("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            val result = j0_2.s
            billingClient.d(result)
            return result
        }

        // Captured before submission and passed to f as its handler.
        val handler = billingClient.c
        val future: Future<*>?
        if (billingClient.k) {
            val bundle = zzb.zzf(params, billingClient.m, billingClient.t, billingClient.u, billingClient.b)
            if (!skuDetailsList.isEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val offerIds = ArrayList<String>()
                val offerTypes = ArrayList<Int>()
                val serializedDocIds = ArrayList<String>()
                var hasOfferIdToken = false
                var hasOfferId = false
                var hasOfferType = false
                var hasSerializedDocId = false
                // The offer token, offer id, offer type and doc id lists stay index-aligned with
                // skuDetailsList by using empty or 0 placeholders. skuDetailsTokens holds only
                // non-empty tokens, so it is not aligned.
                for (details in skuDetailsList) {
                    val json = details.b
                    if (!json.optString("skuDetailsToken").isEmpty()) {
                        skuDetailsTokens.add(json.optString("skuDetailsToken"))
                    }
                    var offerIdToken = json.optString("offerIdToken")
                    // "offerIdToken" is preferred, with "offer_id_token" as the fallback key.
                    if (offerIdToken.isEmpty()) {
                        offerIdToken = json.optString("offer_id_token")
                    }
                    val offerId = json.optString("offer_id")
                    val offerType = json.optInt("offer_type")
                    val serializedDocId = json.optString("serializedDocid")
                    offerIdTokens.add(offerIdToken)
                    hasOfferIdToken = hasOfferIdToken || !TextUtils.isEmpty(offerIdToken)
                    offerIds.add(offerId)
                    hasOfferId = hasOfferId || !TextUtils.isEmpty(offerId)
                    offerTypes.add(offerType)
                    hasOfferType = hasOfferType || offerType != 0
                    hasSerializedDocId = hasSerializedDocId || !TextUtils.isEmpty(serializedDocId)
                    serializedDocIds.add(serializedDocId)
                }
                // Each aligned list is added only if at least one item had a non-empty or non-zero
                // value, so all-blank lists are left out of the bundle.
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (hasOfferIdToken) {
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                }
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                }
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                }
                if (hasSerializedDocId) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                // The first SKU is the main product and is passed separately as productId. The
                // rest go into additionalSkus, with types at the same index; three SKUs give two
                // entries in each list.
                if (skuDetailsList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                    for (index in 1 until skuDetailsList.size) {
                        additionalSkus.add(skuDetailsList[index].b.optString("productId"))
                        additionalSkuTypes.add(skuDetailsList[index].a())
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val serializedDocIds = ArrayList<String>()
                for (index in 0 until productDetailsParamsList.size) {
                    val detailsParams = productDetailsParamsList[index]
                    val productDetails = detailsParams.a
                    if (!productDetails.f.isEmpty()) {
                        skuDetailsTokens.add(productDetails.f)
                    }
                    offerIdTokens.add(detailsParams.b)
                    val serializedDocId = productDetails.g
                    if (!TextUtils.isEmpty(serializedDocId)) {
                        serializedDocIds.add(serializedDocId)
                    }
                    // Index 0 is the main product, so only later entries become additional SKUs.
                    if (index > 0) {
                        additionalSkus.add(productDetailsParamsList[index].a.c)
                        additionalSkuTypes.add(productDetailsParamsList[index].a.d)
                    }
                }
                // Always put on the ProductDetails path, so the check below then requires p.
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }

            // Any offer token list requires p, otherwise j0_2.r is returned before the request is
            // sent.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.p) {
                val result = j0_2.r
                billingClient.d(result)
                return result
            }

            val hasPackageName: Boolean
            // The SkuDetails package name is used first, then the product details one.
            // hasPackageName affects the request version chosen below.
            if (skuDetails != null && !TextUtils.isEmpty(skuDetails.b.optString("packageName"))) {
                bundle.putString("skuPackageName", skuDetails.b.optString("packageName"))
                hasPackageName = true
            } else if (productDetailsParams != null &&
                !TextUtils.isEmpty(productDetailsParams.a.b.optString("packageName"))
            ) {
                bundle.putString("skuPackageName", productDetailsParams.a.b.optString("packageName"))
                hasPackageName = true
            } else {
                hasPackageName = false
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null)
            }

            val activityIntent = activity.intent
            if (activityIntent == null) {
                zzb.zzo("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                bundle.putString("proxyPackage", proxyPackage)
                try {
                    bundle.putString(
                        "proxyPackageVersion",
                        billingClient.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    bundle.putString("proxyPackageVersion", "package not found")
                }
            }

            // Picks the highest version the client's flags allow: 17 for ProductDetails when s is
            // set, 15 when q is set and a package name was found, 9 when m is set, otherwise 6.
            val requestVersion = if (billingClient.s && !productDetailsParamsList.isEmpty()) {
                17
            } else if (billingClient.q && hasPackageName) {
                15
            } else if (billingClient.m) {
                9
            } else {
                6
            }
            // Submitted with a 5000 ms timeout and no timeout callback. The outcome is read by the
            // get below.
            future = billingClient.f(
                z_2(billingClient, requestVersion, productId, productType, params, bundle),
                5000L,
                null,
                handler
            )
        } else {
            future = billingClient.f(a0_2(billingClient, productId, productType), 5000L, null, handler)
        }

        try {
            // Blocks the calling thread for up to 5 s while waiting for the buy intent bundle.
            val resultBundle = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
            val responseCode = zzb.zzb(resultBundle, "BillingClient")
            val debugMessage = zzb.zzk(resultBundle, "BillingClient")
            // A non-zero service code is returned with the service's message, and no activity is
            // started.
            if (responseCode != 0) {
                zzb.zzo("BillingClient", "Unable to buy item, Error response code: $responseCode")
                val result = l_2()
                result.a = responseCode
                result.b = debugMessage
                billingClient.d(result)
                return result
            }
            // The pending buy intent is handed to ProxyBillingActivity. The purchase outcome
            // arrives later through onPurchasesUpdated, not through this return value.
            val intent = Intent(activity, ProxyBillingActivity::class.java)
            intent.putExtra("BUY_INTENT", resultBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(intent)
        } catch (e: TimeoutException) {
            zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val result = j0_2.l
            billingClient.d(result)
            return result
        } catch (e: CancellationException) {
            zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val result = j0_2.l
            billingClient.d(result)
            return result
        } catch (e: Exception) {
            zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
            val result = j0_2.k
            billingClient.d(result)
            return result
        }
        return j0_2.j
    }

    /**
     * Called with the outcome of a billing flow. It disconnects first, then clears the flag before
     * emitting, so collectors see the flag already false.
     */
    override fun onPurchasesUpdated(
        billingResult: l_2,
        purchases: List<Purchase>?
    ) {
        disconnect()
        externalScope.launch {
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
    suspend fun querySkuDetails(skus: List<String>, skuType: String): w_2 {
        return withContext(Dispatchers.IO) {
            // Returned unchanged when connecting fails, with an empty list.
            var result: w_2 = w_2(
                createBillingResult(
                    "Connect QuerySkuDetails Failed",
                    getConnectionErrorCode()
                ),
                ArrayList()
            )

            val connected = connectRetry()

            if (connected) {
                // An empty SKU string throws IllegalArgumentException instead of producing a
                // result.
                val skuList = ArrayList(skus)
                val billingClient = client as e_2
                if (skuType == null) {
                    throw IllegalArgumentException("SKU type must be set")
                }

                val deferred = CompletableDeferred<w_2>()
                val listener = i_2(deferred)
                if (!billingClient.b()) {
                    listener.a(j0_2.k, null)
                } else if (!TextUtils.isEmpty(skuType)) {
                    val skuParams = ArrayList<l0_2>()
                    for (sku in skuList) {
                        if (TextUtils.isEmpty(sku)) {
                            throw IllegalArgumentException("SKU must be set.")
                        }
                        skuParams.add(l0_2(sku))
                    }
                    if (billingClient.f(
                            o0_2(billingClient, skuType, skuParams, listener),
                            30000L,
                            r0_2(listener),
                            billingClient.c()
                        ) == null
                    ) {
                        listener.a(billingClient.e(), null)
                    }
                } else {
                    zzb.zzo("BillingClient", "Please fix the input params. SKU type can't be empty.")
                    listener.a(j0_2.e, null)
                }
                result = deferred.await()
            }
            disconnect()

            return@withContext result
        }
    }

    suspend fun queryPurchasesAsync(productType: String): s_2 {
        return withContext(Dispatchers.IO) {
            // Returned unchanged when connecting fails, with an empty purchase list.
            var result = s_2(
                createBillingResult(
                    "Connect QueryPurchasesAsync Failed",
                    getConnectionErrorCode()
                ),
                ArrayList()
            )

            val connected = connectRetry()

            if (connected) {
                if (productType == null) {
                    throw IllegalArgumentException("Product type must be set")
                }

                val deferred = CompletableDeferred<s_2>()
                val listener = h_2(deferred)
                val billingClient = client as e_2
                if (!billingClient.b()) {
                    listener.a(j0_2.k, zzu.zzl())
                } else if (TextUtils.isEmpty(productType)) {
                    zzb.zzo("BillingClient", "Please provide a valid product type.")
                    listener.a(j0_2.f, zzu.zzl())
                } else if (billingClient.f(
                        e0_2(billingClient, productType, listener),
                        30000L,
                        b0_2(listener),
                        billingClient.c()
                    ) == null
                ) {
                    listener.a(billingClient.e(), zzu.zzl())
                }
                result = deferred.await()
            }
            disconnect()

            return@withContext result
        }
    }

    suspend fun queryProductDetails(params: u_2): q_2 {
        return withContext(Dispatchers.IO) {
            // The default result has a null list, unlike the other queries, which default to an
            // empty list.
            var result = q_2(
                createBillingResult(
                    "Connect QuerySkuDetails Failed",
                    getConnectionErrorCode()
                ),
                null
            )

            val connected = connectRetry()

            if (connected) {
                val deferred = CompletableDeferred<q_2>()
                val listener = g_2(deferred)
                val billingClient = client as e_2
                if (!billingClient.b()) {
                    listener.a(j0_2.k, ArrayList())
                } else if (!billingClient.s) {
                    zzb.zzo("BillingClient", "Querying product details is not supported.")
                    listener.a(j0_2.s, ArrayList())
                } else if (billingClient.f(
                        p0_2(billingClient, params, listener),
                        30000L,
                        q0_2(listener),
                        billingClient.c()
                    ) == null
                ) {
                    listener.a(billingClient.e(), ArrayList())
                }
                result = deferred.await()
            }

            return@withContext result
        }
    }

    /**
     * Acts only while a billing flow is marked as running. It clears the mark, re-queries "subs"
     * purchases and emits them on the same flow as onPurchasesUpdated, so collectors get a single
     * stream.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (billingFlowInProcess.value) {
            externalScope.launch {
                billingFlowInProcess.emit(false)
                Log.d(
                    TAG,
                    "[ON-RESUME] - billingFlowInProcess is false..."
                )
                val purchasesResult = queryPurchasesAsync("subs")
                var billingResult = purchasesResult.a
                // Any non-zero code is replaced by a 999 result with its own message. The purchase
                // list is still passed along.
                if (billingResult.a != 0) {
                    billingResult = createBillingResult("queryPurchasesAsync is not ok in onResume", 999)
                }
                _onPurchasesUpdated.emit(
                    PurchasesUpdatedResultDTO(
                        billingResult,
                        purchasesResult.b
                    )
                )
            }
        }
    }

    /**
     * Creates a new billing client and emits whether its setup succeeded.
     */
    private suspend fun connectFlow(): Flow<Boolean> = callbackFlow {
        client = billingClient()
        if (client.b()) {
            trySend(true)
            return@callbackFlow
        }

        val listener = object : j_2 {
            override fun onBillingSetupFinished(billingResult: l_2) {
                if (billingResult.a == 0) {
                    trySend(true)
                } else {
                    trySend(false)
                }
            }

            override fun onBillingServiceDisconnected() {
                trySend(false)
            }
        }

        val billingClient = client as e_2
        if (billingClient.b()) {
            zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.")
            listener.onBillingSetupFinished(j0_2.j)
        } else if (billingClient.a == 1) {
            zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.")
            listener.onBillingSetupFinished(j0_2.d)
        } else if (billingClient.a == 3) {
            zzb.zzo(
                "BillingClient",
                "Client was already closed and can't be reused. Please create another instance."
            )
            listener.onBillingSetupFinished(j0_2.k)
        } else {
            billingClient.a = 1
            val broadcastManager = billingClient.d
            val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
            val receiver = broadcastManager.b
            // receiver.b tracks registration, so the broadcast receiver is registered only once
            // per client.
            if (!receiver.b) {
                broadcastManager.a.registerReceiver(receiver.c.b, filter)
                receiver.b = true
            }
            zzb.zzn("BillingClient", "Starting in-app billing setup.")
            // g must be set before bindService, which uses it. The setup outcome then reaches
            // listener through i0_2.
            billingClient.g = i0_2(billingClient, listener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val services = billingClient.e.packageManager.queryIntentServices(intent, 0)
            // Only the first resolved service is considered, and only if it belongs to the
            // com.android.vending package.
            if (services != null && !services.isEmpty()) {
                val serviceInfo = services[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    if ("com.android.vending" == packageName && name != null) {
                        val component = ComponentName(packageName, name)
                        val serviceIntent = Intent(intent)
                        serviceIntent.component = component
                        serviceIntent.putExtra("playBillingLibraryVersion", billingClient.b)
                        // Flag 1 is Context.BIND_AUTO_CREATE.
                        if (billingClient.e.bindService(serviceIntent, billingClient.g, 1)) {
                            zzb.zzn("BillingClient", "Service was bonded successfully.")
                        } else {
                            zzb.zzo("BillingClient", "Connection to Billing service is blocked.")
                            billingClient.a = 0
                            zzb.zzn("BillingClient", "Billing service unavailable on device.")
                            listener.onBillingSetupFinished(j0_2.c)
                        }
                    } else {
                        zzb.zzo("BillingClient", "The device doesn't have valid Play Store.")
                        billingClient.a = 0
                        zzb.zzn("BillingClient", "Billing service unavailable on device.")
                        listener.onBillingSetupFinished(j0_2.c)
                    }
                } else {
                    billingClient.a = 0
                    zzb.zzn("BillingClient", "Billing service unavailable on device.")
                    listener.onBillingSetupFinished(j0_2.c)
                }
            } else {
                billingClient.a = 0
                zzb.zzn("BillingClient", "Billing service unavailable on device.")
                listener.onBillingSetupFinished(j0_2.c)
            }
        }

        awaitClose { }
    }

    internal fun disconnect(){
        // client is lateinit, so calling this before any connect throws
        // UninitializedPropertyAccessException.
        client.a()
    }

    companion object {
        private const val TAG = "BillingDataSource"
        private const val NUMBER_RETRIES = 3

        private var sInstance: BillingDataSource? = null

        /**
         * The first context passed is kept for the life of the process. Later calls ignore their
         * context argument.
         */
        fun getInstance(context: Context): BillingDataSource =
             sInstance ?: synchronized(this) {
                sInstance ?: BillingDataSource(context)
                    .also { sInstance = it }
            }
    }
}
