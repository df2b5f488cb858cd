/*
 * Starts screens from intents built here and checks the title, visibility, list contents or
 * request each one produces. Some intents are built as their opener in the app builds them; others
 * are built directly. Several tests begin with knockoutSettings, a league-settings screen for a
 * knockout league at round 5. They click one of its rows, take the started intent from that
 * screen's shadow and set up the next screen with it. Screens that load over the bus are pumped
 * with deliverBusEvents inside runLooperUntil. Recorded requests are checked through
 * standInRequests, counting only those after a saved size.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Bus_
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.deliverBusEvents
import testsupport.runLooperUntil
import testsupport.standInRequests
import testsupport.viewTexts

/**
 * Older screens started with the intent their opener builds (the league settings from the older knockout league's
 * screen, and from those settings the cup's edition, the knockout's details and the pending invites; the teams comparison from the older
 * friends' list), or by intent where nothing in the program opens them (the market's filter and sort, the
 * notification settings, the league search, a league's participants and the teams to invite; the manifest declares them).
 */
@RunWith(RobolectricTestRunner::class)
class OlderScreensByIntentTest {

    /**
     * A getter, so each use fetches the current test's application context.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun aKnockoutLeaguesSettingsOfferToEditItsCup() {
        val league = LeagueVO().apply { name = "Mata-mata da Firma"; slug = "mata-mata-da-firma"; isKnockout = true }
        // The league travels under extra_league and the round under extra_current_round, the same
        // extras knockoutSettings uses.
        val intent = SettingsLeagueActivity_.intent(context).extra("extra_league", league).extra("extra_current_round", 5).get()

        val screen = Robolectric.buildActivity(SettingsLeagueActivity_::class.java, intent).setup().get()

        assertEquals(screen.getString(R.string.activity_settings_league_title), screen.supportActionBar?.title)
        // The edit-cup row must be visible for a league marked as a knockout.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.activity_settings_league_custom_view_settings_type_edit_cup)!!.visibility)
    }

    /**
     * Each call builds and sets up a new settings activity with its own shadow, so tests don't
     * share started intents.
     */
    private fun knockoutSettings(): SettingsLeagueActivity_ {
        val league = LeagueVO().apply { name = "Mata-mata da Firma"; slug = "mata-mata-da-firma"; isKnockout = true }
        val intent = SettingsLeagueActivity_.intent(context).extra("extra_league", league).extra("extra_current_round", 5).get()
        return Robolectric.buildActivity(SettingsLeagueActivity_::class.java, intent).setup().get()
    }

    @Test
    fun editingTheCupOpensTheKnockoutsSecondStepInEditMode() {
        val settings = knockoutSettings()
        settings.findViewById<View>(R.id.activity_settings_league_custom_view_settings_type_edit_cup)!!.performClick()
        // Reading nextStartedActivity consumes the intent, so it is read once and its class
        // checked before the next screen is built.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(NewLeagueKnockoutStepTwoActivity_::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(NewLeagueKnockoutStepTwoActivity_::class.java, intent).setup().get()

        // Opened from settings, step two must use its edit title, not its creation title.
        assertEquals(screen.getString(R.string.activity_new_league_knockout_step_two_edit_title), screen.supportActionBar?.title)
    }

