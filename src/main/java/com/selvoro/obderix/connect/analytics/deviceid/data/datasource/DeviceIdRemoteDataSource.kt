package com.selvoro.obderix.connect.analytics.deviceid.data.datasource

import android.content.Context
import android.net.Uri
import app.obderix.network.HttpClient
import app.obderix.network.ObdeRixHttpCall
import com.google.gson.Gson
import com.selvoro.obderix.connect.account.domain.usecase.GetObdeRixUseCase
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.analytics.deviceid.data.model.DeviceIdRequest
import http.request.RequestFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the device id with the signed-in user's id to the monitoring service (the events service's host);
 * nothing is sent while nobody is signed in. The answer is not read.
 */
class DeviceIdRemoteDataSource(
    private val context: Context,
    private val client: HttpClient = ObdeRixHttpCall(),
) {
    suspend fun sendDeviceId(deviceId: String) {
        val obdeRix = GetObdeRixUseCase(ContextTokenAccessor(context, SharedTokenStore())).getObdeRix() ?: return
        val request = DeviceIdRequest(deviceId, obdeRix, context.packageName, "android")
        val body = Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        client.enqueue(RequestFactory.builder.post(Uri.parse("https://id-service.example/device"), body)) { }
    }
}
