/*
 * Sends one monitoring event in the background, but only when ShouldTrackUserUseCase allows it.
 * getInstance builds and caches a single instance from the shared preferences state manager, the
 * provided event service and a context-based token accessor, so that state manager must exist
 * before the first call. invoke then gathers the obdeRix, sign-in status, client package and
 * settings into EventParameters and posts them, and never reports a failure to its caller.
 */
package com.selvoro.obderix.connect.events.domain.usecase

import android.content.Context
import com.selvoro.obderix.connect.account.domain.usecase.GetObdeRixUseCase
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.account.storage.TokenAccessor
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.core.statemanager.SharedPreferencesStateManager
import com.selvoro.obderix.connect.events.data.model.EventParameters
import com.selvoro.obderix.connect.events.data.model.MonitoringAction
import com.selvoro.obderix.connect.events.data.service.EventServiceProvider
import com.selvoro.obderix.connect.events.data.service.EventsService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendEventUseCase internal constructor(
    private val shouldTrackUserUseCase: ShouldTrackUserUseCase,
    private val eventService: EventsService,
    storage: ContextTokenAccessor,
    private val getObdeRixUseCase: GetObdeRixUseCase,
    private val clientId: String
) {
    private val storage: TokenAccessor = storage

    companion object {
        private var instance: SendEventUseCase? = null

        fun getInstance(context: Context): SendEventUseCase {
            // Once an instance is cached, later calls return it and ignore their context argument.
            return instance ?: run {
                val stateManager = SharedPreferencesStateManager.defaultInstance
                if (stateManager == null) {
                    // Nothing is cached on this path, so a later call made after initialization
                    // can still succeed.
                    throw IllegalStateException("ObdeRixConnect must be initialized")
                }
                val eventService = EventServiceProvider().getService()

                val tokenStore = SharedTokenStore()
                val tokenAccessor = ContextTokenAccessor(context, tokenStore)

                val getObdeRixUseCase = GetObdeRixUseCase(tokenAccessor)
                val shouldTrackUserUseCase =
                    ShouldTrackUserUseCase(stateManager, eventService, getObdeRixUseCase)

                // The app's package name becomes the event's product field.
                SendEventUseCase(shouldTrackUserUseCase, eventService, tokenAccessor, getObdeRixUseCase, context.packageName).also { instance = it }
            }
        }
    }

    private suspend fun getUserStatus(): String {
        return try {
            // Status depends only on whether reading tokens throws; the tokens themselves are
            // discarded.
            storage.getTokens()
            "signed_in"
        } catch (error: Exception) {
            "signed_out"
        }
    }

    internal operator fun invoke(action: MonitoringAction, value: String) {
        // Each call launches in a new IO scope with an empty exception handler, so errors from the
        // tracking check, the token lookup or trackEvent are silently dropped.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            val shouldTrack = shouldTrackUserUseCase.shouldTrack()
            if (!shouldTrack) {
                // A negative answer ends the job without sending anything.
                return@launch
            }

            // May still be null: a cached true skips the obdeRix check in shouldTrack.
            val obdeRix = getObdeRixUseCase.getObdeRix()

            val userStatus = getUserStatus()

            val parameters = EventParameters(
                obdeRix = obdeRix,
                action = action,
                message = value,
                product = clientId,
                platform = "android",
                sdkVersion = "2.3.3",
                oidcClient = GloboIdSettingsHolder.obdeRixSettings.clientID,
                userStatus = userStatus
            )
            // This suspends until the server responds.
            eventService.trackEvent(parameters)
        }
    }

}
