package com.selvoro.obderix.connect.core.model

/**
 * The tokens of the kid profile the account chooser selected (written from its callers, the kids
 * token storage and the profile selection): the kid's id and access tokens, its glbId from the
 * access token, and the profile's obderix.
 */
data class ObdeRixConnectSelectedCymeVioTokens(
    val idToken: String,
    val accessToken: String,
    val glbId: String,
    val obderix: String
)
