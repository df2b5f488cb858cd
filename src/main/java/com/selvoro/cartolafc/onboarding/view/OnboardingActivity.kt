/*
 * Hosts the onboarding flow: a ViewPager of step fragments with skip, next and previous buttons,
 * driven by an OnboardingController built when the activity is constructed. The controller's
 * presenter calls back into this activity through the view interface methods to set pages, button
 * visibility, the loading overlay and error toasts. onCreate must run before those callbacks,
 * because the adapter and views are set up there. Each resume logs a page view and starts a login
 * check on an IO coroutine scope, and that scope is cancelled in onDestroy.
 */
package com.selvoro.cartolafc.onboarding.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.viewpager.widget.ViewPager

import auth.activity.ObdeRixResumeActivity

import com.selvoro.cartolafc.onboarding.R
import com.selvoro.cartolafc.onboarding.controller.OnboardingController
import com.selvoro.cartolafc.tracker.Tracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.activity.ActivityListener

import org.koin.core.KoinComponent
import org.koin.core.inject

import app.listing.view.HeadToHeadSheetView
import app.listing.view.StepsPresenter

import app.route.Route

import app.onboarding.OnboardingSlidesSourceImpl
import com.selvoro.cartolafc.onboarding.StepViewModel
import app.onboarding.OnboardingViewState

import app.tracking4.AnalyticsTracker

import java.lang.ref.WeakReference

class OnboardingActivity : ObdeRixResumeActivity(), HeadToHeadSheetView, OnboardingNavigator,
    KoinComponent {

    /**
     * Resolved from Koin on first access to value, so it is not resolved until showHeader runs.
     */
    val router: Lazy<ActivityListener> = inject()

    /**
     * The lazy lookups cache their first result, so they must not be read before setContentView in
     * onCreate, or a null would be cached for good.
     */
    val viewPager by lazy { findViewById<ViewPager>(R.id.pager) }
    val skipButton by lazy { findViewById<TextView>(R.id.skipButton) }
    val nextButton by lazy { findViewById<ImageButton>(R.id.nextButton) }
    val previousButton by lazy { findViewById<ImageButton>(R.id.previousButton) }
    val loadingDialog by lazy { findViewById<FrameLayout>(R.id.loadingDialog) }

    /**
     * Assigned only in onCreate; showEntries before that would throw.
     */
    lateinit var adapter: StepsPagerAdapter

    /**
     * Built in a property initializer, before onCreate; the presenter holds the activity through a
     * WeakReference.
     */
    val controller: OnboardingController = run {
        val presenter = StepsPresenter(WeakReference(this))
        val authService = OnboardingController.Builder().authService
        authService.attachActivity(this)
        OnboardingController(OnboardingSlidesSourceImpl(), presenter, authService)
    }

    val tracker: AnalyticsTracker = AnalyticsTracker(Tracker.Factory.create())

    /**
     * SupervisorJob keeps one failed login check from cancelling the scope for later resumes.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Opens the next screen through the router, then finishes so the user cannot go back into
     * onboarding.
     */
    override fun showHeader() {
        router.value.openActivity(this)
        finish()
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons free their layout space.
     */
    override fun showRow(viewState: OnboardingViewState, position: Int) {
        viewPager?.setCurrentItem(position)

        skipButton?.visibility = if (viewState.isSkipButtonVisible) View.VISIBLE else View.GONE
        previousButton?.visibility =
            if (viewState.isPreviousButtonVisible) View.VISIBLE else View.GONE

        nextButton?.visibility = if (viewState.isNextButtonVisible) View.VISIBLE else View.GONE
    }

    override fun removeAt(position: Int) {
        Toast.makeText(this, R.string.histp_loading_error, Toast.LENGTH_SHORT).show()
    }

    override fun hideDialog() {
        loadingDialog?.visibility = View.GONE
    }

    /**
     * Replaces the whole step list and redraws all pages.
     */
    override fun showEntries(steps: ArrayList<StepViewModel>) {
        adapter.steps = steps
        adapter.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        loadingDialog?.visibility = View.VISIBLE
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, "Ihhh parça, algo deu errado!", Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        tracker.tracker.trackEvent(Route.Page("#!/onboarding"))
        // Runs on every resume, not only the first.
        ioScope.launch {
            controller.onResumeLoginVerify()
        }
    }

    override fun onDestroy() {
        // Cancelled before super so pending login checks stop with the activity.
        ioScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_onboarding)

        // Runs only if the pager exists; the adapter starts empty until the presenter calls
        // showEntries.
        viewPager?.run {
            addOnPageChangeListener(OnboardingPageChangeListener(this@OnboardingActivity))

            // With this mode, only the visible step fragment reaches RESUMED; neighbouring pages
            // stay STARTED.
            this@OnboardingActivity.adapter =
                StepsPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                    .also { it.steps = emptyList() }
            // Here this is the ViewPager, so this line sets the pager's adapter from the
            // activity's field.
            this.adapter = this@OnboardingActivity.adapter
        }

        skipButton?.setOnClickListener(OnboardingSkipClickListener(this))
        nextButton?.setOnClickListener(OnboardingNextClickListener(this))
        previousButton?.setOnClickListener(OnboardingPreviousClickListener(this))

        // Pushes the slides through the controller's view, then selects page 0.
        val steps = controller.onboardingRepository.slides
        val presenter = controller.view
        presenter.showItems(steps)
        presenter.selectPosition(startPosition)
    }

    companion object {
        /**
         * Index of the first onboarding page.
         */
        const val startPosition = 0
    }
}
