package com.selvoro.cartolafc.auth

import com.selvoro.cartolafc.auth.provider.AuthProvider
import com.selvoro.cartolafc.auth.provider.ObdeRixConnect

class AuthImpl(connect: ObdeRixConnect) : Auth {
    /**
     * Held as AuthProvider, so only the provider interface is used.
     */
    val provider: AuthProvider = connect

    override suspend fun provision(requestCode: Int) = provider.provision(requestCode)
    override suspend fun checkPermission(permission: Int) = provider.hasPermission(permission)
    override suspend fun logout() = provider.logout()
    /**
     * Tokens come straight from the provider, without any remote user check.
     */
    override suspend fun getCurrentUser(): UserTokens {
        return provider.getToken()
    }

    // Prefers the stored user and falls back to fetching it remotely
    override suspend fun fetchUser(): User2 {
        val user = provider.getStoredUserInfo()
        return user ?: provider.getRemoteUser()
    }
    // Logged in when the remote user can be fetched without error
    override suspend fun isLogged(): Boolean {
        // Any Exception, whatever its cause, yields false, and the fetched user is discarded.
        return try {
            val user = provider.getRemoteUser()
            true
        } catch (e: Exception) {
            false
        }
    }
}
