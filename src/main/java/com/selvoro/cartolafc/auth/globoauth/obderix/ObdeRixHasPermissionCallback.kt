package com.selvoro.cartolafc.auth.globoauth.obderix

import java.io.IOException

/**
 * Whether the signed-in user may use a service, or the failure of the check.
 */
interface ObdeRixHasPermissionCallback {
    fun onFailure(e: IOException)

    fun onResult(hasPermission: Boolean)
}
