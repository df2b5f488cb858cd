/*
 * Opens DefaultWebviewActivity as NavigatorImpl.becomePro starts it and checks which page its
 * WebView loads and with which settings. A second test builds the activity with no intent extras
 * and checks that it reports an error and finishes.
 */
package com.selvoro.cartolafc.webview

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.NavigatorImpl
import com.selvoro.cartolafc.coreview.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.runLooperUntil

/** The in-app web page, as NavigatorImpl.navigateWebview opens it (becomePro: the PRO subscription page). */
@RunWith(RobolectricTestRunner::class)
class DefaultWebviewActivityTest {

    @Test
    fun becomeProLoadsTheSubscriptionPageWithItsOrigin() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The "828" given here comes back as the origemId value in the loaded address.
        NavigatorImpl.becomePro(caller, "828")
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(DefaultWebviewActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(DefaultWebviewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        // lastLoadedUrl stays null until the activity asks the WebView to load, so the test waits
        // for it.
        runLooperUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://fantasy.example/assine.html?origemId=828", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun withoutAUrlItSaysSoAndCloses() {
        // Built with no intent, so the activity has no address to load.
        val activity = Robolectric.buildActivity(DefaultWebviewActivity::class.java).setup().get()
        runLooperUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The toast carries the generic error string rather than a specific message.
        assertEquals(activity.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast())
    }
}
