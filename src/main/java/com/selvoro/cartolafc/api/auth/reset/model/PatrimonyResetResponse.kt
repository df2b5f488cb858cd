/*
 * Status returned by the reset GET: a list of reset entries and whether a reset is allowed, either
 * of which may be null.
 */
package com.selvoro.cartolafc.api.auth.reset.model

import com.google.gson.annotations.SerializedName

data class PatrimonyResetResponse(
    val resets: List<ResetModel>?,
    @SerializedName("reset_permitido")
    val allowed: Boolean?
)
