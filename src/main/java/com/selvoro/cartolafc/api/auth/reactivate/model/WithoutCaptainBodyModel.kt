/*
 * Serializes a single non-null flag into a JSON body under the key sem_capitao.
 */
package com.selvoro.cartolafc.api.auth.reactivate.model

import com.google.gson.annotations.SerializedName

data class WithoutCaptainBodyModel (
    @SerializedName("sem_capitao") val isWithoutCaptain: Boolean
)
