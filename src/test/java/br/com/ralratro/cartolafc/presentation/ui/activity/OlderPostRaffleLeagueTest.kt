package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import testsupport.runLooperUntil

/**
 * The older knockout league after its raffle, by intent (nothing in the running program opens it), on the stand-in's
 * `mata-mata-dos-amigos` (four teams, its rounds drawn from the first round to the final) with the market open.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPostRaffleLeagueTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun aRaffledKnockoutShowsItsOwnerAndARoundPageEachAndTheArrowGoesToTheNextRound() {
        val controller = Robolectric.buildActivity(PostRaffleLeagueActivity_::class.java,
            PostRaffleLeagueActivity_.intent(context).slug("mata-mata-dos-amigos").get()).setup()
        val screen = controller.get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        runLooperUntil(Duration.ofMillis(100)) {
            screen.findViewById<View>(R.id.activity_league_post_raffle_league_content_data).visibility == View.VISIBLE
        }
        assertEquals("Mata-mata dos Amigos", text(R.id.view_league_raffle_header_textview_name))
        assertEquals("Ana", text(R.id.view_league_raffle_header_textview_user_name))
        val pager = screen.findViewById<ViewPager>(R.id.activity_post_raffle_league_pager)
        assertEquals(5, pager.adapter!!.count)
        runLooperUntil(Duration.ofMillis(100)) { text(R.id.view_league_pos_raffle_textview_phase).isNotEmpty() }
        assertEquals(screen.getString(R.string.league_type_first_round), text(R.id.view_league_pos_raffle_textview_phase))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.view_league_pos_raffle_left_arrow).visibility)

        screen.findViewById<View>(R.id.view_league_pos_raffle_right_arrow_linearlayout).performClick()
        runLooperUntil(Duration.ofMillis(100)) { pager.currentItem == 1 }
        assertEquals(screen.getString(R.string.league_type_eighth_finals), text(R.id.view_league_pos_raffle_textview_phase))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_league_pos_raffle_left_arrow).visibility)
        controller.pause().stop().destroy()
    }
}
