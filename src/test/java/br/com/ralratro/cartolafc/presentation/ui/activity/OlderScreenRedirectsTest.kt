/*
 * Checks that each redirect method of BaseActivity starts the right activity, and that the
 * activity built from that same intent shows its title, list or loaded content. Every test makes a
 * fresh created-team host and calls one redirect. It takes the started intent off the host's
 * shadow through opened, which also asserts the target class, and sets up the target with that
 * intent. Screens that load over the shared bus are pumped with deliverBusEvents inside
 * runLooperUntil, then paused, stopped and destroyed. loadedLeague holds the layout checks shared
 * by the two league screens.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.ClubVO
import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.MatchVO
import br.com.ralratro.cartolafc.model.entities.ShieldsVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.entities.TransmissionVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubsComparisonPagerAdapter
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo_
import com.selvoro.cartolafc.entities.CompetitionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.assertApart
import testsupport.deliverBusEvents
import testsupport.runLooperUntil
import testsupport.standInRequests
import testsupport.trackedPages
import testsupport.viewTexts

/** The older screens that the older BaseActivity's redirects open, each from such a redirect on an older screen. */
@RunWith(RobolectricTestRunner::class)
class OlderScreenRedirectsTest {

    /**
     * A fully set-up created-team activity, used only for its redirect methods.
     */
    private fun host(): CreatedTeamActivity_ {
        val intent = CreatedTeamActivity_.intent(ApplicationProvider.getApplicationContext()).get()
        return Robolectric.buildActivity(CreatedTeamActivity_::class.java, intent).setup().get()
    }

    /**
     * Pops the next started intent and fails unless it targets the given class. Popping consumes
     * it, so each redirect's intent can be read only once.
     */
    private fun opened(host: BaseActivity, screen: Class<*>): Intent =
        shadowOf(host).nextStartedActivity.also { assertEquals(screen.name, it.component?.className) }

    @Test
    fun marketMaintenanceLinksToTheGamesSite() {
        val host = host()
        host.redirectToMarketMaintenance()
        val intent = opened(host, MarketMaintenanceActivity_::class.java)
        // The maintenance redirect also finishes the host.
        assertTrue(host.isFinishing)

        val screen = Robolectric.buildActivity(MarketMaintenanceActivity_::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.activity_market_maintenance_button_redirect_to_web)!!.performClick()

        // The web button starts an activity that carries the site's address in URL_EXTRA.
        assertEquals("http://portal.example/fantasy/", shadowOf(screen).nextStartedActivity.getStringExtra("URL_EXTRA"))
    }

    @Test
    fun endGameShowsItsTitle() {
        trackedPages()
        val host = host()
        host.redirectToEndGame(host)

        val screen = Robolectric.buildActivity(EndGameActivity_::class.java, opened(host, EndGameActivity_::class.java)).setup().get()

        // textViewToolbar and imageViewClose are read as the screen's fields, not looked up by id.
        assertEquals(screen.getString(R.string.view_end_game_title), screen.textViewToolbar.text.toString())
        assertEquals(View.VISIBLE, screen.imageViewClose.visibility)
    }

