/*
 * Screen that shows rounds as ViewPager pages with matching tabs, fed by a RoundsController built
 * from a cached round repository and the market status repository. onCreate binds the views by
 * hand, wires the pager and the tabs, registers observers on the controller's rounds and error
 * LiveData, and then starts loading. A rounds update hides the skeleton group, refills the pager
 * adapter and jumps to the current round. An error update toggles the error view and attaches a
 * retry that reloads. The menu item that returns to the current round is hidden while the pager
 * sits on that page.
 */
package com.selvoro.cartolafc.matches.rounds.view

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import auth.activity.ObdeRixResumeActivity
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.rounds.controller.RoundsController
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl
import com.selvoro.cartolafc.round.repository.service.RoundServiceImpl
import com.google.android.material.tabs.TabLayout
import org.koin.core.KoinComponent
import app.cache3.ListCacheSerializer
import round.Round
import view.binding.TabbedErrorLayoutBinding

class MatchesActivity: ObdeRixResumeActivity(), KoinComponent {

    /**
     * Assigned in onCreate only after every required view is found. Being lateinit, it throws if
     * touched earlier.
     */
    lateinit var binding: TabbedErrorLayoutBinding
    /**
     * Null until onCreateOptionsMenu runs, hence the safe calls in the page listener.
     */
    private var optionsMenuItem: MenuItem? = null

    private val marketStatusRepository = MarketStatusRepository.Factory.getInstance()
    /**
     * Built while the activity is constructed. It throws IllegalStateException when
     * AppDatabase.instance is null, so the database must already be set up.
     */
    private val roundsController = run {
        val roundService = RoundServiceImpl(ElravexAPI.roundServiceAPI)
        val cacheBuilder = CacheFlow.Builder<List<Round>>()
        cacheBuilder.datePicker = CacheClock
        val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        cacheBuilder.repository = CacheStorageAdapter(database.cacheDao())
        @Suppress("UNCHECKED_CAST")
        cacheBuilder.serializer = ListCacheSerializer.INSTANCE as JsonCache<List<Round>>
        val roundRepository = RoundRepositoryImpl(roundService, cacheBuilder.build())
        RoundsController(marketStatusRepository, roundRepository)
    }

    private val roundsPagerAdapter = RoundsPagerAdapter(supportFragmentManager)
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            when (position) {
                // Hides the jump-to-current item when the selected page is the current round; for
                // example, selecting position 5 with currentPosition 5 hides it, and any other
                // page shows it.
                roundsPagerAdapter.currentPosition -> optionsMenuItem?.isVisible = false
                else -> optionsMenuItem?.isVisible = true
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    /**
     * Each emission replaces the pager content and scrolls again, so a retry that succeeds also
     * lands on the current round.
     */
    private val roundsObserver = Observer<List<RoundViewModel>> { rounds ->
        binding.group.visibility = View.GONE
        roundsPagerAdapter.setRounds(rounds)
        scrollToCurrentRound()
    }

    private val errorObserver = Observer<Boolean> { hasError ->
        setErrorVisible(this, hasError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the layout's child views, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_rounds_matches, null, false)
        // missingId is advanced before each lookup, so the exception below names the first view
        // that was not found.
        var missingId = R.id.matches_error
        val errorView = ViewBindings.findChildViewById(view, missingId) as CustomErrorView?
        if (errorView != null) {
            missingId = R.id.matches_skeleton
            val skeletonGroup = ViewBindings.findChildViewById(view, missingId) as Group?
            if (skeletonGroup != null) {
                missingId = R.id.matches_round_pager
                val viewPager = ViewBindings.findChildViewById(view, missingId) as ViewPager?
                if (viewPager != null) {
                    missingId = R.id.matches_round_tabs
                    val tabLayout = ViewBindings.findChildViewById(view, missingId) as TabLayout?
                    if (tabLayout != null) {
                        missingId = R.id.screen_toolbar
                        val toolbar = ViewBindings.findChildViewById(view, missingId) as Toolbar?
                        if (toolbar != null) {
                            // The root must be a ConstraintLayout, or this cast throws.
                            val root = view as ConstraintLayout
                            binding = TabbedErrorLayoutBinding(root, errorView, skeletonGroup, viewPager, tabLayout, toolbar)
                            setContentView(root)

                            setSupportActionBar(binding.toolbar)
                            supportActionBar?.setDisplayHomeAsUpEnabled(true)

                            binding.viewPager.adapter = roundsPagerAdapter
                            binding.viewPager.addOnPageChangeListener(pageChangeListener)
                            // Keeps one page on each side of the visible one alive.
                            binding.viewPager.offscreenPageLimit = 1
                            binding.tabLayout.setupWithViewPager(binding.viewPager)

                            // Both observers are bound to this activity's lifecycle, so updates
                            // arrive only while it is started and stop when it is destroyed.
                            roundsController.rounds.observe(this, roundsObserver)
                            roundsController.hasError.observe(this, errorObserver)

                            roundsController.loadRounds()
                            // Returning here skips the exception below, which is reached only when
                            // some lookup returned null.
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_matches, menu)
        // Kept so the page listener can toggle its visibility. A null menu leaves it null.
        optionsMenuItem = menu?.findItem(R.id.currentRoundMenuItem)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.currentRoundMenuItem -> {
                scrollToCurrentRound()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun scrollToCurrentRound() {
        // Jumps to the page without animation, then selects the tab 500 ms later on this thread's
        // Looper. For example, currentPosition 3 shows page 3 at once and selects tab 3 after the
        // delay.
        val position = roundsPagerAdapter.currentPosition
        binding.viewPager.setCurrentItem(position, false)
        Handler().postDelayed(TabSelectRunnable(this, position), 500)
    }

    companion object {
        @JvmStatic
        fun setErrorVisible(activity: MatchesActivity, visible: Boolean) {
            when {
                visible -> {
                    activity.binding.errorView.visibility = View.VISIBLE
                    activity.binding.errorView.setRetryClickListener { activity.roundsController.loadRounds() }
                }
                else -> activity.binding.errorView.visibility = View.GONE
            }
        }
    }
}
