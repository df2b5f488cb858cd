/*
 * Suspending check for whether access to a given service is permitted; it may throw IOException.
 */
package com.selvoro.cartolafc.auth.globoauth.synchronizer

import java.io.IOException

interface ServiceValidator {

    @Throws(IOException::class)
    suspend fun hasPermissionToService(serviceId: String): Boolean
}
