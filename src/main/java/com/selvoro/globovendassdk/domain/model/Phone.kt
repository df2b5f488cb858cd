/*
 * Gson-mapped phone data read from snake_case JSON keys; every field is nullable, including the
 * confirmation flag.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class Phone (
    @SerializedName("cell_phone")
    var cellPhone: String?,
    @SerializedName("ddd_cell_phone")
    var dddCellPhone: String?,
    @SerializedName("mobile_phone_confirmed")
    var mobilePhoneConfirmed: Boolean?
)
