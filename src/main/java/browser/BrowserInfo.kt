package browser

import android.content.pm.PackageInfo

/**
 * An installed browser, and whether it is reached through its CustomTabs service.
 */
data class BrowserInfo(val packageInfo: PackageInfo, val supportsCustomTabs: Boolean) {
    val packageName: String get() = packageInfo.packageName
}
