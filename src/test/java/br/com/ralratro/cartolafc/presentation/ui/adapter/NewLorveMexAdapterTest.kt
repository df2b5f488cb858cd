/*
 * Fills NewLorveMexAdapter with LeagueVO privacy codes and checks that the closed spinner view and
 * the dropdown view give each code the same string resource. Both lists are read per position,
 * with no recycled view, and compared with one expected list.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewLorveMexAdapterTest {

    @Test
    fun eachPrivacyCodeGetsItsLabelInTheSpinnerAndItsDropdown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As NewLeagueKnockoutStepOneActivity_ builds it for its privacy spinner
        val adapter = NewLorveMexAdapter_.getInstance_(activity)
        // "HINT" stands first, so position 0 is the spinner's placeholder.
        adapter.addAll(listOf("HINT", "F", "A", "M", "X").map { LeagueVO(it) })
        val parent = FrameLayout(activity)

        // The label each position shows while the spinner is closed.
        val closed = (0 until adapter.count).map {
            adapter.getView(it, null, parent).findViewById<TextView>(R.id.view_spinner_league_text_view_title).text.toString()
        }
        // The dropdown reads its title from a different view id than the closed view.
        val dropdown = (0 until adapter.count).map {
            adapter.getDropDownView(it, null, parent)
                .findViewById<TextView>(R.id.view_spinner_league_dropdown_text_view_title).text.toString()
        }

        // The order follows the codes: hint, F as private, A as public, M as moderate, and X,
        // which matches none of these, as empty_traces.
        val expected = listOf(
            R.string.activity_new_league_knockout_step_one_text_view_privacy_hint,
            R.string.activity_new_league_knockout_step_one_text_view_private,
            R.string.activity_new_league_knockout_step_one_text_view_public,
            R.string.activity_new_league_knockout_step_one_text_view_moderate,
            R.string.empty_traces
        ).map { activity.getString(it) }
        assertEquals(expected, closed)
        assertEquals(expected, dropdown)
    }
}
