/*
 * Checks two older screens from the user's side: the maintenance notice reached through
 * MaintenanceNavigation, and the league type choice opened by intent for a pro user and for a free
 * user. Each test builds the screen with Robolectric and clicks its views. It then reads, through
 * the screen's shadow, the intents the screen starts or the result it sets.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.maintenance.MaintenanceNavigation
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.common.Links
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Older screens joined to the program: the maintenance notice from the navigation the MaintenanceNavigator picks for
 * a subscriber, and the league type choice by intent (nothing in the program opens it).
 */
@RunWith(RobolectricTestRunner::class)
class OlderActivitiesJoinedTest {

    /**
     * This is a getter, so each use asks ApplicationProvider again instead of capturing a context
     * when the test object is created.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun theMaintenanceNoticeLinksToTheNewsAndClosesWithItsResult() {
        // A bare Activity is enough as the host, because navigate only needs something to start
        // the notice from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MaintenanceNavigation().navigate(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MaintenanceActivity_::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(MaintenanceActivity_::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.activity_market_maintenance_btn)!!.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        // The button starts a chooser, and the intent wrapped under EXTRA_INTENT must point at
        // Links.NEWS.
        assertEquals(Links.NEWS, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString)

        screen.findViewById<View>(R.id.activity_market_maintenance_cancel_button)!!.performClick()
        // Cancel sets MAINTENANCE_RESULT as the result code and finishes the screen.
        assertEquals(MaintenanceActivity.MAINTENANCE_RESULT, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    /**
     * Builds the screen through the generated intent builder with only the pro flag set; setup
     * carries it through creation to the resumed state.
     */
    private fun typeLeague(isPro: Boolean): TypeLeagueActivity_ =
        Robolectric.buildActivity(TypeLeagueActivity_::class.java, TypeLeagueActivity_.intent(context).isPro(isPro).get()).setup().get()

    @Test
    fun aProsKnockoutChoiceOpensTheKnockoutsFirstStep() {
        val screen = typeLeague(isPro = true)
        assertEquals(screen.getString(R.string.activity_type_league_title), screen.appCompatTextViewToolbarTitle.text.toString())

        screen.findViewById<View>(R.id.view_item_type_league_knockout_card_view)!!.performClick()

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(NewLeagueKnockoutStepOneActivity_::class.java.name, intent.component?.className)
        // The default of true makes the assertion fail when the extra is missing, so the step must
        // be opened with edit mode explicitly false.
        assertFalse(intent.getBooleanExtra(NewLeagueKnockoutStepOneActivity_.EDIT_MODE_EXTRA, true))
    }

    @Test
    fun aFreeUsersKnockoutCardIsDimmedAndTheClassicOpensTheNewClassicLeague() {
        // a user with no classic league yet: the leagues that earlier tests joined count on the sandbox's one Elravex
        Elravex_.getInstance_(context).setLordeTiaCount(0)
        val screen = typeLeague(isPro = false)
        val knockout = screen.findViewById<View>(R.id.view_item_type_league_knockout_card_view)!!
        // A free user's knockout card is drawn at half opacity and made unclickable, while the
        // classic card still responds to clicks.
        assertEquals(0.5f, knockout.alpha)
        assertFalse(knockout.isClickable)

        screen.findViewById<View>(R.id.view_item_type_league_classic_card_view)!!.performClick()

        assertEquals(NewLordeTiaActivity_::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
