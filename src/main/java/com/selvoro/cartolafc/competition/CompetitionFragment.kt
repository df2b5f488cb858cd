/*
 * Hosts a three-tab competition screen beneath an interstitial ad layout. onCreateView inflates
 * the layout and binds its children by hand, and onViewCreated attaches a pager adapter and links
 * the tab strip to it. The saved-state callbacks keep the selected page across recreation under
 * one bundle key. An interstitial controller, built lazily from the auth session and a pro-status
 * verifier, is asked on every resume whether to show an ad, and ad configuration arriving through
 * attachRepository is handed to the UI thread.
 */
package com.selvoro.cartolafc.competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import app.pro.service.ProStatusFetcher
import compat.ContextColors
import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialController
import com.selvoro.cartolafc.advertisement.interstitial.controller.RepositoryBinder
import com.selvoro.cartolafc.advertisement.interstitial.view.InterstitialLayout
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.competition.interstitial.CompetitionInterstitialProVerifier
import com.selvoro.cartolafc.coreview.view.NonSwipeableViewPager
import com.google.android.material.tabs.TabLayout
import app.databinding.TabsInterstitialBinding
import java.lang.ref.WeakReference
import session.tracking.CompetitionView

class CompetitionFragment : Fragment(), CompetitionView, RepositoryBinder {

    @JvmField
    var binding: TabsInterstitialBinding? = null

    /**
     * First access calls requireActivity, so it throws if the fragment is not attached. It also
     * stores a weak reference to the current activity on the holder before returning the shared
     * instance.
     */
    private val auth: Auth by lazy {
        val activity = requireActivity()
        val instance = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(activity)
        instance
    }

    /**
     * Built on first access in onResume. The same auth instance feeds both the controller and the
     * verifier's session, so this also triggers the activity registration above.
     */
    private val interstitialController: InterstitialController by lazy {
        InterstitialController.InterstitialControllerBuilder()
            .apply {
                context = this@CompetitionFragment.context
                auth = this@CompetitionFragment.auth
                view = this@CompetitionFragment
                val verifierBuilder = CompetitionInterstitialProVerifier.ProStatusHolder()
                verifierBuilder.session = this@CompetitionFragment.auth
                val fetcherBuilder = ProStatusFetcher.ProStatusFetcherFactory()
                fetcherBuilder.provider = verifierBuilder.session!!
                proVerifier = CompetitionInterstitialProVerifier(fetcherBuilder.createFetcher())
            }.build()
    }

    override fun attachRepository(interstitialConfig: InterstitialConfig) {
        // With no activity the config is dropped; otherwise the runnable is posted so the work
        // runs on the main thread.
        activity?.let {
            it.runOnUiThread(CompetitionTaskRunnable(this, 0, interstitialConfig, it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_competition, container, false)
        // Tracks which required child view is looked up, for the error message
        var missingId = R.id.interstitial_layout
        val interstitialLayout: InterstitialLayout? = ViewBindings.findChildViewById(view, missingId)
        if (interstitialLayout != null) {
            missingId = R.id.tab_layout
            val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, missingId)
            if (tabLayout != null) {
                missingId = R.id.view_pager
                val viewPager: NonSwipeableViewPager? = ViewBindings.findChildViewById(view, missingId)
                if (viewPager != null) {
                    // Reached only when all three children exist. The cast expects the inflated
                    // root to be a ConstraintLayout, and binding stays null until this point.
                    val root = view as ConstraintLayout
                    binding = TabsInterstitialBinding(root, interstitialLayout, tabLayout, viewPager)
                    return root
                }
            }
        }
        // missingId holds the first lookup that returned null, so the message names that view, for
        // example the tab layout when only the interstitial layout was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewPager?.apply pager@{
            // Destinations and titles are paired by position, so both lists must keep the same
            // length and order for each page to get its title.
            val screensDestinations = listOf(
                "com.selvoro.cartolafc.competition.actives.view.CompetitionActivesFragment",
                "com.selvoro.cartolafc.competition.market.view.CompetitionMarketFragment",
                "com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment"
            )
            val screensTitles = listOf(
                getString(R.string.competition_tab_actives),
                getString(R.string.competition_tab_injured),
                getString(R.string.competition_tab_results)
            )
            adapter = CompetitionPagerAdapter(
                childFragmentManager,
                screensDestinations,
                screensTitles
            )
            binding?.tabLayout?.apply {
                background = ContextColors.getDrawable(context, R.color.black)
                setSelectedTabIndicatorColor(ContextColors.getColor(context, R.color.orange_elravex))
                tabMode = TabLayout.MODE_FIXED
                setTabTextColors(
                    ContextColors.getColor(context, R.color.white),
                    ContextColors.getColor(context, R.color.colorAccent)
                )
                // Called after the adapter is set, so the tab strip builds one tab per page from
                // the adapter's titles.
                setupWithViewPager(this@pager)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Runs after onViewCreated, so the adapter already exists. A bundle without the key
            // yields 0 and selects the first page.
            binding?.viewPager?.currentItem = it.getInt(CURRENT_PAGE_KEY)
        }
    }

    override fun selectDefaultTab() {
        binding?.viewPager?.let {
            val defaultTabTitle = getString(R.string.competition_tab_injured)
            val screensTitles = listOf(
                getString(R.string.competition_tab_actives),
                getString(R.string.competition_tab_injured),
                getString(R.string.competition_tab_results)
            )
            // The page is found by title. With distinct titles the injured title sits at index 1,
            // so the second page is selected with a smooth scroll.
            it.setCurrentItem(screensTitles.indexOf(defaultTabTitle), true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding?.viewPager?.apply {
            // Skipped when the view is gone; nothing is saved then, and a later restore falls back
            // to page 0.
            outState.putInt(CURRENT_PAGE_KEY, currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen repeats the interstitial check.
        interstitialController.checkIfShowInterstitial()
    }

    companion object {
        private const val CURRENT_PAGE_KEY = "CURRENT_PAGE_KEY"
    }
}
