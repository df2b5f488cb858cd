/*
 * Holds a single type string; @Keep preserves it through shrinking.
 */
package com.selvoro.obderix.connect.authz.data.model

import androidx.annotation.Keep

@Keep
internal data class AuthZRequest(
    val type: String
)
