/*
 * Combines the base screen contract with the pager's page-change callbacks, the pull-to-refresh
 * callback and plain view clicks, so one screen receives all of them. insertAllMatchData hands
 * over both clubs' athlete lists, their point totals, which may be null, and the athlete pairs,
 * where a pair itself may be null.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView

/**
 * The clubs comparison screen as ClubsComparisonPresenter drives it: a pager of the two clubs'
 * athletes, or the list of paired athletes, with pull-to-refresh.
 */
interface ClubsComparisonView : BaseView, ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    fun recoverAthletesByMatch()

    fun setupToolbar()

    fun setupViewPager()

    fun showPages()

    fun setupSwipeRefreshLayout()

    fun hideSwipeRefreshLayout()

    fun manageExhibitionMode()

    fun showEmptyState()

    fun hideEmptyState()

    fun insertAllMatchData(houseAthletesList: List<AthleteVO>,
                           visitingAthletesList: List<AthleteVO>,
                           totalPointsHouse: Double?,
                           totalPointsVisiting: Double?,
                           pairClub: List<Pair<AthleteVO, AthleteVO>?>)

    fun storeMatchInfo(matchInfoVO: MatchInfoVO)

    fun setupRefreshOrigin()

    fun lockAppBarLayout()

    fun unlockAppBarLayout()

    fun enableRefresh()

    /**
     * Given an empty body, so implementers need not track scroll progress; the other two
     * page-change callbacks stay abstract.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    override fun showContentData() { }
}
