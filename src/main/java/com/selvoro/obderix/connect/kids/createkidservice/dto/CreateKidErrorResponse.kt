/*
 * Data class wrapping one error message string.
 */
package com.selvoro.obderix.connect.kids.createkidservice.dto

import androidx.annotation.Keep

@Keep
data class CreateKidErrorResponse(val error: String)
