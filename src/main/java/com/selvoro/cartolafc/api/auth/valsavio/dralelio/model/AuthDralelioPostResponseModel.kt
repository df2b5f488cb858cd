/*
 * Gson-mapped POST response that holds only the returned slug, which is non-null in Kotlin.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.model

import com.google.gson.annotations.SerializedName

data class AuthDralelioPostResponseModel(@SerializedName("slug") val slug: String) {

    override fun toString(): String {
        return "AuthDralelioPostResponseModel(slug=$slug)"
    }
}
