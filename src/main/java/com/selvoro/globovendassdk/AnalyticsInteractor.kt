package com.selvoro.globovendassdk

import android.util.Log

/**
 * Analytics Interactor
 * A class responsible for interact with any analytics framework you're using
 * @set [listener] to intercept events called by the SDK and send to your analytics architecture
 */
object AnalyticsInteractor {

    private const val TAG = "AnalyticsInteractor"

    private var listener: AnalyticsListener? = null

    /**
     * Logged at error level because it runs only from the fallback listener, meaning the event
     * reached no analytics listener.
     */
    internal fun printLog(value: String) {
        Log.e(TAG, "Falha ao disparar evento de analytics para $value")
    }

    /**
     * When no listener is set, each call returns a new LoggingAnalyticsListener, so events are
     * only written to the log.
     */
    fun getInstance() = listener ?: LoggingAnalyticsListener()

    /**
     * Passing null brings back the logging fallback.
     */
    fun setListener(listener: AnalyticsListener?) {
        this.listener = listener
    }

    interface AnalyticsListener {
        /** Start of the purchase flow.*/
        fun onStartPurchaseFlow()

        /** Failure in the flow of acknowledge purchase.*/
        fun onAcknowledgePurchaseFailed()

        /** Event triggered when the authenticated user is different from the user in the access token.*/
        fun onAuthenticatedUserOtherThanAccessToken()
    }

    class LoggingAnalyticsListener : AnalyticsListener {
        override fun onStartPurchaseFlow() {
            printLog("PURCHASE-FLOW")
        }

        override fun onAcknowledgePurchaseFailed() {
            printLog("ACKNOWLEDGE-PURCHASE-FLOW-FAILED")
        }

        override fun onAuthenticatedUserOtherThanAccessToken() {
            printLog("OBDERIX-COMPARE-OPENID-CONNECT")
        }
    }
}
