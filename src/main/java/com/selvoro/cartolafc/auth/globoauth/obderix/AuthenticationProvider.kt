package com.selvoro.cartolafc.auth.globoauth.obderix

import android.app.Activity
import com.selvoro.cartolafc.auth.globoauth.User

/**
 * The sign-in SDK's screens and checks as the app's sign-in calls them.
 */
interface AuthenticationProvider {
    fun setActivity(activity: Activity)

    fun openLoginScreenFor(serviceId: String, callback: ObdeRixLoginCallback)

    fun openSignUpScreen(serviceId: String, callback: ObdeRixSignUpCallback)

    fun hasPermissionTo(serviceId: String, callback: ObdeRixHasPermissionCallback)

    fun logout()

    suspend fun getLoggedUser(): User?
}
