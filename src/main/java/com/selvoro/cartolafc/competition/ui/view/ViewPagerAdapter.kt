/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, in list order.
 */
package com.selvoro.cartolafc.competition.ui.view

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragmentList: List<Fragment>
) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(index: Int): Fragment {
        // The index must lie within fragmentList; the pager asks only for indexes below getCount.
        return fragmentList[index]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
