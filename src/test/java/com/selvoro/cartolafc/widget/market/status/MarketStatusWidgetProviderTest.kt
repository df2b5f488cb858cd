/*
 * Creates the widget through Robolectric's AppWidgetManager shadow, which runs the provider's
 * update. It then polls the widget's status text until the update's background work fills it in.
 * Finally it sends the click action straight to a new provider and checks which activity starts
 * and with which target.
 */
package com.selvoro.cartolafc.widget.market.status

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn

/** The home-screen widget shows the market's status and sends its tap to home's line-up tab. */
@RunWith(RobolectricTestRunner::class)
class MarketStatusWidgetProviderTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun widgetShowsTheOpenMarketAndItsTapOpensTheLineUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The shadow can create widgets and hand back their inflated views, which a plain
        // AppWidgetManager cannot do under Robolectric.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // the launcher adds the widget: the provider's update fetches the status and the round on IO
        val id = widgets.createWidget(MarketStatusWidgetProvider::class.java, R.layout.widget_market_status)
        var status = ""
        // Waits up to 150 rounds of 100 ms, about 15 seconds. Each round runs the main looper so
        // that posted view updates apply, then rereads the text, and the loop stops at the first
        // non-empty status.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            status = widgets.getViewFor(id).findViewById<TextView>(R.id.marketStatus).text.toString()
            if (status.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals("Mercado fecha", status)

        // A fresh provider instance handles the click, which shows that the click path keeps no
        // state from the update.
        MarketStatusWidgetProvider().onReceive(app, Intent("com.selvoro.cartolafc.widget.market.status.ACTION_CLICK_WIDGET"))
        // The activity is started from the application context, so the shadow of the app records
        // it.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
        // The TARGET_EXTRA extra selects the line-up target for HomeActivity.
        assertEquals(DeeplinkTarget.LINE_UP_TARGET, opened.getSerializableExtra("TARGET_EXTRA"))
    }
}
