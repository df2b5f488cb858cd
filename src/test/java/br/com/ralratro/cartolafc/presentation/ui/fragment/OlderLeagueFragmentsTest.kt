/*
 * Drives the older league screens under Robolectric by following the same steps the app takes to
 * reach each page. The knockout helper builds a team screen, asks it to redirect to the knockout
 * screen for a slug, and then builds that screen from the intent the host started. Each knockout
 * test pumps the looper and the bus until its pages appear, checks their texts, and tears its
 * controller down. The cup test clicks through the league settings into the second step. The free
 * comparison page is added straight into a bare activity.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.presentation.ui.activity.CreatedTeamActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.LorveMexActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepTwoActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.SettingsLeagueActivity_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.deliverBusEvents
import testsupport.runLooperUntil
import testsupport.viewTexts

/**
 * The older league screens' pages, each in the screen that adds it: a knockout league's highlights (not yet raffled),
 * a raffled knockout's rounds,
 * the knockout's cup choice; the clubs comparison's free page, which nothing opens, in a
 * plain activity.
 */
@RunWith(RobolectricTestRunner::class)
class OlderLeagueFragmentsTest {

    /**
     * A getter, so the application context is fetched again on every use instead of being held by
     * the test instance.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Returns the knockout screen's set-up controller so the caller can tear it down; the host's
     * own controller is not kept.
     */
    private fun knockout(slug: String): org.robolectric.android.controller.ActivityController<LorveMexActivity_> {
        val host = Robolectric.buildActivity(CreatedTeamActivity_::class.java,
            CreatedTeamActivity_.intent(context).get()).setup().get()
        host.redirectToLorveMex(slug)
        // Bus events are delivered before the host's started intent is read, so whatever the
        // redirect left on the bus is handled first.
        deliverBusEvents()
        // nextStartedActivity hands back the intent the redirect started, and the knockout screen
        // is built from it as the app would build it.
        return Robolectric.buildActivity(LorveMexActivity_::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    /** A knockout not yet raffled: its about pages are three highlights. */
    @Test
    fun aKnockoutNotYetRaffledShowsItsHighlights() {
        val controller = knockout("mata-mata-do-bairro")
        val screen = controller.get()
        // Each pass delivers pending bus events before checking again, because the pages only
        // appear once the league's answer has arrived through the bus.
        runLooperUntil { deliverBusEvents(); screen.supportFragmentManager.fragments.any { it is HighlightsFragment } }

        val highlights = screen.supportFragmentManager.fragments.filterIsInstance<HighlightsFragment>()
        // An unraffled knockout gets exactly three highlight pages.
        assertEquals(3, highlights.size)
        assertTrue(screen.getString(R.string.activity_knockout_league_text_view_duration) in viewTexts(highlights[0].requireView()))
        controller.pause().stop().destroy()
    }

    /** A raffled knockout of five rounds (stand-in `mata-mata-dos-amigos`): a page a round, each listing its keys' teams. */
    @Test
    fun aRaffledKnockoutShowsItsRoundsPages() {
        // The slug picks the league whose answer is already raffled, so the screen adds round
        // pages instead of highlights.
        val controller = knockout("mata-mata-dos-amigos")
        val screen = controller.get()
        // Only the final page is awaited; `single` below then fails if any other round page is
        // missing or added twice.
        runLooperUntil { deliverBusEvents(); screen.supportFragmentManager.fragments.any { it is LeaguePosRaffleFinalFragment } }

        // Each pair is a round's page class and the team names its list must show, in order; for
        // example, the first round lists A, B, C, D and the final lists D, C, A, B.
        val rounds = listOf(PostRaffleLeagueFirstRoundFragment::class.java to listOf("Time A", "Time B", "Time C", "Time D"),
            LeaguePosRaffleEighthFinalsFragment::class.java to listOf("Time C", "Time A", "Time D", "Time B"),
            LeaguePosRaffleQuarterFinalsFragment::class.java to listOf("Time D", "Time A", "Time B", "Time C"),
            LeaguePosRaffleSemiFinalFragment::class.java to listOf("Time B", "Time C", "Time D", "Time A"),
            LeaguePosRaffleFinalFragment::class.java to listOf("Time D", "Time C", "Time A", "Time B"))
        for ((round, teams) in rounds) {
            val page = screen.supportFragmentManager.fragments.single { round.isInstance(it) }
            val list = page.requireView().findViewById<RecyclerView>(R.id.fragment_pos_raffle_viewpager_recycler_view)!!
            // A RecyclerView binds no rows until it is measured and laid out, so without these two
            // calls `viewTexts` would find no team names.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            // Only texts starting with "Time " are compared, which leaves out any other labels in
            // the rows; the round's class name is the failure message.
            assertEquals(round.simpleName, teams, viewTexts(list).filter { it.startsWith("Time ") })
        }
        controller.pause().stop().destroy()
    }

    /** As a knockout's settings open its cup edition: the pager offers the cups, each page showing its cup. */
    @Test
    fun editingAKnockoutsCupShowsTheCupsToChooseFrom() {
        // Only the name, slug and knockout flag are set, which is enough for the settings screen
        // to show the cup edit row.
        val league = LeagueVO().apply { name = "Mata-mata da Firma"; slug = "mata-mata-da-firma"; isKnockout = true }
        val settings = Robolectric.buildActivity(SettingsLeagueActivity_::class.java, SettingsLeagueActivity_.intent(context)
            .extra("extra_league", league).extra("extra_current_round", 5).get()).setup().get()
        // The click starts the second knockout step rather than changing the screen in place; its
        // intent is read on the next line.
        settings.findViewById<View>(R.id.activity_settings_league_custom_view_settings_type_edit_cup)!!.performClick()

        val screen = Robolectric.buildActivity(NewLeagueKnockoutStepTwoActivity_::class.java,
            shadowOf(settings).nextStartedActivity).setup().get()

        val cups = screen.supportFragmentManager.fragments.filterIsInstance<CupFragment>()
        // The count of CupFragment instances must equal the pager adapter's count, which means
        // every cup page has been added.
        assertEquals(screen.findViewById<ViewPager>(R.id.activity_new_league_knockout_step_two_view_pager)!!.adapter!!.count, cups.size)
        // The image being set shows that the page loaded its cup.
        assertNotNull(cups.first().imageViewCup.drawable)
    }

    /** Nothing in the program adds the clubs comparison's free page: in a plain activity it shows its tabs and pager. */
    @Test
    fun theClubsComparisonsFreePageShowsItsTabsAndPager() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ClubsComparisonFreeFragment()
        // commitNow makes the view exist at once, so requireView below does not throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertNotNull(page.requireView().findViewById<View>(R.id.fragment_clubs_comparison_tabs))
        assertNotNull(page.requireView().findViewById<View>(R.id.fragment_clubs_comparison_view_pager))
    }
}
