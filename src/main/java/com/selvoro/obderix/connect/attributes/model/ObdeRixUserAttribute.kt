/*
 * Holds one attribute key with a list of string values.
 */
package com.selvoro.obderix.connect.attributes.model

import androidx.annotation.Keep

@Keep
data class ObdeRixUserAttribute(
    val key: String,
    val value: List<String>
)
