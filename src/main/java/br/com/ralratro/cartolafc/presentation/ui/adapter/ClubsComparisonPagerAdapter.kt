/*
 * Pager adapter that serves the ready-made fragments of a list of sections, each with a title, and
 * has the custom pager measure the current page's view. On creation it removes every fragment
 * already in the given manager. saveState returns null, so no page state is kept across
 * recreation, and the sections' own fragment instances are shown.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.os.Parcelable
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import br.com.ralratro.cartolafc.model.entities.SectionBeanVO
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPager

class ClubsComparisonPagerAdapter(fragmentManager: FragmentManager, private val sectionBeanVOList: List<SectionBeanVO>) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * -1 matches no page, so the first call to setPrimaryItem always measures.
     */
    private var currentPosition = -1

    init {

        val fragments = fragmentManager.fragments

        // Leftover fragments are removed in one transaction committed with state loss allowed, so
        // the commit does not throw after the manager has saved its state.
        if (fragments != null) {
            fragmentManager.beginTransaction().also {
                for (f in fragments) {
                    it?.remove(f)
                }
            }.commitAllowingStateLoss()
        }
    }

    override fun getPageTitle(position: Int) = sectionBeanVOList[position].title

    override fun getItem(position: Int): Fragment = sectionBeanVOList[position].fragment

    override fun getCount() = sectionBeanVOList.size

    override fun saveState(): Parcelable? {
        return null
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // The pager measures once per page change; if the fragment's view does not exist yet,
        // currentPosition stays the same and the next call tries again.
        if (position != currentPosition) {
            val fragment = item as Fragment
            // The container must be a CustomViewPager, or this cast throws.
            val pager = container as CustomViewPager
            val fragmentView = fragment.view
            if (fragmentView != null) {
                currentPosition = position
                pager.measureView(fragmentView)
            }
        }
    }

}
