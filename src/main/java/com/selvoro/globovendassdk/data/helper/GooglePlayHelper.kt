/*
 * Checks whether the Google Play Store app is present by looking up its package name and matching
 * the label it shows.
 */
package com.selvoro.globovendassdk.data.helper

import android.content.Context
import android.content.pm.PackageManager

object GooglePlayHelper {
    const val PACKAGE_NAME = "com.android.vending"
    const val LABEL_NAME = "Google Play"

    fun isGooglePlayStoreInstalled(context: Context): Boolean {
        val pm = context.packageManager
        var app_installed: Boolean
        try {
            val info = pm.getPackageInfo(PACKAGE_NAME, 1)
            val label = info.applicationInfo.loadLabel(pm).toString()
            // The label must contain "Google Play", so a package with this name but a different
            // label counts as not installed.
            app_installed = label.isNotEmpty() && label.contains(LABEL_NAME)
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }
}
