/*
 * Checks that CompetitionPagerAdapter takes its page count from the class-name list, not the title
 * list: two classes against three titles gives two pages.
 */
package com.selvoro.cartolafc.competition

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompetitionPagerAdapterTest {

    @Test
    fun pagesAreMadeByClassNameAndTitledByPosition() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As CompetitionFragment pairs its tab destinations with their titles
        val adapter = CompetitionPagerAdapter(
            activity.supportFragmentManager,
            listOf(Fragment::class.java.name, DialogFragment::class.java.name),
            listOf("Ativas", "Mercado", "Resultados")
        )

        assertEquals(2, adapter.count)
        assertEquals("Mercado", adapter.getPageTitle(1))
        // getItem builds a new instance of the class named at that position, so the second
        // position yields a DialogFragment and the first a plain Fragment.
        assertEquals(DialogFragment::class.java, adapter.getItem(1).javaClass)
        assertEquals(Fragment::class.java, adapter.getItem(0).javaClass)
    }
}
