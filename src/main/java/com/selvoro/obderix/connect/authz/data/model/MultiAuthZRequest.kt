/*
 * Pairs a type string with an aeids list of strings; @Keep preserves it.
 */
package com.selvoro.obderix.connect.authz.data.model

import androidx.annotation.Keep

@Keep
internal data class MultiAuthZRequest(
    val type: String,
    val aeids: List<String>
)
