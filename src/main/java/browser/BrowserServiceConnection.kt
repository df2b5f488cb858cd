package browser

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

/**
 * Opens the page in a custom tab of the chosen browser once its CustomTabs service is bound; a
 * failure goes to the launcher's onError.
 */
class BrowserServiceConnection(
    private val launcher: BrowserLauncher,
    private val uri: Uri,
    private val browser: BrowserInfo,
    private val activity: Activity
) : CustomTabsServiceConnection() {

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        launcher.connected = true
        try {
            client.warmup(0)
            val customTabsIntent = CustomTabsIntent.Builder(client.newSession(null)).build()
            customTabsIntent.intent.setPackage(browser.packageName)
            customTabsIntent.launchUrl(activity, uri)
        } catch (e: Throwable) {
            launcher.onError(e)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        launcher.connected = false
    }
}
