/*
 * Single-field data class carrying one string value as a request body.
 */
package com.selvoro.obderix.connect.kids.authkidservice.dto

import androidx.annotation.Keep

@Keep
data class AuthKidRequest(
    val obdeRix: String
)
