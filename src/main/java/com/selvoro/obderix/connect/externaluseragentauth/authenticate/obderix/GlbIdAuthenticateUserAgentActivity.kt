/*
 * Runs one browser-based sign-in round trip. On the first resume it opens the URL from its intent
 * in a browser. On a later resume it reads the access and id tokens from the redirect URI
 * delivered through onNewIntent and stores them. It then reports success, failure or cancellation
 * to both AuthenticateCallbackRegistry and ObdeRixAuthHolder.callback. authStarted, authUrl and
 * requestCode survive recreation through the saved instance state, so a recreated activity does
 * not reopen the browser. Every ending clears ObdeRixAuthHolder.callback and finishes the
 * activity.
 */
package com.selvoro.obderix.connect.externaluseragentauth.authenticate.obderix

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import browser.BrowserLauncher
import browsererror.BrowserErrorHandler
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.analytics.deviceid.data.datasource.DeviceIdRemoteDataSource
import com.selvoro.obderix.connect.analytics.deviceid.domain.usecase.GetDeviceIdUseCase
import com.selvoro.obderix.connect.analytics.deviceid.domain.usecase.SendDeviceIdUseCase
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.core.browser.BrowserNotFoundException
import com.selvoro.obderix.connect.core.browser.BrowserUnsupportedException
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.events.data.model.MonitoringAction
import com.selvoro.obderix.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateCallbackRegistry
import com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResult
import com.selvoro.obderix.connect.externaluseragentauth.session.error.AuthorizationErrorException
import jwt.JwtDecoder
import analytics.AnalyticsTracker
import events.ErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlbIdAuthenticateUserAgentActivity : AppCompatActivity() {
    private lateinit var accountStorage: ContextTokenAccessor
    private lateinit var sendEvent: SendEventUseCase
    private lateinit var sendDeviceId: SendDeviceIdUseCase

    /**
     * False until openUrl has returned; it decides whether onResume opens the browser or handles
     * the return.
     */
    private var authStarted: Boolean = false
    private var authUrl: String = ""
    private var requestCode: String? = null

    /**
     * BrowserLauncher is given a handler that shows the unsupported-browser error and ends the
     * flow, the same steps as the not-found and unsupported catches in onResume. errorHandler is
     * declared below; that works because the lambda reads it only when it runs.
     */
    private val browserManager = BrowserLauncher {
        errorHandler.openUnsupportedBrowserError()
        handleBrowserError()
    }

    private val errorHandler = BrowserErrorHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tokenStore = SharedTokenStore()
        this.accountStorage = ContextTokenAccessor(this, tokenStore)
        this.sendEvent = SendEventUseCase.getInstance(this)
        this.sendDeviceId = SendDeviceIdUseCase(GetDeviceIdUseCase(this), DeviceIdRemoteDataSource(this))

        // A fresh launch reads the URL and request code from the launching intent, with a missing
        // URL becoming "". A recreated activity restores all three fields, so authStarted stays
        // true and the browser is not opened twice.
        if (savedInstanceState == null) {
            authUrl = intent.extras?.getString("externalUserAgentSession", "")
                ?: ""
            requestCode = intent.extras?.getString("requestCodeKey")
        } else {
            authStarted =
                savedInstanceState.getBoolean("authStarted", false)
            authUrl =
                savedInstanceState.getString("authUrl", "")
            requestCode = savedInstanceState.getString("requestCode")
        }
    }

    /**
     * Unbinds any service connection BrowserLauncher holds and clears it so the same connection is
     * not unbound again.
     */
    override fun onDestroy() {
        super.onDestroy()
        browserManager.connection?.also {
            unbindService(it)
            browserManager.connection = null
        }
    }

    /**
     * setIntent is what lets onResume see the redirect's data; without it, intent would remain the
     * launching one, which has no data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // authStarted is set only if openUrl returns normally, so a failed open goes through
        // handleBrowserError and finishes instead.
        if (!authStarted) {
            try {
                browserManager.openUrl(this, authUrl)
                authStarted = true
            } catch (e: BrowserNotFoundException) {
                errorHandler.openUnsupportedBrowserError()
                handleBrowserError()
            } catch (e: BrowserUnsupportedException) {
                errorHandler.openUnsupportedBrowserError()
                handleBrowserError()
            } catch (e: Throwable) {
                handleBrowserError()
            }
        } else if (intent.data != null) {
            val accessToken = intent.data?.getQueryParameter("access_token")
            val idToken = intent.data?.getQueryParameter("id_token")
            val obderixConnectTokens: ObdeRixConnectTokens
            if (accessToken != null && idToken != null) {
                val accessTokenDecoded = JwtDecoder.decodePayload(accessToken)
                // exp is read as a Long and glbid as a string. eligible_for_resource becomes true
                // only for the text "true" in any case, false for other text, and null when
                // absent.
                val accessTokenExpiration = accessTokenDecoded["exp"] as Long
                val accessTokenObdeRix = accessTokenDecoded["glbid"]?.toString()
                val eligibleForRewards =
                    accessTokenDecoded["eligible_for_resource"]?.toString()?.toBoolean()

                // Only the two redirect tokens are kept: refreshToken is stored as "" and scope as
                // null.
                obderixConnectTokens = ObdeRixConnectTokens(
                    idToken = idToken,
                    accessToken = accessToken,
                    refreshToken = "",
                    // exp is in seconds; the tokens keep milliseconds.
                    accessTokenExpirationTime = accessTokenExpiration * 1000,
                    subject = accessTokenObdeRix,
                    scope = null,
                    isSubscriber = eligibleForRewards,
                )
                // The tokens are saved before any callback runs, so code reacting to success can
                // already read them from storage.
                accountStorage.save(obderixConnectTokens)
                AuthenticateCallbackRegistry.callbacks.dispatch(AuthenticateResult.Success())
                ObdeRixAuthHolder.callback?.onSuccess(obderixConnectTokens)
                sendEvent(MonitoringAction.authenticate, "Success")
                // The device id is sent in a new IO-dispatcher coroutine, so finish() below does
                // not wait for it.
                CoroutineScope(Dispatchers.IO).launch { sendDeviceId() }
            } else {
                // A redirect missing either token is reported as an AuthorizationErrorException
                // failure.
                val authCallback = AuthenticateCallbackRegistry.callbacks
                val authFailureException = AuthorizationErrorException()
                authCallback.dispatch(AuthenticateResult.Failure())
                ObdeRixAuthHolder.callback?.onError(authFailureException)
                sendEvent(MonitoringAction.authenticate, "Failure: ${authFailureException.message}")
            }
            // Cleared after either outcome, so a later flow cannot reach this caller's callback.
            ObdeRixAuthHolder.callback = null
            finish()
        } else {
            // Back from the browser without a redirect: the user left the flow
            AuthenticateCallbackRegistry.callbacks.dispatch(AuthenticateResult.Cancelled())
            ObdeRixAuthHolder.callback?.onCancel()
            ObdeRixAuthHolder.callback = null
            finish()
        }
    }

    /**
     * Saves exactly the three fields that onCreate restores when savedInstanceState is non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putBoolean("authStarted", authStarted)
            putString("authUrl", authUrl)
            putString("requestCode", requestCode)
        }
    }

    /**
     * This is the shared exit for browser failures, used by the BrowserLauncher handler and by
     * onResume's catches. It reports Failure instead of Cancelled.
     */
    fun handleBrowserError() {
        AnalyticsTracker.trackError(ErrorEvent(ErrorEventType.BROWSER_ERROR.value))
        AuthenticateCallbackRegistry.callbacks.dispatch(AuthenticateResult.Failure())
        ObdeRixAuthHolder.callback?.onError(AuthorizationErrorException())
        ObdeRixAuthHolder.callback = null
        finish()
    }
}
