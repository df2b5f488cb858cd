package com.selvoro.cartolafc.auth.globoauth

/**
 * The user signed in through the sign-in SDK, known by the session id (glbid) and its user id (obdeRix).
 */
data class User(val glbid: String, val obdeRix: String)
