/*
 * Wraps the app-versions response. Only the JSON key android is read into version, and Gson skips
 * the other keys.
 */
package com.selvoro.cartolafc.api.apps.versions

import com.selvoro.cartolafc.api.apps.versions.model.VersionModel
import com.google.gson.annotations.SerializedName

data class GetAvcResponseModel(@SerializedName("android")
                                        val version: VersionModel? = null) {
    override fun toString(): String = "GetAvcResponseModel(version=$version)"
}
