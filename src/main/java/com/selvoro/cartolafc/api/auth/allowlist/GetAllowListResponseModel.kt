/*
 * Reads the isMember flag, which defaults to false, though an explicit JSON null yields null.
 */
package com.selvoro.cartolafc.api.auth.allowlist

import com.google.gson.annotations.SerializedName

data class GetAllowListResponseModel(
    @SerializedName("isMember") val isMember: Boolean? = false
)
