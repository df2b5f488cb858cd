/*
 * Keeps one process-wide SDK instance, built by sdkInitialize, and exposes the SDK's entry points
 * as companion functions. sdkInitialize turns debug logging on or off, records the environment,
 * starts the Koin container and wraps createDependencies' result in a PurchasesOrchestrator. Every
 * other entry point reaches that instance through shared, which throws until initialization has
 * run, so sdkInitialize must come first. buySubs also copies the dependencies and the caller's
 * callback into PurchasesOrchestrator's companion before it opens the purchase screen.
 */
package com.selvoro.globovendassdk

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.annotation.Keep

import com.selvoro.globovendassdk.callback.RestoreSubscriptionCallback
import com.selvoro.globovendassdk.callback.TransactionCallback
import com.selvoro.globovendassdk.domain.billing.model.PriceDetails
import com.selvoro.globovendassdk.domain.callback.PurchaseTransactionCallback
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseV2Activity
import debug.DebugMode

import com.selvoro.globovendassdk.infrastructure.KoinInstance
import com.selvoro.globovendassdk.infrastructure.createDependencies

@Keep
class GloboVendingSdk(private val orchestrator: PurchasesOrchestrator) {

    @Keep
    companion object {

        /**
         * The getter throws a bare Exception while _shared is null, that is, before sdkInitialize
         * has completed.
         */
        private var shared: GloboVendingSdk
            @Synchronized get() = _shared
                ?: throw Exception()
            set(value) {
                _shared = value
            }

        /**
         * Volatile, so an instance written under sdkInitialize's lock is visible to readers on
         * other threads.
         */
        @Volatile
        private var _shared: GloboVendingSdk? = null

        /** What the purchase, registration, error and account screens report to; null until the app sets it. */
        @JvmStatic
        var transactionCallback: TransactionCallback? = null

        @JvmStatic
        var restoreSubscriptionCallback: RestoreSubscriptionCallback? = null

        /** The host app's version and package, sent in the sales API's headers; null until set. */
        internal var appInformation: AppInformation? = null

        /** The sales API's environment that the Koin modules' clients call: sdkInitialize's `environment`. */
        internal var environment: Environment = Environment.PROD

        @JvmStatic
        var bffBaseUrl: String = ""

        /**
         * The whole body runs under the companion's lock. Each call rebuilds the dependencies and
         * replaces any earlier instance, and the expression body returns Unit.
         */
        @JvmStatic
        fun sdkInitialize(context: Context, logs: Boolean = false, environment: Environment = Environment.PROD) =
            synchronized(this) {
                // The same logs flag is also passed to createDependencies below.
                DebugMode.isEnabled = logs
                this.environment = environment
                // The SDK's own Koin container, which its screens read through KoinInstance.
                KoinInstance.start(context)
                // The instance is assigned last, so shared stays unusable until Koin has started
                // and the dependencies exist. If createDependencies throws, the previous value of
                // _shared, possibly null, is kept.
                _shared = GloboVendingSdk(
                    orchestrator = PurchasesOrchestrator(
                        createDependencies(context, logs, environment)
                    )
                )
            }

        /**
         * If sdkInitialize has not run, shared throws here before any state changes or any screen
         * opens.
         */
        fun buySubs(
            productName: String,
            productId: String,
            slug: String,
            originId: String,
            countryGeoLocation: String,
            authenticatedUser: AuthenticatedUser,
            activity: Activity,
            callback: PurchaseTransactionCallback
        ) {

            shared.orchestrator.run {
                // These are global fields, so a later buySubs call replaces this call's callback.
                PurchasesOrchestrator.dependency = dependencies
                PurchasesOrchestrator.purchaseTransactionCallback = callback
            }
            // The Triple is destructured into the app label, version name and package name. Only
            // NameNotFoundException makes a lookup fall back to "unknown".
            activity.packageManager.also { packageManager ->
                val (name, appVersion, packageName) =
                    Triple(
                        try {
                            // The label is converted to a String. Only NameNotFoundException
                            // falls back to "unknown".
                            packageManager.getApplicationLabel(
                                packageManager.getApplicationInfo(activity.packageName, 0)
                            ).toString()
                        } catch (e: PackageManager.NameNotFoundException) {
                            "unknown"
                        },
                        try {
                            packageManager.getPackageInfo(activity.packageName, 0).versionName
                        } catch (e: PackageManager.NameNotFoundException) {
                            "unknown"
                        },
                        activity.packageName
                    )
                // The caller's product and user data and the host app's details go to the purchase
                // screen as one Serializable SubscriptionFlowBundle.
                SubscriptionPurchaseV2Activity.toSubscriptionPurchaseV2Activity(
                    activity,
                    SubscriptionFlowBundle(
                        productName = productName,
                        productId = productId,
                        slug = slug,
                        originId = originId,
                        countryGeoLocation = countryGeoLocation,
                        authenticatedUser = authenticatedUser,
                        name = name,
                        appVersion = appVersion,
                        packageName = packageName
                    )
                )
            }
        }

        /**
         * Suspends and returns the product-details lookup's Result unchanged, with no mapping or
         * caching here.
         */
        suspend fun requestPriceDetails(skus: List<String>): Result<List<PriceDetails>, String> {
            return shared.orchestrator.dependencies.requestProductDetails.getProductDetailsBySkuList(skus)
        }

        /**
         * The billing data source decides whether noActionNeeded or statusUpdate is called;
         * nothing is checked here.
         */
        fun showInAppMessagesIfNeeded(
            activity: Activity,
            noActionNeeded: () -> Unit,
            statusUpdate: (String?) -> Unit
        ) {
            shared.orchestrator.dependencies.googleBillingDataSource.showInAppMessages(
                activity, noActionNeeded, statusUpdate
            )
        }
    }
}
