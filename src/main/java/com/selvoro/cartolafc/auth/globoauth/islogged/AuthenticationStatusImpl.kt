/*
 * Derives login state from whether user retrieval succeeds.
 */
package com.selvoro.cartolafc.auth.globoauth.islogged

import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.auth.globoauth.getuser.UserRetriever

internal class AuthenticationStatusImpl(
    private val userRetriever: UserRetriever
) : AuthenticationStatus {

    override fun isLogged(): Boolean {
        return try {
            // The returned user is discarded, and exceptions other than NotLoggedException
            // propagate to the caller.
            userRetriever.retrieve()
            true
        } catch (e: NotLoggedException) {
            return false
        }
    }
}
