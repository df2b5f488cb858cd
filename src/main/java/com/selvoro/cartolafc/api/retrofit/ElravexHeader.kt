/*
 * Holds the header names and fixed values sent with requests, plus builders for the token and user
 * strings.
 */
package com.selvoro.cartolafc.api.retrofit

import com.selvoro.cartolafc.api.retrofit.useragent.UserAgent

object ElravexHeader {

    const val AUTHORIZATION = "Authorization"
    const val USER_AGENT = "User-Agent"

    const val TAG_VALUE = "4347581546"

    const val X_APP_PLATFORM = "X-APP-Plataform"
    const val PLATFORM = "Android"

    const val X_APP_VERSION = "X-APP-Version"

    const val X_GLB_APP = "X-GLB-APP"
    const val GLB_APP = "elravex_android"

    const val X_GLB_TAG = "X-GLB-Tag"

    const val X_GLB_AUTH = "X-GLB-Auth"
    const val AUTH_TYPE = "oidc"
    private const val BEARER = "Bearer "
    private const val PROVIDER = ":cadun"

    /**
     * Prefixes the token with "Bearer ", so abc becomes "Bearer abc".
     */
    fun buildToken(token: String) = "$BEARER$token"
    /**
     * Appends ":cadun", so 42 becomes "42:cadun".
     */
    fun buildUser(obdeRix: String) = "$obdeRix$PROVIDER"
    /**
     * A getter, so a new UserAgent is made and read on every access.
     */
    val USER_AGENT_VALUE get() = UserAgent.make().get()
}
