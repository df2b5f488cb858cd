/*
 * Binds one row per league state through LeagueSearchAdapter by hand and checks each row's action
 * button text, enabled state and visibility. Rows are created with onCreateViewHolder using the
 * view type for their position, then bound, without any RecyclerView, so each row's views can be
 * read straight away.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeagueSearchAdapterTest {

    /**
     * Built once per test instance, since JUnit makes a new instance for each test; it gives the
     * inflation a themed context.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * inviteStatus defaults to 0, so only the last league below carries an invitation status.
     */
    private fun league(state: Int, inviteStatus: Int = 0) = LeagueItemVO().apply {
        name = "Liga"
        setState(state)
        setInviteStatus(inviteStatus)
    }

    @Test
    fun eachLeagueStateGivesTheRowItsActionButton() {
        // As LeagueSearchActivity fills its result list
        val adapter = LeagueSearchAdapter()
        // Rows 0 to 3 follow this order: states 1010, 6060 and 4040, then 2020 with invite status
        // 2222.
        adapter.addAll(listOf(league(1010), league(6060), league(4040), league(2020, inviteStatus = 2222)))
        val parent = FrameLayout(activity)
        // Uses the view type of each position so that rows needing a different layout are inflated
        // with it.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.view
        }
        fun action(row: View) = row.findViewById<TextView>(R.id.view_holder_league_item_button_action)

        assertEquals(activity.getString(R.string.view_item_league_button_participating), action(rows[0]).text.toString())
        // The state 1010 row shows the participating label and cannot be tapped.
        assertFalse(action(rows[0]).isEnabled)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.view_holder_league_item_image_view_highlight_corner).visibility)

        assertEquals(activity.getString(R.string.view_item_league_button_highlights), action(rows[1]).text.toString())
        assertTrue(action(rows[1]).isEnabled)
        // Only the state 6060 row shows the highlight corner.
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.view_holder_league_item_image_view_highlight_corner).visibility)

        assertEquals(activity.getString(R.string.view_item_league_button_pending), action(rows[2]).text.toString())
        assertFalse(action(rows[2]).isEnabled)

        // A pending invitation swaps the action button for accept and decline
        assertEquals(View.GONE, action(rows[3]).visibility)
        // For the state 2020 row with a pending invitation, the action button is hidden and the
        // accept and decline group is shown, while the league name is still bound.
        assertEquals(View.VISIBLE, rows[3].findViewById<View>(R.id.view_holder_league_item_group).visibility)
        assertEquals("Liga", rows[3].findViewById<TextView>(R.id.view_holder_league_item_text_view_league_name).text.toString())
    }
}
