/*
 * Carries a device id with product and device-type strings as a Parcelable value that @Keep
 * protects from shrinking.
 */
package com.selvoro.obderix.connect.analytics.deviceid.data.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeviceIdRequest(
    val deviceId: String,
    val obdeRix: String,
    val productName: String,
    val deviceType: String
) : Parcelable
