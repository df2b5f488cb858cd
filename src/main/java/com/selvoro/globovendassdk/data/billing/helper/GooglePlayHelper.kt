/*
 * Checks whether the Play Store app is installed by looking up its package and confirming the
 * loaded app label contains the expected store name; a missing package raises
 * NameNotFoundException and yields false.
 */
package com.selvoro.globovendassdk.data.billing.helper

import android.content.Context
import android.content.pm.PackageManager

object GooglePlayHelper {

    const val PACKAGE_NAME = "com.android.vending"
    const val LABEL_NAME = "Google Play"

    @Suppress("unused")
    fun isGooglePlayStoreInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(PACKAGE_NAME, PackageManager.GET_ACTIVITIES)
            val label = packageInfo.applicationInfo.loadLabel(packageManager).toString()
            // A package with this name whose label lacks the store name still counts as not
            // installed.
            label.isNotEmpty() && label.contains(LABEL_NAME)
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
