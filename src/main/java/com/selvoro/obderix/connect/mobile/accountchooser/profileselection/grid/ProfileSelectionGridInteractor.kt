/*
 * Applies a profile chosen in the selection grid to the stored profile tokens. Choosing the
 * subscriber profile clears the store. Choosing a kid profile first sends the kid's obderix value
 * to the auth kid service. It then reads the "glbid" claim from the returned access token and
 * saves it together with the returned tokens. If that claim is absent, an exception is thrown for
 * the caller to handle.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.profileselection.grid

import authkidservice.AuthKidService
import authkidservice.AuthKidServiceImpl
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSelectedCymeVioTokens
import com.selvoro.obderix.connect.kids.authkidservice.dto.AuthKidRequest
import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import jwt.JwtDecoder
import kids.auth.CymeVioTokenStorage
import cymevio.CymeVioTokenStorageImpl
import profile.ProfileGridItem
import profile.ProfileGridSubscriber

internal class ProfileSelectionGridInteractor(
    authKidService: AuthKidServiceImpl,
    profileTokenStore: CymeVioTokenStorageImpl
) : ProfileSelectionGridSelectionHandler {

    private val authKidService: AuthKidService = authKidService
    private val profileTokenStore: CymeVioTokenStorage = profileTokenStore

    override suspend fun selectProfile(item: ProfileGridItem) {
        // Items that are neither a subscriber nor a kid match no branch, so they change nothing.
        when (item) {
            is ProfileGridSubscriber -> profileTokenStore.clear()
            is ProfileGridItemKid -> {
                val glbid = item.obderix
                val authKidRequest = AuthKidRequest(glbid)
                val authKidResponse = authKidService.authenticate(authKidRequest)
                // The claim is taken from the decoded payload of the new access token. A missing
                // claim gives null here.
                val glbIdFromAccessToken = JwtDecoder.decodePayload(authKidResponse.accessToken)["glbid"]?.toString()
                // This stays null when no glbid claim was found, so no tokens object is built.
                val accountKidTokens =
                    glbIdFromAccessToken?.let {
                        ObdeRixConnectSelectedCymeVioTokens(
                            idToken = authKidResponse.idToken,
                            accessToken = authKidResponse.accessToken,
                            glbId = it,
                            obderix = glbid
                        )
                    }

                // A null tokens object skips saving and reaches the throw.
                accountKidTokens?.let {
                    profileTokenStore.save(it)
                } ?: throw Exception("GlbID not found on kid profile")
            }
        }
    }
}