    @Test
    fun competitionInvitesListsTheInvites() {
        val host = host()
        // One invite is passed to the redirect, so the screen's adapter must hold exactly one row.
        host.redirectToLeaguesInviteList(arrayListOf(
            CompetitionInviteVO(7, 31, "Liga dos Vizinhos", CompetitionType.CLASSIC_LEAGUE, "Unidos da Várzea")))

        val screen = Robolectric.buildActivity(CompetitionInviteActivity::class.java, opened(host, CompetitionInviteActivity::class.java)).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.activity_competition_invite_recycler_view)!!
        assertEquals(1, list.adapter?.itemCount)
    }

    @Test
    fun finishedKnockoutsShowTheirEmptyState() {
        val host = host()
        // An empty list is passed, so the screen must fall back to its empty-state text.
        host.redirectToLorveMexFinished(arrayListOf())

        val screen = Robolectric.buildActivity(LorveMexFinishedActivity::class.java, opened(host, LorveMexFinishedActivity::class.java)).setup().get()

        assertTrue(screen.getString(R.string.activity_knockout_league_finished_empty) in viewTexts(screen.window.decorView))
    }

    @Test
    fun clubsComparisonIsTitledWithTheMatchsClubs() {
        val host = host()
        val match = MatchVO().apply { isValid = true }
        // Only the short codes reach the title: the first club's code and then the second's fill
        // the title format.
        host.redirectToClubsComparison(MatchInfoVO(match, ClubVO(262, "Flamengo", "FLA", null, 1), ClubVO(263, "Botafogo", "BOT", null, 2)), 3)

        val screen = Robolectric.buildActivity(ClubsComparisonActivity::class.java, opened(host, ClubsComparisonActivity::class.java)).setup().get()

        assertEquals(screen.getString(R.string.activity_clubs_comparison_title, "FLA", "BOT"), screen.supportActionBar?.title)
    }

    @Test
    fun theHouseClubsPageListsItsAthletesFromTheStandIn() {
        val host = host()
        val match = MatchVO(262, 275).apply { isValid = true; transmissionVO = TransmissionVO() }
        host.redirectToClubsComparison(MatchInfoVO(match, ClubVO(262, "Flamengo", "FLA", ShieldsVO(""), 1),
            ClubVO(275, "Palmeiras", "PAL", ShieldsVO(""), 2)), 1)

        val controller = Robolectric.buildActivity(ClubsComparisonActivity::class.java, opened(host, ClubsComparisonActivity::class.java)).setup()
        val pages = controller.get().findViewById<ViewPager>(R.id.activity_clubs_comparison_view_pager)!!
        // Joins the texts of the first pager page's view into one string. A page without a view,
        // or an adapter of another type, gives an empty string, so the wait keeps turning instead
        // of throwing.
        fun housePage() = (pages.adapter as? ClubsComparisonPagerAdapter)?.getItem(0)?.view?.let { viewTexts(it).joinToString() }.orEmpty()
        runLooperUntil { "Pedro" in housePage() }

        // Two expected athlete names must be on the first page and a third name must not be; the
        // failure message is the page's text.
        assertTrue(housePage(), "Pedro" in housePage() && "Arrascaeta" in housePage() && "Veiga" !in housePage())
        controller.pause().stop().destroy()
    }

    @Test
    fun sponsorEditionIsTitledAndCarriesTheTeam() {
        val host = host()
        // The team and the numbers 2 and 12 go through the redirect; the screen exposes the team
        // and the status 2 as fields.
        host.redirectToSponsorRegistration(TeamVO().apply { teamName = "Ana FC" }, 2, 12)
        val intent = opened(host, TeamSponsorRegistrationActivity_::class.java)

        val screen = Robolectric.buildActivity(TeamSponsorRegistrationActivity_::class.java, intent).setup().get()

        assertEquals(screen.getString(R.string.activity_team_sponsor_registration_toolbar_title), screen.supportActionBar?.title)
        // The team object is checked through the screen's field, so the intent must have carried
        // it whole enough to keep its name.
        assertEquals("Ana FC", screen.teamVO.teamName)
        assertEquals(2, screen.teamStatus)
    }

    @Test
    fun aNewClassicLeagueIsTitledForCreation() {
        val host = host()
        host.redirectToNewLordeTia()

        val screen = Robolectric.buildActivity(NewLordeTiaActivity_::class.java, opened(host, NewLordeTiaActivity_::class.java)).setup().get()

        assertEquals(screen.getString(R.string.activity_new_league_classic_create_title), screen.supportActionBar?.title)
    }

    @Test
    fun teamCreationShowsItsTitle() {
        val host = host()
        host.redirectToTeamCreation(11190, 7)

        val screen = Robolectric.buildActivity(TeamUserRegistrationActivity_::class.java,
            opened(host, TeamUserRegistrationActivity_::class.java)).setup().get()

        assertEquals(screen.getString(R.string.activity_team_user_registration_toolbar_title), screen.supportActionBar?.title)
    }

    /**
     * The sponsored and the classic league, each as a redirect opens it: its toolbar is the action bar and stands on top,
     * the league's info and teams under it, and no error view shows once the league has loaded; the sponsored league's
     * card shows its title, participants text and main button apart.
     */
    @Test
    fun theLeaguesOpenWithTheToolbarOnTopAndTheLoadedLeagueUnderIt() {
        val host = host()
        host.redirectToSponsorLeague("liga-dos-amigos")
        val sponsored = opened(host, SponsorLeagueActivity_::class.java)
        // The redirect puts the slug under extra_slug, and the league screen loads by it.
        assertEquals("liga-dos-amigos", sponsored.getStringExtra("extra_slug"))
        // The sponsored screen goes through loadedLeague with its own view ids. Its extra check
        // finds the card's title, participants text and main button, matches the title, and
        // asserts the three don't overlap.
        loadedLeague(Robolectric.buildActivity(SponsorLeagueActivity_::class.java, sponsored).setup(), "Local Team",
            R.id.activity_sponsor_league_toolbar, R.id.activity_sponsor_league_custom_view_league_info,
            R.id.activity_sponsor_league_recycler_view, R.id.activity_sponsor_league_error_view) { screen ->
            val shown = listOf(R.id.custom_view_league_info_text_view_title, R.id.custom_view_person_league_text_view_participants,
                R.id.custom_view_league_info_custom_button_main).map { screen.findViewById<TextView>(it)!! }
            assertEquals("Liga dos Amigos", shown[0].text.toString())
            assertApart(shown)
        }

        // The same host opens the classic league after the sponsored one was torn down inside
        // loadedLeague.
        host.redirectToLordeTia("liga-da-praia")
        val classic = opened(host, LordeTiaActivity_::class.java)
        assertEquals("liga-da-praia", classic.getStringExtra("extra_slug"))
        deliverBusEvents() // what earlier screens left on the shared bus goes before this screen's service listens
        loadedLeague(Robolectric.buildActivity(LordeTiaActivity_::class.java, classic).setup(), "Friend Team",
            R.id.activity_classic_league_toolbar, R.id.activity_classic_league_custom_view_league_info,
            R.id.activity_classic_league_recycler_view, R.id.activity_classic_league_error_view)
    }

    /** The pro sponsored league's card, for a pro team that may join it (status 2020), offers Participar. */
    @Test
    fun theProSponsoredLeagueOffersAProTeamToJoin() {
        // Builds the league-info view directly on a host, with no league screen around it; each
        // setter returns the view, so the calls chain.
        val info = CustomViewLeagueInfo_.build(host()).type(CustomViewLeagueInfo.SPONSORED).status(2020)
            .setIsProLeague(true).setIsProUser(true)
        // The button's text is read only after build() has run on the chosen type, status and
        // flags.
        info.build()

        assertEquals("Participar", info.findViewById<TextView>(R.id.custom_view_league_info_custom_button_main)!!.text.toString())
    }

    /**
     * Waits for the league's team to show, then checks the up arrow, the order of the toolbar,
     * info and list, and the hidden error view. It runs any extra checks and tears the screen
     * down.
     */
    private fun loadedLeague(controller: ActivityController<out BaseActivity>, team: String, toolbar: Int, info: Int, teams: Int, error: Int,
                             andThen: (BaseActivity) -> Unit = {}) {
        val screen = controller.get()
        // Each loop turn delivers pending bus events first, since the league reaches the screen
        // over the bus.
        runLooperUntil { deliverBusEvents(); team in viewTexts(screen.window.decorView) }
        // where each view stands in the window with its scrolling parents at their start (a list under its header
        // scrolls with it, and the scroll view may have moved to show a view that took the focus)
        fun top(id: Int) = IntArray(2).also { screen.findViewById<View>(id)!!.getLocationInWindow(it) }[1] +
            generateSequence(screen.findViewById<View>(id)!!.parent as? View) { it.parent as? View }.sumOf { it.scrollY }
        // The toolbar view is looked up once for its height; its position comes from top below.
        val bar = screen.findViewById<View>(toolbar)!!

        assertTrue(viewTexts(screen.window.decorView).toString(), team in viewTexts(screen.window.decorView))
        // The up arrow is one bit of the action bar's display options, so it is masked out and
        // compared to zero.
        assertTrue(screen.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        // The toolbar must have height and end at or above the info view's top, and the info view
        // must start above the list. For example, toolbar top 0 with height 56 and info top 56
        // pass, but info top 40 fails.
        assertTrue(bar.height > 0 && top(toolbar) + bar.height <= top(info) && top(info) < top(teams))
        // After a load the error view must be GONE, not merely invisible.
        assertEquals(View.GONE, screen.findViewById<View>(error)!!.visibility)
        // Extra checks run while the screen is still alive, before the teardown below.
        andThen(screen)
        // Paused, its presenter and service leave the shared bus (the older services take any slug's league events).
        controller.pause().stop().destroy()
    }

    @Test
    fun aKnockoutLeagueShowsTheStandInsLeague() {
        val host = host()
        host.redirectToLorveMex("mata-mata-dos-amigos")

        val controller = Robolectric.buildActivity(LorveMexActivity_::class.java, opened(host, LorveMexActivity_::class.java)).setup()
        val screen = controller.get()
        // The knockout league also arrives over the bus, so each loop turn delivers pending
        // events.
        runLooperUntil { deliverBusEvents(); "Mata-mata dos Amigos" in viewTexts(screen.window.decorView) }

        assertTrue(viewTexts(screen.window.decorView).toString(), "Mata-mata dos Amigos" in viewTexts(screen.window.decorView))
        // Paused, its presenter and service leave the shared bus; left resumed, they would load this league into the
        // next league screen's service (the older services take any slug's league events).
        controller.pause().stop().destroy()
    }

    @Test
    fun anotherTeamsDetailsAreTitledWithItsName() {
        val host = host()
        // Only id, slug and name are set; the screen must title itself with the name.
        host.redirectToTeamDetails(TeamVO().apply { teamId = 7; teamSlug = "unidos-da-varzea"; teamName = "Unidos da Várzea" })

        val screen = Robolectric.buildActivity(TeamDetailsActivity_::class.java, opened(host, TeamDetailsActivity_::class.java)).setup().get()

        assertEquals("Unidos da Várzea", screen.supportActionBar?.title)
    }

    @Test
    fun aFollowedTeamsDetailsOfferToUnfollowItAndSendThePress() {
        val host = host()
        // as a classic league's row opens it; the stand-in's followed list (auth/social/seguidos.json) holds team 2
        host.redirectToTeamDetails(TeamVO().apply { teamId = 2; teamSlug = "friend-team"; teamName = "Friend Team" })

        val controller = Robolectric.buildActivity(TeamDetailsActivity_::class.java, opened(host, TeamDetailsActivity_::class.java)).setup()
        val screen = controller.get()
        // The follow state arrives asynchronously; the unfollow button showing means the followed
        // list has been applied.
        runLooperUntil { deliverBusEvents(); screen.unfollowButton.isShown }
        assertTrue(screen.unfollowButton.isShown && !screen.followButton.isShown)

        // the stand-in keeps the press: the follow button takes the unfollow button's place, and following again puts back both
        for ((pressed, sent, shown) in listOf(Triple(screen.unfollowButton, "DELETE", screen.followButton), Triple(screen.followButton, "POST", screen.unfollowButton))) {
            // The request count taken before the click limits the check to the requests this click
            // caused.
            val before = standInRequests.size
            pressed.performClick()
            // The request and the button swap are awaited together, so the asserts below cannot
            // run between them.
            runLooperUntil { "$sent /auth/social/seguir -> 200" in standInRequests.drop(before) && shown.isShown && !pressed.isShown }
            assertTrue(standInRequests.drop(before).toString(), "$sent /auth/social/seguir -> 200" in standInRequests.drop(before))
            assertTrue("$sent turns the button", shown.isShown && !pressed.isShown)
        }
        controller.pause().stop().destroy()
    }
}