    /** A failed save of the cup's edition is tried again as the same save, not as a new league. */
    @Test
    fun aFailedCupEditionIsTriedAgainAsAnEdition() {
        val settings = knockoutSettings()
        settings.findViewById<View>(R.id.activity_settings_league_custom_view_settings_type_edit_cup)!!.performClick()
        val screen = Robolectric.buildActivity(NewLeagueKnockoutStepTwoActivity_::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Requests recorded from here on are the ones the retry causes.
        val before = standInRequests.size

        // Posts an internal error tagged with the update operation on the shared bus, as if the
        // cup's save had failed.
        Bus_.getInstance_(context).service.post(BaseErrorEvent(BaseErrorEvent.INTERNAL_ERROR, BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_UPDATING))
        deliverBusEvents()
        // The error dialog's action button triggers the retry.
        screen.morpheusDialog.currentDialog.findViewById(R.id.custom_dialog_button_action).performClick()
        runLooperUntil { standInRequests.drop(before).any { "/auth/liga" in it } }

        val sent = standInRequests.drop(before).filter { "/auth/liga" in it }
        // The first league request after the retry must be a PUT that names the league's slug, so
        // it is an update of the existing league.
        assertTrue(sent.toString(), sent.first().startsWith("PUT ") && "mata-mata-da-firma" in sent.first())
    }

    /** Confirming the exit dialog signs out (off the main thread), then opens the sign-in screen and closes this one. */
    @Test
    fun confirmingTheExitDialogSignsOutAndOpensSignIn() {
        val screen = knockoutSettings()

        // showExitDialog returns the dialog, so its main button can be clicked at once.
        screen.showExitDialog().findViewById(R.id.view_exit_dialog_main_button).performClick()
        // Sign-out runs off the main thread, so the finish is awaited on the looper.
        runLooperUntil { screen.isFinishing }

        assertTrue(screen.isFinishing)
        // After signing out, the screen must have started the login activity.
        assertEquals(br.com.ralratro.cartolafc.auth.login.view.LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun editingAKnockoutsDetailsOpensItsFirstStepInEditMode() {
        val settings = knockoutSettings()
        settings.findViewById<View>(R.id.activity_settings_league_custom_view_settings_type_edit_details)!!.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(NewLeagueKnockoutStepOneActivity_::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(NewLeagueKnockoutStepOneActivity_::class.java, intent).setup()

        assertEquals(screen.get().getString(R.string.activity_new_league_knockout_step_one_title_edit), screen.get().supportActionBar?.title)
        // Destroyed at the end so the screen stops listening before later tests.
        screen.pause().stop().destroy()
    }

    /** The stand-in's league has one request to join, from Unidos da Várzea: the list shows it. */
    @Test
    fun pendingInvitesListTheLeaguesRequests() {
        val settings = knockoutSettings()
        // The pending-invites row opens the invites list with the intent the settings screen
        // builds.
        settings.findViewById<View>(R.id.activity_settings_league_custom_view_settings_type_pending_invites)!!.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(PendingInvitesActivity_::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(PendingInvitesActivity_::class.java, intent).setup().get()
        // Pending requests arrive over the bus, so events are delivered on each loop turn.
        runLooperUntil { deliverBusEvents(); "Unidos da Várzea" in viewTexts(screen.window.decorView) }

        // The row must show both the requesting team's name and its owner's name.
        assertTrue(viewTexts(screen.window.decorView).containsAll(listOf("Unidos da Várzea", "João da Várzea")))
    }

    @Test
    fun compareTeamsIsTitledWithTheFriendsTeam() {
        val friend = MyTeamVO(TeamVO().apply { teamName = "Unidos da Várzea" })
        val mine = MyTeamVO(TeamVO().apply { teamName = "Ana FC" })
        // Both teams go in as MyTeamVO extras under the keys the screen reads.
        val intent = CompareTeamsActivity_.intent(context)
            .extra("FRIEND_TEAM_OBJECT", friend).extra("MY_TEAM_OBJECT", mine).get()

        val screen = Robolectric.buildActivity(CompareTeamsActivity_::class.java, intent).setup().get()

        // Compared with the activity's own title, formatted with the friend's team name.
        assertEquals(screen.getString(R.string.activity_compare_team_label, "Unidos da Várzea"), screen.title.toString())
    }

    @Test
    fun theMarketsFilterShowsItsTitle() {
        val screen = Robolectric.buildActivity(FilterActivity_::class.java, FilterActivity_.intent(context).get()).setup().get()

        // This screen shows its title in the appCompatTextViewTitle field rather than in the
        // action bar.
        assertEquals(screen.getString(R.string.activity_filter_list_title), screen.appCompatTextViewTitle.text.toString())
    }

    @Test
    fun theMarketsSortListsItsFiveOrders() {
        val screen = Robolectric.buildActivity(SortActivity_::class.java, SortActivity_.intent(context).get()).setup().get()

        // The sort options fill the adapter after setup, so the count is awaited before asserting
        // five.
        runLooperUntil { screen.sortAdapter.itemCount == 5 }

        assertEquals(5, screen.sortAdapter.itemCount)
        assertEquals(screen.getString(R.string.activity_sort_list_title), screen.appCompatTextViewTitle.text.toString())
    }

    @Test
    fun theNotificationSettingsShowTheirTitle() {
        val screen = Robolectric.buildActivity(SettingsNotificationActivity_::class.java,
            SettingsNotificationActivity_.intent(context).get()).setup().get()

        assertEquals(screen.getString(R.string.activity_notification_settings_title), screen.supportActionBar?.title)
    }

    /** The stand-in finds the open Liga da Praia for "praia". */
    @Test
    fun theLeagueSearchListsTheLeaguesFound() {
        val intent = LeagueSearchActivity_.intent(context).isPro(false).get()
        val screen = Robolectric.buildActivity(LeagueSearchActivity_::class.java, intent).setup().get()

        // The query goes straight to onSearch instead of being typed into a search view.
        screen.onSearch("praia")
        runLooperUntil { deliverBusEvents(); "Liga da Praia" in viewTexts(screen.window.decorView) }

        assertTrue("Liga da Praia" in viewTexts(screen.window.decorView))
    }

    /** The stand-in's Mata-mata do Bairro has Time A, its owner, and Time B: only Time B can be managed. */
    @Test
    fun manageParticipantsListsTheLeaguesTeamsButItsOwner() {
        // The knockout flag and the slug go in through the intent builder; the owner's team must
        // be left out of the list.
        val intent = ManageParticipantsActivity_.intent(context).slug("mata-mata-do-bairro").isLeagueKnockout(true).get()
        val screen = Robolectric.buildActivity(ManageParticipantsActivity_::class.java, intent).setup().get()

        // The wait ends once another team's name shows, so the owner's absence is checked on a
        // loaded list.
        runLooperUntil { deliverBusEvents(); "Time B" in viewTexts(screen.window.decorView) }

        assertTrue("Time A" !in viewTexts(screen.window.decorView))
    }

    /** The stand-in's one Facebook friend, Amigo do Face FC, is not in Liga dos Amigos: it is offered for an invite. */
    @Test
    fun selectTeamsOffersTheFacebookFriendsToInvite() {
        // The search-type extra selects the invite mode, in which teams not yet in the league are
        // offered.
        val intent = SelectTeamsActivity_.intent(context).slug("liga-dos-amigos")
            .extra(SelectTeamsActivity.EXTRA_SEARCH_TEAM_TYPE, SelectTeamsActivity.INVITE_TEAM).get()
        val screen = Robolectric.buildActivity(SelectTeamsActivity_::class.java, intent).setup().get()

        // The friend list arrives over the bus, so events are delivered on each loop turn.
        runLooperUntil { deliverBusEvents(); "Amigo do Face FC" in viewTexts(screen.window.decorView) }

        assertTrue("Amigo do Face FC" in viewTexts(screen.window.decorView))
    }
}
