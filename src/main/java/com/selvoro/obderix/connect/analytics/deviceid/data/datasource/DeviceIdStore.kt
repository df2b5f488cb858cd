package com.selvoro.obderix.connect.analytics.deviceid.data.datasource

/**
 * Keeps this installation's device id.
 */
interface DeviceIdStore {
    suspend fun get(): String?

    suspend fun saveDeviceId(deviceId: String)
}
