/*
 * Single-field data class carrying one string value as a request body.
 */
package com.selvoro.obderix.connect.kids.deletekidservice.dto

import androidx.annotation.Keep

@Keep
data class DeleteKidRequest(
    val obderix: String
)
