/*
 * Hosts ClubPageFragment in a Material-themed FragmentActivity and hands it a serialized list of
 * athletes. Its RecyclerView is then laid out by hand so that row views exist to inspect. The
 * tests read each row's name and points, tap row bodies, and check the isExpanded flags on the
 * fragment's athletesList.
 */
package br.com.ralratro.cartolafc.club.comparison

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.base.textcolor.CustomTextColorView
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClubPageFragmentTest {

    /**
     * Every test athlete plays in position ata with one scout; points may be null to stand for no
     * partial score yet.
     */
    private fun athlete(name: String, points: Double?) = AthleteVO().apply {
        nickname = name
        positionAbbreviation = "ata"
        partialPoints = points
        childScoutVOs = listOf(ChildScoutVO(2, "Gol", 16f))
    }

    private fun show(athletes: ArrayList<AthleteVO>): Pair<ClubPageFragment, RecyclerView> {
        // CustomTextColorView reads colorOnSurface, so its host needs a Material theme
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // Set before setup(), which runs onCreate, so the theme is in place when the activity and
        // the fragment inflate their views.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = ClubPageFragment().apply {
            arguments = Bundle().apply { putSerializable("EXTRA_CLUB_ATHLETES_LIST", athletes) }
        }
        // commitNow adds the fragment synchronously, so requireView is already usable on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.clubFragmentRecyclerView)
        // Robolectric draws no frame, so without this measure and layout the list binds no rows
        // and row() finds no view holder. 1080 by 1920 pixels leaves room for the two rows each
        // test uses.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return fragment to list
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun showsEachAthleteOfTheClubWithItsPartialPoints() {
        val (_, list) = show(arrayListOf(athlete("Fulano", 7.5), athlete("Beltrano", null)))

        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("ATA Fulano", list.row(0).findViewById<AppCompatTextView>(R.id.clubItemListTextViewClube).text.toString())
        // A partial score of 7.5 is shown with two decimals and the suffix pts.
        assertEquals("7.50 pts", list.row(0).findViewById<CustomTextColorView>(R.id.clubItemListTextViewPoints).text.toString())
        // No partial points yet: a dash
        assertEquals("-", list.row(1).findViewById<CustomTextColorView>(R.id.clubItemListTextViewPoints).text.toString())
    }

    @Test
    fun tappingAnAthleteExpandsItsScoutsAndCollapsesTheOthers() {
        val (fragment, list) = show(arrayListOf(athlete("Fulano", 7.5), athlete("Beltrano", 2.0)))
        val athletes = fragment.athletesList

        list.row(0).findViewById<View>(R.id.clubItemListClubBody).performClick()
        assertTrue(athletes[0].isExpanded)

        // Opening the second row closes the first, so at most one athlete is expanded at a time.
        list.row(1).findViewById<View>(R.id.clubItemListClubBody).performClick()
        assertFalse(athletes[0].isExpanded)
        assertTrue(athletes[1].isExpanded)

        // Tapping the open one again closes it
        list.row(1).findViewById<View>(R.id.clubItemListClubBody).performClick()
        assertFalse(athletes[1].isExpanded)
    }
}
