/*
 * Pairs an access token with a glbId.
 */
package com.selvoro.cartolafc.auth

data class UserTokens(
        val accessToken: String,
        val glbId: String)
