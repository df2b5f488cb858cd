/*
 * Pages the league screen's sections as fragments in a ViewPager. It creates its first three
 * fragments by position: the first receives the deep-link target and query. The title list sets
 * both the page count and each page's title. On creation it clears the fragments the manager
 * holds, and it saves no page state of its own.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import br.com.ralratro.cartolafc.presentation.ui.fragment.FinishedCompetitionsFragment
import br.com.ralratro.cartolafc.presentation.ui.fragment.MyLeaguesFragment

import com.selvoro.cartolafc.competition.market.view.CompetitionMarketFragment

class LeagueViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val sectionTitleList: List<String>,
    private val deepLinkTarget: Int,
    private val deepLinkQuery: ArrayList<String>?
) : FragmentStatePagerAdapter(fragmentManager) {

    init {
        // Drop fragments left over from a previous adapter instance
        val ft = fragmentManager.beginTransaction()
        // This removes every fragment the manager holds, not only pages this pager made.
        fragmentManager.fragments.forEach { ft.remove(it) }
        // Committing with state loss allowed keeps this from throwing when the host's state has
        // already been saved.
        ft.commitAllowingStateLoss()
    }

    /**
     * With no saved state, pages are rebuilt by getItem instead of restored from earlier fragment
     * states.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return sectionTitleList[position]
    }

    /**
     * Positions past 1 all get a FinishedCompetitionsFragment, so a fourth title would show a
     * second copy of it.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MyLeaguesFragment.newInstance(deepLinkTarget, deepLinkQuery)
            1 -> CompetitionMarketFragment()
            else -> FinishedCompetitionsFragment()
        }
    }

    /**
     * Keep sectionTitleList in step with getItem, since getPageTitle indexes the same list.
     */
    override fun getCount(): Int {
        return sectionTitleList.size
    }

}
