/*
 * Drives a sponsored league's leave action from start to finish under Robolectric. A created-team
 * host starts the league screen. The league screen confirms a dialog and starts the leave screen.
 * That screen's content descriptions are then searched for the sponsor's name. Each activity is
 * built from the intent the previous one started, so the steps must run in this order, and the
 * league screen is torn down before the leave screen is built.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.deliverBusEvents
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The older leave-sponsor screen, reached through the older sponsored league's leave action. */
@RunWith(RobolectricTestRunner::class)
class OlderLeaveSponsorTest {

    /**
     * Builds and fully sets up a created-team activity only so that its redirect methods can start
     * the screen under test; the started intent is then read from its shadow.
     */
    private fun host(): CreatedTeamActivity_ {
        val intent = CreatedTeamActivity_.intent(ApplicationProvider.getApplicationContext()).get()
        return Robolectric.buildActivity(CreatedTeamActivity_::class.java, intent).setup().get()
    }

    /**
     * Walks the view tree depth first, parent before children, and keeps every non-null content
     * description. A view with none adds nothing, so a tree without descriptions gives an empty
     * list.
     */
    private fun contentDescriptions(view: View): List<String> =
        listOfNotNull(view.contentDescription?.toString()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { contentDescriptions(view.getChildAt(it)) } else emptyList()

    @Test
    fun aSponsoredLeaguesLeaveActionOpensTheLeaveSponsorScreen() {
        val host = host()
        host.redirectToSponsorLeague("liga-dos-amigos")
        val intent = shadowOf(host).nextStartedActivity
        // Pending bus events go out before the league screen exists, so events left by the host
        // are not handed to it.
        deliverBusEvents()
        val league = Robolectric.buildActivity(SponsorLeagueActivity_::class.java, intent).setup()
        // The league's answer arrives asynchronously; the loop turns until the team's row text
        // shows.
        runLooperUntil { "Local Team" in viewTexts(league.get().window.decorView) } // the league's answer, its team's row
        // Stores the league details by hand after loading, so the sponsor name that the leave
        // screen must show is known to the test.
        league.get().leagueDetailsStorage(LeagueDetailsVO().apply { editorialVO = EditorialVO().apply { sponsorName = "Banco Azul" } })

        // onParticipate shows a dialog whose action button, once clicked, starts the leave screen.
        league.get().onParticipate()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.custom_dialog_button_action).performClick()

        // Reading nextStartedActivity consumes the queued intent, so it is read once and checked
        // against the leave screen's class.
        val opened = shadowOf(league.get()).nextStartedActivity
        assertEquals(LeaveSponsorActivity::class.java.name, opened.component?.className)
        // The league screen is torn down before the next screen is built, so only one screen is
        // alive at a time.
        league.pause().stop().destroy()

        val leave = Robolectric.buildActivity(LeaveSponsorActivity::class.java, opened).setup()
        // The expected text puts the sponsor name into the toolbar title's content-description
        // format string.
        val expected = leave.get().getString(R.string.activity_leave_sponsor_toolbar_title_content_description, "Banco Azul")
        val shown = contentDescriptions(leave.get().window.decorView)
        // The failure message is the whole list of descriptions found, so a miss shows what was
        // there.
        assertTrue(shown.toString(), expected in shown)
        leave.pause().stop().destroy()
    }
}
