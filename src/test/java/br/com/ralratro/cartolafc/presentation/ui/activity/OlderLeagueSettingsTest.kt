/*
 * Drives the older classic league's settings screens, each built by intent with Robolectric: the
 * join request list, the participant list in edit mode, the settings screen and the team
 * invitations. Tests that need a league first save its JSON through LeagueRepositoryDiskImpl_ and
 * call deliverBusEvents. They then build the screen and wait on the looper until its list shows
 * the expected texts. Actions are clicks on list rows, menu items passed as RoboMenuItem, and
 * dialog buttons. Outcomes are checked through the latest toast, the stored league, and the result
 * code and intent each screen finishes with.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO
import br.com.ralratro.cartolafc.model.entities.LordeTiaVO
import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import testsupport.deliverBusEvents
import testsupport.runLooperUntil
import testsupport.viewTexts

/**
 * The older classic league's settings family, by intent (nothing in the running program opens the settings): the
 * settings, the join requests, the participants and the team invitations of the league the older league screens keep on
 * disk.
 */
@RunWith(RobolectricTestRunner::class)
class OlderLeagueSettingsTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Builds a join request whose message id doubles as its team id, with a player name derived
     * from the team name, so row texts and stored ids follow from the two arguments; the third
     * value is null.
     */
    private fun request(messageId: Int, name: String) =
        SentInvitationsVO(messageId, TeamVO().apply { teamId = messageId; teamName = name; playerName = "Cartoleiro $name" }, null)

    @Test
    fun anAcceptedRequestLeavesTheListAndTheStoredLeague() {
        val disk = LeagueRepositoryDiskImpl_.getInstance_(context)
        disk.saveLeague(ObjectMapper().writeValueAsString(LordeTiaVO().apply {
            requests = mutableListOf(request(9101, "Unidos da Várzea"), request(9102, "Real Matismo"))
        }))
        // The save is followed by deliverBusEvents before the screen is built, the same order
        // every test here uses after storing a league.
        deliverBusEvents()

        val controller = Robolectric.buildActivity(ListRequestsTeamsActivity_::class.java,
            ListRequestsTeamsActivity_.intent(context).slug("liga-dos-amigos").get()).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.activity_list_requests_teams_recyclerview)
        runLooperUntil { "Unidos da Várzea" in viewTexts(list) }
        // Each row shows its team name followed by its player name, in the order the requests were
        // stored.
        assertEquals(listOf("Unidos da Várzea", "Cartoleiro Unidos da Várzea", "Real Matismo", "Cartoleiro Real Matismo"), viewTexts(list))

        // Accepting the first row's request removes it. The list drops to one item, and the stored
        // league keeps only message id 9102, the request that was not accepted.
        list.getChildAt(0).findViewById<View>(R.id.activity_list_request_teams_button_accept).performClick()
        runLooperUntil { list.adapter!!.itemCount == 1 }

        assertEquals("Pedido de inscrição aceito.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(9102), ObjectMapper().readValue(disk.recoverLeague(), LordeTiaVO::class.java).requests.map { it.messageId })
        // Leaving by back sets RESULT_CODE_REQUESTS_LEAGUE together with the slug the intent
        // carried.
        screen.onBackPressed()
        assertEquals(ListRequestsTeamsActivity.RESULT_CODE_REQUESTS_LEAGUE, shadowOf(screen).resultCode)
        assertEquals("liga-dos-amigos", shadowOf(screen).resultIntent.getStringExtra("LEAGUE_SLUG"))
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun theCheckedParticipantsAreBannedAndTheLeagueGoesBackWithItsSlug() {
        // Raw JSON with an owner team and three teams: one is the owner itself, and one has status
        // 2. Only the remaining team is expected in the list, so both the owner and the status 2
        // team are left out.
        LeagueRepositoryDiskImpl_.getInstance_(context).saveLeague("""{"liga": {"slug": "liga-dos-amigos", "nome": "Liga dos Amigos"},
            "time_dono": {"time_id": 1, "nome": "Dono FC"},
            "times": [{"time_id": 1, "nome": "Dono FC", "status": 1}, {"time_id": 2, "nome": "Unidos da Várzea", "slug": "unidos-da-varzea", "status": 1},
                      {"time_id": 3, "nome": "Real Matismo", "slug": "real-matismo", "status": 2}]}""")
        deliverBusEvents()

        val controller = Robolectric.buildActivity(ListInvitedTeamsActivity_::class.java,
            ListInvitedTeamsActivity_.intent(context).editMode(true).get()).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.activity_list_invited_teams_recyclerview)
        runLooperUntil(Duration.ofMillis(100)) { "Unidos da Várzea" in viewTexts(list) }
        // Blank texts are dropped before comparing, so only the non-empty texts must match.
        assertEquals(listOf("Unidos da Várzea"), viewTexts(list).filter { it.isNotEmpty() })

        list.getChildAt(0).performClick()
        // Clicking a row checks it. The adapter's first item turning checked is the signal to pick
        // the exclude menu item.
        runLooperUntil { screen.invitationTeamsAdapter.items[0].isChecked }
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_list_invite_menu_item_exclude))
        runLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The exclude item asks for confirmation in a dialog, and its action button removes the
        // checked teams. The slug in the result comes from the stored league, because this intent
        // carries none.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.custom_dialog_button_action).performClick()
        runLooperUntil { screen.isFinishing }

        assertEquals("Times excluídos da liga.", ShadowToast.getTextOfLatestToast())
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("liga-dos-amigos", shadowOf(screen).resultIntent.getStringExtra("LEAGUE_SLUG"))
        controller.pause().stop().destroy()
    }

    @Test
    fun theSettingsOfALeagueWithRequestsShowThemAndTheInviteCardOpensTheInvitations() {
        val league = CreateLeagueVO("liga-dos-amigos").apply { type = "M"; ownerTeamId = 1 }
        val controller = Robolectric.buildActivity(SettingsLordeTiaActivity_::class.java, SettingsLordeTiaActivity_.intent(context)
            .extra("LEAGUE_SLUG", "liga-dos-amigos").extra("PRE_RAFFLE_INFO_OBJECT", league).extra("TEAM_OWNER_ID", 1).get()).setup()
        val screen = controller.get()
        // The requests card turning visible is the sign that the league's requests have been
        // loaded.
        runLooperUntil { screen.findViewById<View>(R.id.view_item_settings_classic_manage_requests_cardview).visibility == View.VISIBLE }

        screen.findViewById<View>(R.id.view_item_settings_invite_participants_cardview).performClick()
        // nextStartedActivityForResult shows the invitations screen was opened for a result.
        // Because getIntExtra's default of 0 differs from the expected 1, a missing owner id fails
        // the check.
        val next = shadowOf(screen).nextStartedActivityForResult
        assertEquals(InviteTeamsActivity_::class.java.name, next.intent.component!!.className)
        assertEquals("liga-dos-amigos", next.intent.getStringExtra("LEAGUE_SLUG"))
        assertEquals(1, next.intent.getIntExtra("TEAM_OWNER_ID", 0))
        controller.pause().stop().destroy()
    }

    /**
     * Stores an empty LordeTiaVO so the invitation screen finds a league on disk, then opens that
     * screen for the given owner team id.
     */
    private fun invitations(ownerTeamId: Int): InviteTeamsActivity_ {
        LeagueRepositoryDiskImpl_.getInstance_(context).saveLeague(ObjectMapper().writeValueAsString(LordeTiaVO()))
        deliverBusEvents()
        return Robolectric.buildActivity(InviteTeamsActivity_::class.java,
            InviteTeamsActivity_.intent(context).slug("liga-dos-amigos").teamOwnerId(ownerTeamId).get()).setup().get()
    }

    @Test
    fun aCheckedFacebookFriendIsInvitedAndTheLeagueGoesBackWithItsSlug() {
        val screen = invitations(ownerTeamId = 1)
        val list = screen.findViewById<RecyclerView>(R.id.activity_invite_recyclerview)
        runLooperUntil(Duration.ofMillis(100)) { "Amigo do Face FC" in viewTexts(list) }

        // Clicking the first row checks the friend the wait above found.
        list.getChildAt(0).performClick()
        val total = screen.findViewById<TextView>(R.id.activity_invite_textview_total_invites)
        // The total label reads "1 convite" once one friend is checked, and it must also be
        // visible.
        runLooperUntil { total.text.toString() == "1 convite" }
        assertEquals(View.VISIBLE, total.visibility)

        // The invite menu item sends the invitations. The screen then finishes with
        // RESULT_CODE_INVITE_DATA_LEAGUE and the slug from the intent.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_invite))
        runLooperUntil { screen.isFinishing }
        assertEquals("Convites enviados.", ShadowToast.getTextOfLatestToast())
        assertEquals(InviteTeamsActivity.RESULT_CODE_INVITE_DATA_LEAGUE, shadowOf(screen).resultCode)
        assertEquals("liga-dos-amigos", shadowOf(screen).resultIntent.getStringExtra("LEAGUE_SLUG"))
    }

    @Test
    fun theOwnersTeamIsLeftOutAndASearchOfThreeLettersShowsTheTeamsFound() {
        val screen = invitations(ownerTeamId = 3)
        val list = screen.findViewById<RecyclerView>(R.id.activity_invite_recyclerview)
        // Before any search, only the empty-search layout is shown.
        runLooperUntil(Duration.ofMillis(100)) { screen.findViewById<View>(R.id.activity_invite_linear_layout_empty_search).visibility == View.VISIBLE }

        // Typing the query starts the search, and its results arrive through the looper.
        screen.findViewById<EditText>(R.id.activity_invite_editext_search).setText("Rival")
        runLooperUntil(Duration.ofMillis(100)) { "Rival Buscado EC" in viewTexts(list) }
        // The exact list holds only one team's name and its player's name, so every other team the
        // search finds, the owner's included, must be left out.
        assertEquals(listOf("Rival Buscado EC", "Rival Buscado"), viewTexts(list).filter { it.isNotEmpty() })
    }
}
