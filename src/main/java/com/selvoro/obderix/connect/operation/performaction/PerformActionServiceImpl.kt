/*
 * Returns usable OAuth tokens to a callback: it reuses the stored tokens while they are valid, and
 * otherwise refreshes them against the account host and saves the new ones. Storage is read
 * asynchronously through the TokenAccessor. Each outcome is reported to the analytics tracker, the
 * tracking use case and the monitoring use case. When several calls need a refresh at the same
 * time, they share one network request. Their callbacks are queued in a lock-guarded list held in
 * the companion object, and that list is drained when the request finishes.
 */
package com.selvoro.obderix.connect.operation.performaction

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.account.storage.TokenAccessor
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.devices.DevicesConfiguration
import com.selvoro.obderix.connect.events.data.model.MonitoringAction
import com.selvoro.obderix.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.obderix.connect.oauth.exception.InvalidGrantException
import com.selvoro.obderix.connect.oauth.exception.InvalidRefreshTokenException
import com.selvoro.obderix.connect.oauth.exception.NoValidTokenFoundException
import com.selvoro.obderix.connect.oauth.exception.UnableToFetchTokenException
import com.selvoro.obderix.connect.oauth.model.OAuthRefreshTokenResponse
import com.selvoro.obderix.connect.oauth.networking.oauth.OAuthHTTPServiceImpl
import com.selvoro.obderix.connect.oauth.networking.oauth.RequestExecutor
import com.selvoro.obderix.connect.tracking.data.model.EventType
import com.selvoro.obderix.connect.tracking.domain.usecase.TrackUseCase
import app.obderix.network.ObdeRixHttpCall
import network.FormBodies
import network.ResponseParser
import jwt.JwtDecoder
import http.request.RequestFactory
import analytics.AnalyticsTracker
import analyticsevents.ErrorEvent
import okhttp3.Headers
import okhttp3.Response

/**
 * Every result reaches the caller only through the callback passed to performAction, never as a
 * return value.
 */
