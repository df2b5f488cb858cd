/*
 * Adds each older league-creation page to a host activity with the arguments its screen gives it,
 * then reads the views the page bound from those arguments.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.presentation.ui.activity.CreatedTeamActivity_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The older league-creation pager pages, built with the arguments their screens give them: the cup page shows its cup, the pre-raffle page its texts. */
@RunWith(RobolectricTestRunner::class)
class LeagueCreationPagesTest {

    /**
     * commitNow adds the fragment synchronously, so its views exist and are bound as soon as show
     * returns.
     */
    private fun show(fragment: Fragment) {
        val host = Robolectric.buildActivity(CreatedTeamActivity_::class.java,
            CreatedTeamActivity_.intent(ApplicationProvider.getApplicationContext()).get()).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun theCupPageShowsTheCupItIsGiven() {
        // The drawable id and the cup tag type 3 are passed under the keys the page reads.
        val page = NewLeagueStepTwoFragment_.builder().arg("NEW_LEAGUE_STEP_TWO_CUP_IMAGE", R.drawable.ic_winner).arg("CUP_TAG_TYPE", 3).build()
        show(page)

        // A non-null drawable shows the cup image argument reached the ImageView.
        assertNotNull(page.cupImage.drawable)
    }

    @Test
    fun thePreRafflePageShowsItsTitleAndSubtitle() {
        // The pre-raffle keys contain a double underscore and must match the page's own keys
        // exactly.
        val page = LeaguePreRaffleFragment_.builder().arg("PRE_RAFFLE__MAIN_IMAGE", R.drawable.ic_winner)
            .arg("PRE_RAFFLE__TITLE", "Sorteio dos confrontos").arg("PRE_RAFFLE__SUB_TITLE", "Os times se enfrentam em mata-mata").build()
        show(page)

        assertEquals("Sorteio dos confrontos", page.textViewTitle.text.toString())
        assertEquals("Os times se enfrentam em mata-mata", page.textViewSubTitle.text.toString())
    }
}
