/*
 * Describes the JSON body of a device activation code request. SerializedName fixes each wire
 * name, and a null provisionServiceID is simply left out or sent as null.
 */
package com.selvoro.obderix.connect.devices.deviceactivationcode.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceActivationCodeRequest(

    /** Client id. */
    @SerializedName("client_id")
    val clientId: String,

    /** Scopes. */
    @SerializedName("scope")
    val scopes: List<String>,

    /** Provision service id. */
    @SerializedName("provision_service_id")
    val provisionServiceID: Int?
)
