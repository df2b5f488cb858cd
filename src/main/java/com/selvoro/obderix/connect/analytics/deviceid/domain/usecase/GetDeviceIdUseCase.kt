/*
 * Returns a stable device id by reading it from a store backed by private SharedPreferences. On
 * the first call, when nothing is stored, it generates an id and saves it, so later calls return
 * the same value.
 */
package com.selvoro.obderix.connect.analytics.deviceid.domain.usecase

import android.content.Context

import com.selvoro.obderix.connect.analytics.deviceid.data.datasource.DeviceIdStore
import com.selvoro.obderix.connect.analytics.deviceid.data.datasource.SharedPreferencesDeviceIdStore

import generator.DefaultDeviceIdGenerator
import generator.DeviceIdGenerator

class GetDeviceIdUseCase(
    context: Context
) {
    private val deviceIdGenerator: DeviceIdGenerator = DefaultDeviceIdGenerator()
    /**
     * The preferences file name is fixed, so every instance of this class reads and writes the
     * same stored id.
     */
    private val deviceIdStorage: DeviceIdStore =
        SharedPreferencesDeviceIdStore(
            sharedPreferences = context.getSharedPreferences(
                "DEVICE_ID_SHARED_PREFERENCES",
                Context.MODE_PRIVATE
            )
        )

    // Returns the stored device id, generating and saving a new one when none exists yet
    suspend fun getDeviceId(): String = deviceIdStorage.get()
        ?: deviceIdGenerator.generate().also { deviceId -> deviceIdStorage.saveDeviceId(deviceId) }
}
