/*
 * Reads the app's label and version name from a possibly null Context, giving an empty string when
 * anything is missing, and checks the device manufacturer.
 */
package com.selvoro.video.player.internal

import android.content.Context
import android.os.Build

internal object AppInfoUtils {
    fun Context?.getAppName(): String =
        this?.applicationInfo?.loadLabel(this.packageManager)?.toString() ?: ""

    fun Context?.getAppVersion(): String {
        val packageInfo = this?.packageManager?.getPackageInfo(this.packageName, 0)
        return packageInfo?.versionName ?: ""
    }

    fun isAmazonDevice(): Boolean {
        // The check ignores case, because the manufacturer is lowercased before the substring
        // test.
        val amazon = "amazon"
        return Build.MANUFACTURER
            .lowercase()
            .contains(amazon)
    }

    fun isNeverEnabled(): Boolean {
        return false
    }
}
