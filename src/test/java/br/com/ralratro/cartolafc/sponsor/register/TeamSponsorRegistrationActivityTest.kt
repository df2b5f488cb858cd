/*
 * Starts the sponsor registration screen with an empty TeamVO and a status extra, then waits until
 * the chest chooser's list has rows. It checks that the content is shown and the error view
 * hidden. It also checks that the first row's sponsor item carries the sponsor name both in its
 * data and in its content description.
 */
package br.com.ralratro.cartolafc.sponsor.register

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.sponsor.leave.CustomSponsorItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.runLooperUntil

@RunWith(RobolectricTestRunner::class)
class TeamSponsorRegistrationActivityTest {

    @Test
    fun listsTheStandInsSponsorInTheChoosers() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TeamSponsorRegistrationActivity::class.java)
            .putExtra("TEAM_EXTRA", TeamVO())
            .putExtra("TEAM_STATUS_EXTRA", 11192)
        val controller = Robolectric.buildActivity(TeamSponsorRegistrationActivity::class.java, intent).setup()
        val activity = controller.get()

        val recycler = activity.chestChooser.findViewById<RecyclerView>(R.id.recycler_view)
        // Items arrive through the main looper, so the adapter can start empty; a missing adapter
        // counts as zero rows.
        runLooperUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView attaches child views only during layout, so without this measure and
        // layout getChildAt(0) would return null even though the adapter already has items.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 400)

        assertEquals(View.VISIBLE, activity.contentGroup.visibility)
        assertEquals(View.GONE, activity.errorView.visibility)
        val row = recycler.getChildAt(0) as EditorialItemView
        val item = row.findViewById<CustomSponsorItem>(R.id.editorial_view)
        assertEquals("Patrocinador Um", item.editorial?.sponsorName)
        assertTrue(item.contentDescription.contains("Patrocinador Um"))
        controller.destroy()
    }
}
