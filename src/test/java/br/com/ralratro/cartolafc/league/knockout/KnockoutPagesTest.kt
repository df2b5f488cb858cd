/*
 * Opens LorveMexActivity for a slug, waits for its pager to report five sections and walks them in
 * order. For each page it checks the fragment class, the title shown above the pager and the first
 * row of the page's list. The expected entries in pages are index-aligned with the adapter's
 * sections, so reordering the stages means reordering that list too.
 */
package br.com.ralratro.cartolafc.league.knockout

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.runLooperUntil

/**
 * The knockout league screen loads a raffled league of five stages from the stand-in server
 * (stubs/data/auth/liga/mata-mata-dos-amigos.json) and shows each stage on a page of its pager;
 * the arrow walks the pages, each showing its stage's keys in rows of two.
 */
@RunWith(RobolectricTestRunner::class)
class KnockoutPagesTest {

    /**
     * One expected page: the fragment class its section must hold, the title text, the house team
     * of the first key and the visiting team of the second key in the first row.
     */
    private class Page(val fragment: Class<out Fragment>, val title: String, val firstHouse: String, val secondVisiting: String)

    @Test
    fun eachStageOfAFiveStageLeagueShowsOnItsPage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LorveMexActivity::class.java)
            .putExtra("EXTRA_SLUG", "mata-mata-dos-amigos")
        val activity = Robolectric.buildActivity(LorveMexActivity::class.java, intent).setup().get()
        /**
         * The league loads asynchronously; until then the adapter may be null, which counts as
         * zero.
         */
        runLooperUntil { (activity.sectionsPager.adapter?.count ?: 0) == 5 }
        val adapter = activity.sectionsPager.adapter as KnockoutSectionsPagerAdapter

        val pages = listOf(
            Page(KnockoutConfrontationsThirdFragment::class.java, "Tabela", "Time A", "Time D"),
            Page(KnockoutTeamsFragment::class.java, "Times", "Time C", "Time B"),
            Page(KnockoutConfrontationsFragment::class.java, "Confrontos", "Time D", "Time C"),
            Page(KnockoutConfrontationsSecondFragment::class.java, "Confrontos", "Time B", "Time A"),
            Page(KnockoutFixturesFragment::class.java, "Rodada", "Time D", "Time B"),
        )
        pages.forEachIndexed { index, page ->
            if (index > 0) activity.previousArrow.performClick() // the arrow that goes on to the next stage
            // A page's fragment has a view only once the pager creates it, so the looper runs
            // until the view exists.
            runLooperUntil { adapter.sections[index].fragment.view != null }
            assertEquals(index, activity.sectionsPager.currentItem)
            assertEquals(page.title, activity.titleText.text.toString())
            val fragment = adapter.sections[index].fragment
            assertEquals(page.fragment, fragment.javaClass)
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.knockoutRecyclerView)
            // Laid out by hand to a 1080 by 1920 frame so the list creates its rows; each stage's
            // keys fill a single row here.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            assertEquals(1, list.childCount)
            val row = list.getChildAt(0) as KnockoutConfrontationItemView
            assertEquals(page.firstHouse, row.houseConfrontation.profileA.title)
            assertEquals(page.secondVisiting, row.visitingConfrontation.profileB.title)
        }
    }
}
