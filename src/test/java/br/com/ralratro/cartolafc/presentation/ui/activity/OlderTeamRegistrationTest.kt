package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.ClubVO
import br.com.ralratro.cartolafc.model.entities.SponsorshipVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil

/**
 * The older team registration (a twin of the team user and sponsor registration that the older BaseActivity opens),
 * by intent: nothing opens it. It lists the stand-in's clubs and sponsorships behind their placeholders, refuses an
 * empty form field by field, and creates the filled-in team (POST logged/time/criar), going on to the created team.
 */
@RunWith(RobolectricTestRunner::class)
class OlderTeamRegistrationTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun theFormListsTheStandInsClubsAndCreatesTheTeam() {
        // Resumed but not made visible: Robolectric's spinner calls its listener on every setSelection, even of the
        // position it holds, so a layout pass's first selection would bounce the two placeholders' resets between the
        // sponsorship spinners without end (a device calls it only when the selection changes).
        val controller = Robolectric.buildActivity(NewTeamActivity_::class.java, NewTeamActivity_.intent(context).get())
            .create().start().postCreate(null).resume()
        val screen = controller.get()
        runLooperUntil { screen.contentNewTeam.visibility == View.VISIBLE }

        assertEquals(listOf("Escolha seu time do coração", "Flamengo", "Palmeiras"), screen.clubsAdapter.list.map(ClubVO::getName))
        assertEquals(listOf("Escolha um patrocinador", "Liga Patrocinada", "Liga do Patrocinador Dois"),
            screen.chestSponsorshipAdapter.list.map(SponsorshipVO::getSponsorName))
        assertEquals(View.GONE, screen.progress.visibility)

        screen.createTeamButton.performClick()
        runLooperUntil { screen.appCompatTextViewErrorChestSponsorship.visibility == View.VISIBLE }
        assertEquals("Informe o nome do time.", screen.appCompatTextViewErrorTeamName.text.toString())
        assertEquals("Escolha seu time do coração.", screen.appCompatTextViewErrorFavoriteTeam.text.toString())

        screen.findViewById<TextView>(R.id.activity_create_new_team_name_edittext).text = "Ana FC"
        screen.findViewById<TextView>(R.id.activity_create_new_team_player_name_edittext).text = "Ana"
        screen.appCompatSpinnerClubs.setSelection(2)
        screen.appCompatSpinnerChestSponsorship.setSelection(1)
        screen.appCompatSpinnerArmSponsorship.setSelection(2)
        screen.createTeamButton.performClick()
        runLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(CreatedTeamActivity_::class.java.name, intent.component?.className)
        assertEquals(listOf("Ana FC", "Ana"), listOf(intent.getStringExtra("TEAM_NAME"), intent.getStringExtra("TEAM_PLAYER_NAME")))
        assertEquals(View.GONE, screen.appCompatTextViewErrorTeamName.visibility)
        controller.pause().stop().destroy()
    }
}
