/*
 * Finds installed apps whose intent filters accept generic http and https browsable VIEW intents,
 * ranks them, and opens a URL in the chosen one. Each qualifying app yields a plain BrowserInfo
 * entry, plus a second entry flagged for Custom Tabs when it exposes that service. A Custom Tabs
 * entry is preferred over any plain one. That path validates the URL and binds a service
 * connection, and starts the browser activity directly if binding fails.
 */
package browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsService
import com.selvoro.obderix.connect.core.browser.BrowserException
import com.selvoro.obderix.connect.core.browser.BrowserNotFoundException
import com.selvoro.obderix.connect.core.browser.BrowserUnsupportedException
import com.selvoro.obderix.connect.core.browser.UrlInvalidException

class BrowserLauncher(
    val onError: (Throwable) -> Unit
) {

    /**
     * Set by openUrl just before binding, to the connection for the most recent Custom Tabs
     * request.
     */
    var connection: BrowserServiceConnection? = null
    var connected: Boolean = false

    @Throws(BrowserException::class)
    fun openUrl(activity: Activity, url: String) {
        // The data is a bare http URI with no host, used only to ask which apps resolve a
        // browsable VIEW.
        val activityIntent =
            Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null))
        val pm = activity.packageManager
        val browsers = mutableListOf<BrowserInfo>()
        // GET_RESOLVED_FILTER fills ResolveInfo.filter, which the loop needs; on M and later
        // MATCH_ALL also lists handlers that a default-only query would leave out.
        val genericResolvedList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER
            } else {
                PackageManager.GET_RESOLVED_FILTER
            }

        // Package of the activity that resolves the intent by default; null when none does, so no
        // entry is moved to the front.
        val defaultResolveInfo = pm.resolveActivity(activityIntent, 0)
        val defaultBrowser = defaultResolveInfo?.activityInfo?.packageName
        val resInfo = pm.queryIntentActivities(activityIntent, genericResolvedList)
        for (resolveInfo in resInfo) {
            val filter = resolveInfo.filter
            if (filter == null) continue
            // Filters that name an authority serve specific hosts and are skipped, as are filters
            // lacking the action, the category or any scheme.
            if (!filter.hasAction(Intent.ACTION_VIEW) ||
                !filter.hasCategory(Intent.CATEGORY_BROWSABLE) ||
                filter.schemesIterator() == null ||
                filter.authoritiesIterator() != null
            ) continue
            var hasHttp = false
            var hasHttps = false
            val schemes = filter.schemesIterator()
            while (schemes.hasNext()) {
                val sc = schemes.next()
                hasHttp = hasHttp or ("http" == sc)
                hasHttps = hasHttps or ("https" == sc)
                if (hasHttp && hasHttps) break
            }
            // Both schemes are required, so an app that handles only https is skipped.
            if (!hasHttp || !hasHttps) continue

            try {
                // If the package can't be found, the catch below skips this app and keeps scanning
                // the rest.
                val pi = pm.getPackageInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_SIGNATURES)
                val pkgName = resolveInfo.activityInfo.packageName
                val serviceIntent = Intent().apply {
                    action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                    setPackage(pkgName)
                }

                // The default browser's plain entry goes right after its CustomTabs entry, if any
                var insertIndex = 0
                // Check if browser supports CustomTabs
                if (pm.resolveService(serviceIntent, 0) != null) {
                    val withService = BrowserInfo(pi, true)
                    if (resolveInfo.activityInfo.packageName == defaultBrowser) {
                        browsers.add(0, withService)
                        insertIndex = 1
                    } else {
                        browsers.add(withService)
                    }
                }

                val withoutService = BrowserInfo(pi, false)
                if (resolveInfo.activityInfo.packageName == defaultBrowser) {
                    browsers.add(insertIndex, withoutService)
                } else {
                    browsers.add(withoutService)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Ignore
            }
        }

        // Example: non-default B without Custom Tabs is found first, then default D with them,
        // giving D(true), D(false), B(false), and D(true) wins; if instead only B had Custom Tabs,
        // B(true) would still beat the default D.
        val browser =
            browsers.firstOrNull { browserInfo -> browserInfo.supportsCustomTabs }
                ?: browsers.getOrNull(0) ?: throw BrowserNotFoundException()
        val openUrlRequest = OpenUrlRequest(browser, activity, url)

        if (browser.supportsCustomTabs) {
            // Only this path validates the URL; the plain path hands it straight to Uri.parse.
            if (!URLUtil.isValidUrl(url)) throw UrlInvalidException()

            val uri = try {
                Uri.parse(url)
            } catch (ex: Exception) {
                throw UrlInvalidException()
            }

            connection = BrowserServiceConnection(this, uri, browser, activity)
            // A false return means no service was bound, so the URL opens as a normal activity
            // instead.
            if (!CustomTabsClient.bindCustomTabsService(activity, browser.packageName, connection as BrowserServiceConnection)) {
                startBrowserActivity(openUrlRequest)
            }
        } else {
            startBrowserActivity(openUrlRequest)
        }
    }

    companion object {
        /**
         * Targets the chosen package explicitly; if it has no activity for the URL, the
         * ActivityNotFoundException surfaces as BrowserUnsupportedException.
         */
        private fun startBrowserActivity(openUrlRequest: OpenUrlRequest) {
            val browser = openUrlRequest.browser
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    `package` = browser.packageName
                    data = Uri.parse(openUrlRequest.url)
                }

                openUrlRequest.activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                throw BrowserUnsupportedException()
            }
        }
    }

    data class OpenUrlRequest(
        val browser: BrowserInfo,
        val activity: Activity,
        val url: String
    )

}
