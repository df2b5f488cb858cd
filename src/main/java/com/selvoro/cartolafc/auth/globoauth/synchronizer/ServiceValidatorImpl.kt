/*
 * Turns the provider's callback-based permission query into a suspending call that waits until one
 * of its callbacks resumes the coroutine.
 */
package com.selvoro.cartolafc.auth.globoauth.synchronizer

import com.selvoro.cartolafc.auth.globoauth.obderix.AuthenticationProvider
import com.selvoro.cartolafc.auth.globoauth.obderix.ObdeRixHasPermissionCallback
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class ServiceValidatorImpl(
    private val authenticationProvider: AuthenticationProvider
) : ServiceValidator {

    override suspend fun hasPermissionToService(serviceId: String): Boolean {
        // A continuation may be resumed only once, so the provider must call exactly one callback
        // per query; if none is called, the caller stays suspended.
        return suspendCoroutine { continuation ->
            authenticationProvider.hasPermissionTo(
                serviceId,
                object : ObdeRixHasPermissionCallback {
                    // The IOException is rethrown to the caller at its suspension point in
                    // hasPermissionToService.
                    override fun onFailure(e: IOException) = continuation.resumeWithException(e)

                    override fun onResult(hasPermission: Boolean) =
                        continuation.resume(hasPermission)

                }
            )
        }
    }
}
