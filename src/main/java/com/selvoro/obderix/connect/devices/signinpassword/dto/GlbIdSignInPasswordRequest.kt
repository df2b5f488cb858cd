/*
 * Request body that carries username and password under those property names.
 */
package com.selvoro.obderix.connect.devices.signinpassword.dto

import androidx.annotation.Keep

@Keep
data class GlbIdSignInPasswordRequest(
    val username: String,
    val password: String
)
