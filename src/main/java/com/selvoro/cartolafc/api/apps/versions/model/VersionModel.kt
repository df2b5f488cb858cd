/*
 * Version name and numeric code read from version_name and version_code; both stay null when the
 * JSON omits them.
 */
package com.selvoro.cartolafc.api.apps.versions.model

import com.google.gson.annotations.SerializedName

data class VersionModel(@SerializedName("version_name")
                                 val name: String? = null,
                                 @SerializedName("version_code")
                                 val code: Int? = null) {
    override fun toString(): String = "VersionModel(name=$name, code=$code)"
}
