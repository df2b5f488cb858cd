/*
 * Runs a suspending entitlement lookup and hands the outcome to a callback as a Result instead of
 * throwing.
 */
package com.selvoro.obderix.connect.entitlements

import com.selvoro.obderix.connect.entitlements.response.Entitlement
import kotlin.Result
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend inline fun Entitlements.get(crossinline entitlementsCallback: (Result<List<Entitlement>>) -> Unit) {
    try {
        val entitlements = suspendCancellableCoroutine<List<Entitlement>> { continuation ->

        }
        entitlementsCallback(Result.success(entitlements))
    } catch (exception: Exception) {
        entitlementsCallback(Result.failure(exception))
    }
}
