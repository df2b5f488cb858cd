/*
 * Opens the pre-raffle knockout league screen by intent for two stub leagues and checks what it
 * shows and what it saves. Both tests first clear the league saved on disk. Each later waits until
 * the league repository reports a valid league, and a league left by an earlier test would end
 * that wait at once. The second test also caches a team before opening the screen, so the owner id
 * reaches the invite intent, and it clears that team at the end.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.runLooperUntil
import testsupport.viewTexts

/**
 * The older knockout league before its raffle, by intent (nothing in the running program opens it), on the stand-in's
 * `mata-mata-do-bairro` (two of four teams) and `mata-mata-da-rua` (its owner alone).
 */
@RunWith(RobolectricTestRunner::class)
class OlderPreRaffleLeagueTest {

    /**
     * A getter, so each use fetches the current test's application context.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun aKnockoutNotYetRaffledShowsItsOwnerItsTeamsAndThePlacesLeftAndIsKeptForItsSettings() {
        LeagueRepositoryDiskImpl_.getInstance_(context).clearLeague()
        val controller = Robolectric.buildActivity(PreRaffleLeagueActivity_::class.java,
            PreRaffleLeagueActivity_.intent(context).slug("mata-mata-do-bairro").get()).setup()
        val screen = controller.get()
        // The content view turns visible only once the league has loaded.
        runLooperUntil(Duration.ofMillis(100)) {
            screen.findViewById<View>(R.id.activity_pre_raffle_league_content_data).visibility == View.VISIBLE
        }
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        assertEquals("Mata-mata do Bairro", text(R.id.view_league_raffle_header_textview_name))
        assertEquals("Ana", text(R.id.view_league_raffle_header_textview_user_name))
        // The pin's maximum shows four, the number of places in this league.
        assertEquals("4", text(R.id.view_progress_pin_value_max))

        val teams = screen.findViewById<RecyclerView>(R.id.view_league_pre_raffle_footer_recyclerview)
        // The team list fills after the data view shows, so the test waits for both the item count
        // and the second team's name to be bound.
        runLooperUntil { teams.adapter!!.itemCount == 4 && "Time B" in viewTexts(teams) }
        // Empty texts are dropped, leaving each row's team name followed by its owner's name, in
        // view order.
        assertEquals(listOf("Time A", "Ana", "Time B", "Bia"), viewTexts(teams).filter { it.isNotEmpty() })
        // The screen saves the league asynchronously; the stored form read back must contain the
        // slug.
        runLooperUntil { LeagueRepositoryDiskImpl_.getInstance_(context).leagueIsValid() }
        assertTrue(LeagueRepositoryDiskImpl_.getInstance_(context).recoverLeague().contains("mata-mata-do-bairro"))
        controller.pause().stop().destroy()
    }

    @Test
    fun anOwnerAloneIsAskedToInviteFriendsAndTheInviteOpensTheLeaguesInvitations() {
        LeagueRepositoryDiskImpl_.getInstance_(context).clearLeague()
        // A minimal cached team JSON with team id 1; TEAM_OWNER_ID in the invite intent must carry
        // that 1.
        TeamRepositoryDiskImpl_.getInstance_(context).saveMyTeamVOCache("""{"time": {"time_id": 1}}""")
        val controller = Robolectric.buildActivity(PreRaffleLeagueActivity_::class.java,
            PreRaffleLeagueActivity_.intent(context).slug("mata-mata-da-rua").get()).setup()
        val screen = controller.get()
        // With only its owner in the league, the screen shows a dialog. Waiting for both the
        // dialog and the saved league keeps the click from racing the load.
        runLooperUntil(Duration.ofMillis(100)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        runLooperUntil { LeagueRepositoryDiskImpl_.getInstance_(context).leagueIsValid() }

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.custom_dialog_button_action).performClick()
        // The invite screen is started for a result, so the test polls the shadow's for-result
        // queue, not nextStartedActivity.
        runLooperUntil(Duration.ofMillis(100)) { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val invite = shadowOf(screen).nextStartedActivityForResult
        assertEquals(InviteTeamsActivity_::class.java.name, invite.intent.component!!.className)
        assertEquals("mata-mata-da-rua", invite.intent.getStringExtra("LEAGUE_SLUG"))
        // getIntExtra falls back to 0, so a missing owner extra fails this check rather than
        // passing by chance.
        assertEquals(1, invite.intent.getIntExtra("TEAM_OWNER_ID", 0))
        // Removes the cached team so later tests don't start with an owner.
        TeamRepositoryDiskImpl_.getInstance_(context).clearMySavedTeam()
        controller.pause().stop().destroy()
    }
}
