/*
 * Compares the installed version code with the latest one from the service and reports whether the
 * app is current.
 */
package com.selvoro.cartolafc.splash.avc

import com.selvoro.cartolafc.splash.avc.service.AVCServiceImpl
import app.stub.EmptyHandler

class AVCImpl(
    private val service: AVCServiceImpl,
    private val versionConfig: EmptyHandler
) : AppVersionChecker {

    override suspend fun isAppUpToDate(): Boolean {
        val serverVersionCode = service.fetchLatestVersion()
        val currentVersionCode = versionConfig.versionCode
        if (serverVersionCode != null) {
            // Current when the local code is equal or higher: local 42 against server 42 gives
            // true, 41 gives false.
            return currentVersionCode >= serverVersionCode
        }
        // A missing server version counts as up to date.
        return true
    }
}