internal class PerformActionServiceImpl(
    private val tokenStorage: TokenAccessor,
    private val monitoringUseCase: SendEventUseCase,
    private val trackingUseCase: TrackUseCase,
) : PerformActionExecutor {
    /**
     * The lock and the queue sit in the companion, so they are shared by every instance.
     * Concurrent refreshes started from different instances therefore also collapse into one
     * request.
     */
    companion object {
        private val lock = Any()
        /**
         * The queue is empty when no refresh is in flight. An empty queue is what tells the next
         * caller to send the request itself. Null entries are allowed and are skipped when the
         * queue is drained.
         */
        private var pendingCallbacks: MutableList<((result: Result<ObdeRixConnectTokens>) -> Unit)?> = mutableListOf()
    }

    private val oAuthService: RequestExecutor = OAuthHTTPServiceImpl(ObdeRixHttpCall())
    /**
     * The settings are read once, when the object is constructed. Later changes to the holder do
     * not reach an existing instance.
     */
    private val settings: ObdeRixConnectSettings = GloboIdSettingsHolder.obdeRixSettings
    /**
     * There are four paths, depending on what storage returns. Missing tokens fail. A blank
     * refresh token fails. Expired tokens, or a forced refresh, lead to a refresh. Otherwise the
     * cached tokens are returned.
     */
    override fun performAction(
        parameters: PerformActionParameters,
        successAndFailureCallback: (result: Result<ObdeRixConnectTokens>) -> Unit,
    ) {
        AnalyticsTracker.trackOperation(OperationEventType.PERFORM_ACTION)
        monitoringUseCase(MonitoringAction.performAction, "Calling performAction with $parameters")
        tokenStorage.fetchTokens { result ->
            result.fold(
                onSuccess = { tokens ->
                    if (tokens == null) {
                        // Storage is cleared before the failure is reported, so the caller's
                        // callback already sees an empty store.
                        tokenStorage.clear()
                        successAndFailureCallback(Result.failure(NoValidTokenFoundException()))
                        trackingUseCase.track(EventType.FAILED, "no_valid_token_found")
                        monitoringUseCase(
                            MonitoringAction.performAction,
                            "Failure: no valid token found - parameters: $parameters",
                        )
                        // This returns only from the fetchTokens lambda, which skips the checks
                        // below.
                        return@fetchTokens
                    }

                    val tokenHasExpired = tokens.accessTokenExpirationTime <= (System.currentTimeMillis() + 60000)

                    when {
                        // This check runs before the expiry check. Tokens with a blank refresh
                        // token fail and are cleared even if their access token is still valid.
                        tokens.refreshToken.isBlank() -> {
                            trackingUseCase.track(EventType.FAILED, "invalid_refresh_token")
                            tokenStorage.clear()
                            successAndFailureCallback(Result.failure(InvalidRefreshTokenException()))
                        }

                        // Tokens count as expired once fewer than 60000 ms are left. For example,
                        // an expiration 30 s from now gives expiration <= now + 60000, so a
                        // refresh happens here.
                        tokenHasExpired || parameters.forceRefresh -> {
                            fun notifyFailure(exception: Throwable) {
                                val callbacks = synchronized(lock) {
                                    // The queue is copied and replaced while the lock is held. The
                                    // callbacks then run outside the lock, and any caller that
                                    // arrives afterwards starts a fresh request.
                                    pendingCallbacks.toList().also { pendingCallbacks = mutableListOf() }
                                }
                                callbacks.forEach { callback ->
                                    callback ?: return@forEach
                                    // Analytics, tracking and monitoring fire once per queued
                                    // callback, not once per failed request.
                                    AnalyticsTracker.trackError(ErrorEvent(ErrorEventType.PERFORM_ACTION_ERROR.value))
                                    monitoringUseCase(
                                        MonitoringAction.performAction,
                                        "Failure: ${exception.message}",
                                    )
                                    when (exception) {
                                        is InvalidGrantException -> {
                                            trackingUseCase.track(EventType.FAILED, "invalid_grant")
                                            // The failed refresh token is attached to the
                                            // exception so that callers can inspect it. Storage is
                                            // cleared for every queued callback.
                                            exception.refreshToken = tokens.refreshToken
                                            tokenStorage.clear()
                                        }

                                        else -> {
                                            trackingUseCase.track(EventType.FAILED, "not_authenticated")
                                        }
                                    }
                                    callback(Result.failure(exception))
                                }
                            }

                            fun parseTokens(response: Response): ObdeRixConnectTokens {
                                // This parses the body into OAuthRefreshTokenResponse. Any
                                // exception thrown here or below is caught by the caller and
                                // reported through notifyFailure.
                                val oAuthTokens = ResponseParser().parse(response, OAuthRefreshTokenResponse::class.java)

                                val accessToken = oAuthTokens.accessToken
                                val idToken = oAuthTokens.idToken
                                val refreshToken = oAuthTokens.refreshToken

                                val jwtDecoded = JwtDecoder.decodePayload(accessToken)
                                // The subject comes from the "glbid" claim of the access token. It
                                // is null when the claim is absent.
                                val subject = jwtDecoded["glbid"]?.toString()
                                // A present claim becomes true only for the text "true" in any
                                // letter case, and false for anything else. An absent claim gives
                                // null.
                                val eligibleForResource = jwtDecoded["eligible_for_resource"]?.toString()?.toBoolean()
                                // The JWT "exp" claim is in seconds and is stored in milliseconds.
                                // For example, an exp of 1000 becomes 1000000. A missing exp
                                // aborts parsing with InvalidResponseBodyException.
                                val accessTokenExpirationTime = (
                                    jwtDecoded["exp"]?.toString()?.toLong()
                                        ?: throw InvalidResponseBodyException()
                                    ) * 1000

                                // The new tokens are saved to storage before any waiting callback
                                // is notified.
                                return ObdeRixConnectTokens(
                                    idToken = idToken,
                                    accessToken = accessToken,
                                    refreshToken = refreshToken,
                                    accessTokenExpirationTime = accessTokenExpirationTime,
                                    subject = subject,
                                    scope = "Bearer",
                                    isSubscriber = eligibleForResource,
                                ).also { tokenStorage.save(it) }
                            }

                            fun notifySuccess(tokens: ObdeRixConnectTokens) {
                                // This drains the queue in the same way as notifyFailure, so every
                                // caller waiting on this request gets the same tokens.
                                val callbacks = synchronized(lock) {
                                    pendingCallbacks.toList().also { pendingCallbacks = mutableListOf() }
                                }
                                callbacks.forEach { callback ->
                                    callback ?: return@forEach
                                    AnalyticsTracker.trackSuccess(SuccessEventType.PERFORM_ACTION)
                                    trackingUseCase.track(EventType.SUCCEEDED, null)
                                    monitoringUseCase(
                                        MonitoringAction.performAction,
                                        "Success - token expiration: ${tokens.accessTokenExpirationTime}",
                                    )
                                    callback(Result.success(tokens))
                                }
                            }

                            // Only the first waiting caller starts a refresh; later ones wait for its result
                            val shouldRefreshToken = synchronized(lock) {
                                // The flag is true when a refresh is already in flight. In that
                                // case the callback is only queued, and it is answered when that
                                // refresh finishes.
                                val result = pendingCallbacks.isNotEmpty()
                                pendingCallbacks.add(successAndFailureCallback)
                                result
                            }
                            // A false flag means this caller was the first in the queue, so it
                            // sends the request.
                            if (!shouldRefreshToken) {
                                // The refresh endpoint's host is chosen from the configured
                                // environment.
                                val oAuthHost = DevicesConfiguration(settings.environment).host()
                                // The body is the form-encoded PerformActionRequest. The current
                                // access token is sent as a header.
                                val request = RequestFactory.post(
                                    AccountUris.buildUri(oAuthHost, "/api/v1/refresh-token"),
                                    FormBodies.toFormBody(PerformActionRequest(settings.clientID, tokens.refreshToken)),
                                    Headers.headersOf("ACCESS_HEADER", tokens.accessToken),
                                )
                                // The request completes asynchronously, and both outcomes drain
                                // the shared queue.
                                oAuthService.execute(request) { callbackResult ->
                                    callbackResult.fold<Unit, Response>(
                                        onSuccess = {
                                            try {
                                                // notifySuccess runs inside the try block. An
                                                // exception thrown by a callback also lands in
                                                // notifyFailure, which by then only sees callbacks
                                                // queued after the drain.
                                                notifySuccess(parseTokens(it))
                                            } catch (exception: Throwable) {
                                                notifyFailure(exception)
                                            }
                                        },
                                        onFailure = {
                                            notifyFailure(it)
                                        },
                                    )
                                }
                            }
                        }

                        else -> {
                            // The cached path reports only to monitoring and then answers this
                            // caller directly, without touching the shared queue.
                            monitoringUseCase(
                                MonitoringAction.performAction,
                                "Success with cache - parameters: $parameters - token expiration: ${tokens.accessTokenExpirationTime}",
                            )
                            successAndFailureCallback(Result.success(tokens))
                        }
                    }
                },
                onFailure = {
                    successAndFailureCallback(Result.failure(UnableToFetchTokenException()))
                    trackingUseCase.track(EventType.FAILED, "unable_to_refresh_token")
                    monitoringUseCase(
                        MonitoringAction.performAction,
                        "Failure: unable to fetch token - parameters: $parameters",
                    )
                },
            )
        }
    }
}
