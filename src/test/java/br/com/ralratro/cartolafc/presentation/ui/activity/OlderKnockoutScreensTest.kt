/*
 * Walks the older knockout creation through its two steps and checks the finished knockout's
 * podium, with each screen built by intent and driven by clicks. Server answers arrive on the
 * looper, so every wait uses runLooperUntil on a visible effect before asserting. The first step
 * hands a CreateLeagueVO to the second as a serializable extra. The second step sends that league
 * and finishes with a result. The podium screen loads a league by slug, and its presenter's
 * callback is also called directly with a league whose league part is missing. Each test drives
 * its controller to destroy at the end.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.presentation.presenter.ChampionLeaguePresenterImpl
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil
import java.io.File

/**
 * Older knockout screens: the creation's two steps, twins of the knockout steps that the league type choice opens (the
 * first by intent, as nothing opens it; the second from the first's next button), and the finished knockout's podium,
 * a twin of the knockout screen's champion group (by intent: nothing opens it).
 */
@RunWith(RobolectricTestRunner::class)
class OlderKnockoutScreensTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Reads the text of a TextView under this view by id. The !! makes a missing id fail at once
     * with a null pointer error instead of a misleading text mismatch.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theFirstStepChecksTheFormAndTakesTheLeagueOnToTheCupStep() {
        val controller = Robolectric.buildActivity(NewLeagueStepOneActivity_::class.java,
            NewLeagueStepOneActivity_.intent(context).editMode(false).get()).setup()
        val screen = controller.get()
        val root = screen.window.decorView
        assertEquals("Nova liga mata-mata", root.text(R.id.view_toolbar_title))

        // Choosing eight teams fills the rounds label, which is set later, hence the wait. "3
        // rodadas" matches the three knockout rounds that take eight teams down to one: 8 to 4, 4
        // to 2, 2 to 1.
        root.findViewById<View>(R.id.activity_new_league_step_one_button_eight).performClick()
        runLooperUntil { root.text(R.id.activity_new_league_step_one_textview_rounds).isNotEmpty() }
        assertEquals("3 rodadas", root.text(R.id.activity_new_league_step_one_textview_rounds))

        // Next with an empty name and description must not advance. Instead, both error texts are
        // filled, and the name error states a minimum of three characters.
        root.findViewById<View>(R.id.activity_new_league_step_one_button_next).performClick()
        runLooperUntil { root.text(R.id.view_league_name_description_error_description).isNotEmpty() }
        assertEquals("O nome da liga deve ter ao menos 3 caracteres.", root.text(R.id.view_league_name_description_error_name))
        assertEquals("Escreva uma descrição para a liga.", root.text(R.id.view_league_name_description_error_description))

        // Valid values are typed straight into the fields. The wait uses peekNextStartedActivity
        // so the started intent is not consumed before nextStartedActivity reads it below.
        screen.findViewById<TextView>(R.id.view_league_name_description_edittext_league_name).text = "Copa da Firma"
        screen.findViewById<TextView>(R.id.view_league_name_description_edittext_league_description).text = "Os amigos do trabalho"
        root.findViewById<View>(R.id.activity_new_league_step_one_button_next).performClick()
        runLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(NewLeagueStepTwoActivity_::class.java.name, intent.component?.className)
        val league = intent.getSerializableExtra(NewLeagueStepTwoActivity_.CREATE_LEAGUE_VO_EXTRA) as CreateLeagueVO
        // The extra carries what the form collected: the typed name and description, type "F",
        // quantity 8 from the eight-team button, and the knockout flag.
        assertEquals(listOf("Copa da Firma", "Os amigos do trabalho", "F"), listOf(league.name, league.description, league.type))
        assertEquals(8, league.quantity)
        assertTrue(league.isKnockout)
        // The activity is driven through pause, stop and destroy so it does not stay alive into
        // later tests; the other tests here do the same.
        controller.pause().stop().destroy()
    }

    /** The stand-in answers the creation with the new league's slug, which the step hands back to its opener. */
    @Test
    fun theCupStepCreatesTheLeagueInTheChosenColour() {
        // The league is built as step one would hand it over, so this test does not depend on step
        // one.
        val league = CreateLeagueVO().apply { name = "Copa da Firma"; description = "Os amigos do trabalho"; type = "F"; quantity = 8; isKnockout = true }
        val controller = Robolectric.buildActivity(NewLeagueStepTwoActivity_::class.java,
            NewLeagueStepTwoActivity_.intent(context).createLeagueVO(league).editMode(false).get()).setup()
        val screen = controller.get()
        assertEquals("Escolha a taça", screen.window.decorView.text(R.id.view_toolbar_title))
        // The cup pager is expected to hold seven pages.
        assertEquals(7, screen.findViewById<ViewPager>(R.id.activity_new_league_step_two_viewpager).adapter!!.count)

        // Picking silver shows its selected marker. Create then sends the league, and the screen
        // finishes only once the answer arrives, which is what the wait below watches.
        screen.findViewById<View>(R.id.activity_new_league_step_two_button_silver).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.activity_new_league_step_two_button_silver_selected).visibility)
        screen.findViewById<View>(R.id.activity_new_league_step_two_button_create).performClick()
        runLooperUntil { screen.isFinishing }

        // The expected result code is 5343, and the slug is read back from the result intent under
        // NEW_LEAGUE_CREATED_SLUG.
        assertEquals(5343, shadowOf(screen).resultCode)
        assertEquals("copa-da-firma", shadowOf(screen).resultIntent.getStringExtra("NEW_LEAGUE_CREATED_SLUG"))
        // The chosen colour is kept on the activity's own createLeagueVO, alongside a cupType
        // expected to be 1.
        assertEquals(listOf(CreateLeagueVO.CUP_SILVER, 1), listOf(screen.createLeagueVO.cupColor, screen.createLeagueVO.cupType))
        controller.pause().stop().destroy()
    }

    /** The stand-in's finished knockout: Time C beat Time A in the final, Time D took third place. */
    @Test
    fun theFinishedKnockoutsPodiumShowsItsChampionRunnerUpAndThird() {
        // The market status is built directly from MarketStatusVO.OPENED rather than fetched; only
        // the slug decides which league the screen loads.
        val intent = ChampionLeagueActivity_.intent(context).slug("copa-encerrada").marketStatusVO(MarketStatusVO(MarketStatusVO.OPENED)).get()
        val controller = Robolectric.buildActivity(ChampionLeagueActivity_::class.java, intent).setup()
        val screen = controller.get()
        val root = screen.window.decorView
        // The content group turns visible once the league is loaded, so it signals that the podium
        // texts below are filled.
        runLooperUntil { root.findViewById<View>(R.id.activity_champion_league_content_data).visibility == View.VISIBLE }

        assertEquals("Copa Encerrada", root.text(R.id.view_league_raffle_header_textview_name))
        assertEquals(listOf("Time C", "Caio"), listOf(root.text(R.id.view_champion_league_winner_team_name_textview),
            root.text(R.id.view_champion_league_winner_user_name_textview)))
        assertEquals(listOf("Time A", "Ana"), listOf(root.text(R.id.view_champion_league_losers_vice_team_name_textview),
            root.text(R.id.view_champion_league_losers_vice_user_name_textview)))
        assertEquals(listOf("Time D", "Duda"), listOf(root.text(R.id.view_champion_league_losers_third_team_name_textview),
            root.text(R.id.view_champion_league_losers_third_user_name_textview)))
        // The podium screen's pager is expected to hold two pages.
        assertEquals(2, screen.findViewById<ViewPager>(R.id.activity_champion_league_viewpager).adapter!!.count)
        controller.pause().stop().destroy()
    }

    /** An answer without its league still fills the header's owner and shows the screen. */
    @Test
    fun aFinishedKnockoutAnsweredWithoutItsLeagueStillShowsItsOwner() {
        val intent = ChampionLeagueActivity_.intent(context).slug("copa-encerrada").marketStatusVO(MarketStatusVO(MarketStatusVO.OPENED)).get()
        val controller = Robolectric.buildActivity(ChampionLeagueActivity_::class.java, intent).setup()
        val screen = controller.get()
        // The league is read from the stubs data file for this slug, so the direct call sees that
        // data with only the league part removed.
        val league = ObjectMapper().readValue(File("stubs/data/auth/liga/copa-encerrada.json"), LeaguePosRaffleVO::class.java)
        // Removing the league part is the case under test: the callback must fill the owner and
        // show the content without it.
        league.leagueVO = null
        (screen.presenter as ChampionLeaguePresenterImpl).onLoadLeaguePosRaffleVO(league)

        // There is no wait here because the callback ran on the test thread, so its effects are
        // checked at once.
        assertEquals("Ana", screen.window.decorView.text(R.id.view_league_raffle_header_textview_user_name))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.activity_champion_league_content_data).visibility)
        controller.pause().stop().destroy()
    }
}
