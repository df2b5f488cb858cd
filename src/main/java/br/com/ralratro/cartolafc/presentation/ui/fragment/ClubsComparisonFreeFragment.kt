/*
 * Hosts a tab strip and a ViewPager for comparing clubs. The two views are resolved through the
 * bindView delegate. The pager adapter field starts out null.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubsComparisonPagerAdapter

import com.google.android.material.tabs.TabLayout

class ClubsComparisonFreeFragment : BaseFragment() {

    private val viewPager: ViewPager by bindView(R.id.fragment_clubs_comparison_view_pager)
    private val tabs: TabLayout by bindView(R.id.fragment_clubs_comparison_tabs)

    private var mSectionsPagerAdapter: ClubsComparisonPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_clubs_comparison_free, container, false)
    }

}
