/*
 * Update-user body whose fields all default to null, so it can be built with any subset of them.
 */
package com.selvoro.obderix.connect.devices.updateuser.dto

import androidx.annotation.Keep

@Keep
data class UpdateUserPayload(
    val name: String? = null,
    val email: String? = null,
    val password: String? = null,
    val birthdate: String? = null
)
