/*
 * Robolectric test that the survey action on the older ReportsActivity, the one from the
 * br.com.ralratro package, opens SurveyWebviewActivity with query parameters on the address. The
 * report is handed to the screen as a parcelable list extra. The first row's action view is
 * clicked, and the recorded intent builds the survey screen. Last, the WebView shadow's last
 * loaded URL is checked.
 */
package com.selvoro.cartolafc.reports.survey

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.presentation.ui.activity.ReportsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/** A survey notice's action on the older reports screen opens the survey page (NavigatorImpl.navigateToSurvey) with the user's info on its address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveyWebviewActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aSurveyNoticeOpensTheSurveyWithTheUsersInfo() {
        // REPORT_TYPE_SURVEY marks the notice as a survey, and the deep link is the base that the
        // loaded address must start with.
        val survey = ReportVO(
            title = "Pesquisa", description = "Conte o que achou", linkText = "RESPONDER",
            deepLink = "https://survey.example/temporada", type = ReportVO.REPORT_TYPE_SURVEY
        )
        val reportsIntent = Intent(ApplicationProvider.getApplicationContext(), ReportsActivity::class.java)
            .putParcelableArrayListExtra(ReportsActivity.EXTRA_REPORT, arrayListOf(survey))
        val reports = Robolectric.buildActivity(ReportsActivity::class.java, reportsIntent).setup().get()
        val list = reports.findViewById<RecyclerView>(R.id.activity_reports_recycler_view)
        // Rows are laid out by posted work, so the looper runs until the list has a child.
        runLooperUntil { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.custom_view_report_action).performClick()
        val intent = shadowOf(reports).nextStartedActivity
        assertEquals(SurveyWebviewActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(SurveyWebviewActivity::class.java, intent).setup().get()
        // The WebView id comes from the coreview module's R, not from the app's.
        val webView = screen.findViewById<WebView>(com.selvoro.cartolafc.coreview.R.id.webview)
        // The page is loaded after setup, so the test waits until the shadow has a last loaded
        // URL.
        runLooperUntil { shadowOf(webView).lastLoadedUrl != null }
        val url = shadowOf(webView).lastLoadedUrl
        // The address must continue with '?' and obdeRix right after the deep link, so that
        // parameter comes first; its value is not checked.
        assertTrue(url, url.startsWith("https://survey.example/temporada?obdeRix="))
        assertTrue(url, "platform=android" in url && "currentRound=1" in url)
    }
}
