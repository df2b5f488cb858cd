/*
 * Holds a signed-in user's ids, access token, name and email, and is Serializable for Java
 * serialization.
 */
package com.selvoro.globovendassdk.domain.model

import java.io.Serializable

data class AuthenticatedUser(
        val glbId: String,
        val accessToken: String,
        val obdeRix: String,
        val name: String,
        val email: String
) : Serializable
