/*
 * Runs a four-page wizard for creating a head-to-head in a ViewPager: a form page, a friend
 * picker, an opponent picker and a details page. onCreate sets up the toolbar, then in one
 * coroutine clears the view model's creation cache before the pages are built. Page changes update
 * the title and step indicator. Back moves one page back until the first page, and handleDone
 * moves forward until the last page, where the head-to-head is saved remotely and the activity
 * finishes with a result code.
 */
package com.selvoro.cartolafc.competition.ui

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.view.ViewPagerAdapter
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadFormViewModel
import com.selvoro.cartolafc.coreview.Action
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.observeOnce
import kotlinx.android.synthetic.main.activity_create_head_to_head.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateHeadToHeadActivity : BaseActivity() {

    override val baseViewModel: HeadToHeadFormViewModel by viewModel()

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    companion object {
        /**
         * Passed to setResult only after a successful remote save, so the caller can tell a
         * completed creation apart from backing out.
         */
        const val RESULT_CODE_CREATE_HEAD_TO_HEAD = 1023
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_head_to_head)
        setupToolbar()

        // The two calls run in order inside one coroutine, so the pager gets its adapter only
        // after clearCreationCache has returned.
        launch {
            baseViewModel.clearCreationCache()
            setupViewPager()
        }
    }

    override fun onBackPressed() {
        // On page 0, back leaves the activity with a slide-out animation. On pages 1 to 3 it steps
        // one page back instead, for example from details (3) to the opponent picker (2).
        if (view_pager.currentItem <= 0) {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        } else {
            view_pager.currentItem = view_pager.currentItem - 1
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title)
    }

    private fun setupViewPager() {
        val fragmentList = buildFragmentList()
        viewPagerAdapter = ViewPagerAdapter(
                supportFragmentManager,
                fragmentList
        )
        view_pager.adapter = viewPagerAdapter

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Pages 0 to 2 keep the main title and move the indicator to steps one to three. Page
            // 3 switches to the details title and hides the indicator. Only page 2 sets it visible
            // again, which restores it when going back from page 3.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        title = getString(R.string.title)
                        step_indicator.moveToStepOne()
                    }
                    1 -> {
                        title = getString(R.string.title)
                        step_indicator.moveToStepTwo()
                    }
                    2 -> {
                        title = getString(R.string.title)
                        step_indicator.moveToStepThree()
                        step_indicator.visibility = View.VISIBLE
                    }
                    3 -> {
                        // The details page has no step indicator
                        title = getString(R.string.details_title)
                        step_indicator.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * The list order is the page index used by onPageSelected, onBackPressed and handleDone. Each
     * page gets a "url_path" argument built from path.
     */
    private fun buildFragmentList(): List<BaseFragment> {
        return arrayOf(
                HeadToHeadFormFragment().apply {
                    arguments = Bundle().apply {
                        putString("url_path", "$path/add")
                    }
                },

                PickPeopleFragment().apply {
                    arguments = Bundle().apply {
                        putString("url_path", "$path/add/friend/0")
                    }
                },

                PickPeopleFragment().apply {
                    arguments = Bundle().apply {
                        putString("url_path", "$path/add/opponent/0")
                    }
                },

                HeadToHeadDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putString("url_path", path)
                    }
                }
        ).toList()
    }

    override fun handleDone() {
        var currentItem = view_pager.currentItem
        // With four pages, this is true only on index 3. There the index is not incremented, so
        // the assignment below keeps the pager on the same page while the save runs.
        if (currentItem >= viewPagerAdapter.count - 1) {
            // Last page: save the head-to-head remotely and close on success
            launch {
                // observeOnce takes a single emission. A null head-to-head skips the save, and the
                // screen stays as it is.
                baseViewModel.getById(0, true).observeOnce {
                    it?.let { headToHead ->
                        action = object : Action {
                            override fun invoke() {
                                // The remote save runs in a coroutine without holding the calling
                                // thread. The screen closes only on success; on failure it stays
                                // on this page.
                                this@CreateHeadToHeadActivity.launch {
                                    val success = baseViewModel.saveChangesRemotely(headToHead)
                                    if (!success) {
                                        baseViewModel.displayError(getString(R.string.generic_error))
                                    } else {
                                        baseViewModel.displayMessage(getString(R.string.head_to_head_created))
                                        setResult(RESULT_CODE_CREATE_HEAD_TO_HEAD)
                                        finish()
                                    }
                                }
                            }
                        }
                        action?.invoke()
                    }
                }
            }
        } else {
            // Advances one page, for example from the friend picker (1) to the opponent picker
            // (2).
            currentItem++
        }
        view_pager.currentItem = currentItem
    }
}
