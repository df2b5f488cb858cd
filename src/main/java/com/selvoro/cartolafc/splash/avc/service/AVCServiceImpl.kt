/*
 * Fetches the latest version code through the API, suspending until the call completes.
 */
package com.selvoro.cartolafc.splash.avc.service

import com.selvoro.cartolafc.api.apps.versions.AVCServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend

class AVCServiceImpl(private val api: AVCServiceAPI) : AppVersionService {
    override suspend fun fetchLatestVersion(): Int? {
        // Yields null when the response has no version.
        return api.get().suspend().version?.code
    }
}
