/*
 * Reads and writes the device id under one fixed key of the preferences it is given. get returns
 * null until the first save, and each save replaces the earlier id.
 */
package com.selvoro.obderix.connect.analytics.deviceid.data.datasource

import android.content.SharedPreferences

/**
 * The device id in the preferences it is given.
 */
class SharedPreferencesDeviceIdStore(private val sharedPreferences: SharedPreferences) : DeviceIdStore {
    override suspend fun get(): String? = sharedPreferences.getString(KEY, null)

    override suspend fun saveDeviceId(deviceId: String) {
        sharedPreferences.edit().putString(KEY, deviceId).apply()
    }

    private companion object {
        const val KEY = "DEVICE_ID"
    }
}
