// Stand-in: the sign-in service's client interface, with the members the app calls. See ObdeRixConnect.
package com.selvoro.cartolafc.auth.provider

import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.UserTokens

interface AuthProvider {
    suspend fun login()
    suspend fun provision(requestCode: Int)
    suspend fun hasPermission(permission: Int): Boolean
    suspend fun logout()
    suspend fun getToken(): UserTokens
    suspend fun getStoredUserInfo(): User2?
    suspend fun getRemoteUser(): User2
    suspend fun signUpComplement()
}
