/*
 * Fetches the device id, creating and saving it on first use, and passes it to the remote data
 * source, running both steps on the IO dispatcher.
 */
package com.selvoro.obderix.connect.analytics.deviceid.domain.usecase

import com.selvoro.obderix.connect.analytics.deviceid.data.datasource.DeviceIdRemoteDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendDeviceIdUseCase(
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val userProductDeviceDataSource: DeviceIdRemoteDataSource
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val deviceId = getDeviceIdUseCase.getDeviceId()
        userProductDeviceDataSource.sendDeviceId(deviceId)
    }
}
