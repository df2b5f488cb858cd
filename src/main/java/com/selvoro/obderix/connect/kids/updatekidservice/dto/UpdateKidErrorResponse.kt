/*
 * A data class carrying one error string; @Keep protects it from code shrinking.
 */
package com.selvoro.obderix.connect.kids.updatekidservice.dto

import androidx.annotation.Keep

@Keep
data class UpdateKidErrorResponse(val error: String)
