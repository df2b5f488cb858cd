/*
 * Allowlist response body read by Gson; isMember is nullable and defaults to false.
 */
package com.selvoro.cartolafc.api.auth.familyandfriends

import com.google.gson.annotations.SerializedName

data class GetFamilyAndFriendsResponseModel(
    @SerializedName(value = "isMember")
    val isMember: Boolean? = false
)
