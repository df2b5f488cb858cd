/*
 * Suspending get and save of a GlbId and an access token; each save method is named to clear the
 * other.
 */
package com.selvoro.globovendassdk.domain.usecases

internal interface ManageTokenUseCase {
    suspend fun getGlbId(): String
    suspend fun getAccessToken(): String
    suspend fun saveGlbIdAndClearAccessToken(token: String)
    suspend fun saveAccessTokenAndClearGlbId(token: String)
}
