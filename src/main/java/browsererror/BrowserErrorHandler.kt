package browsererror

import android.app.Activity
import android.widget.Toast
import com.selvoro.obderix.connect.R

/**
 * Tells the user that the sign-in can't open: no browser on the device can show the sign-in page.
 */
class BrowserErrorHandler(private val activity: Activity) {
    fun openUnsupportedBrowserError() {
        Toast.makeText(activity.applicationContext, R.string.obderix_unsupported_browser, Toast.LENGTH_LONG).show()
    }
}
