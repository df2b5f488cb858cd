/*
 * Shows a three-tab pager of league lists whose tab strip is placed in the host activity's
 * toolbar, and lets the user search leagues or create competitions. Deep-link target and query
 * come in through the arguments, are read once in onCreate and handed to the pager adapter when
 * the view is built. The tab strip is added to the toolbar in onStart and removed in onStop, while
 * the creation FAB is shown in onResume and hidden in onPause. Results from search and creation
 * screens come back through onActivityResult, which, keyed only on the result code, opens a league
 * screen or refreshes the current tab.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.isAccessibilityEnabled
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.common.DialogLoader
import br.com.ralratro.cartolafc.presentation.ui.activity.BaseActivity
import br.com.ralratro.cartolafc.presentation.ui.activity.LordeTiaActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeView
import br.com.ralratro.cartolafc.presentation.ui.activity.LorveMexActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLordeTiaActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity_
import br.com.ralratro.cartolafc.presentation.ui.adapter.LeagueViewPagerAdapter
import br.com.ralratro.cartolafc.league.search.LeagueSearchActivity
import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.lazyUIUnsafe
import com.google.android.material.tabs.TabLayout
import java.io.Serializable

/**
 * Acts as its own page-change listener to remember the selected page, and as the bottom sheet's
 * listener to route creation choices or limit errors.
 */
class LeaguesHomeFragment : BaseFragment(), ViewPager.OnPageChangeListener,
    CreateCompetitionBottomSheet.OnTryCreateCompetitionListener {

    /**
     * Built lazily on first use, which is onStart; createTab needs a non-null context, so it must
     * not be touched before the fragment is attached.
     */
    private val tabLayout by lazyUIUnsafe { createTab() }
    private val viewPager: ViewPager by bindView(R.id.fragment_leagues_home_view_pager)
    private val spacer: View by bindView(R.id.fragment_leagues_home_accessibility_spacer)

    private lateinit var viewPagerAdapter: LeagueViewPagerAdapter
    private var contentView: View? = null

    /**
     * -1 means no deep-link tab to open; it is reset to -1 once the adapter has received it.
     */
    private var deepLinkTarget = -1
    private var deepLinkQuery: ArrayList<String>? = null
    /**
     * Updated by onPageSelected and written to the saved state so the same tab is shown after
     * recreation.
     */
    private var currentPage: Int = 0

    /**
     * Kept so onWillCreateCompetition can dismiss the sheet once the user has picked a type.
     */
    private var createSheet: CreateCompetitionBottomSheet? = null

    private val tracker: Tracker = Tracker.Factory.make()

    private val analytics =
        TouchPointProAnalyticsController(tracker)

    /**
     * Orange background, white indicator and white-on-translucent-white labels, with tabs sharing
     * the width equally; the host sets the layout params so the strip fits its toolbar.
     */
    private fun createTab() = TabLayout(context!!).apply {
        val activity = activity as HomeView?

        background =
            ContextCompat.getDrawable(context, R.color.orange_01_100)

        setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        tabMode = TabLayout.MODE_FIXED

        setTabTextColors(
            ContextCompat.getColor(
                context,
                R.color.white_060
            ),
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )

        activity?.setupDefaultLayoutParams(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        if (savedInstanceState == null) {
            // With arguments but no key this yields 0; only when arguments are null does it yield
            // -1. On recreation from saved state the field keeps -1, so the deep link is not
            // applied again.
            deepLinkTarget = arguments?.getInt("TARGET_EXTRA", 0) ?: -1
            deepLinkQuery = arguments?.getStringArrayList("DEEP_LINK_QUERY_EXTRA")
        }
    }

    override fun onResume() {
        super.onResume()
        // The FAB is offered unless the market status equals 6. Each click builds a new bottom
        // sheet and replaces the stored one.
        if (elravex.marketStatusVO?.marketStatus != 6) {
            (activity as HomeView?)?.showFabWithListener(View.OnClickListener {
                createSheet = CreateCompetitionBottomSheet()
                createSheet?.show(
                    elravex,
                    this@LeaguesHomeFragment,
                    activity!!.supportFragmentManager,
                    "tag"
                )
            })
        }

        // The spacer is only switched to visible here; nothing in this class hides it again.
        context?.let {
            if (it.isAccessibilityEnabled) {
                spacer.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as HomeView?)?.hideFabClearingListener()
    }

    override fun onStop() {
        super.onStop()
        (activity as HomeView?)?.removeViewFromToolbar(tabLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated view is cached and returned again when the view is recreated, so the layout
        // keeps its existing widget instances.
        if (contentView == null) {
            contentView = inflater.inflate(
                R.layout.fragment_leagues_home,
                container,
                false
            )
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fm = childFragmentManager

        // A new adapter is made on every view creation, so the deep-link values reach only the
        // first one because of the reset below.
        viewPagerAdapter = LeagueViewPagerAdapter(
            fm,
            buildSectionTitleList(),
            deepLinkTarget,
            deepLinkQuery
        )

        viewPager.adapter = viewPagerAdapter
        viewPager.addOnPageChangeListener(this)

        // The deep link target is only applied once
        deepLinkTarget = -1
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A missing key reads as 0, which selects the first tab.
        savedInstanceState?.let {
            viewPager.currentItem = it.getInt(CURRENT_PAGE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the page index is in the bundle along with the fragment's own
        // state.
        outState.putInt(CURRENT_PAGE, currentPage)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.menu_my_leagues, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Sets the screen title, marks the competitions drawer item and puts the tab strip into the
     * toolbar, then links tabs and pager so selecting either moves the other.
     */
    override fun onStart() {
        super.onStart()
        val activity = activity as? BaseActivity
        activity?.let {
            it.title = it.getString(R.string.navigation_view_menu_item_competition)
            it.onNavigationItemSelected(R.id.menu_navigation_drawer_item_competitions)
            (it as HomeView).appendViewToToolbar(tabLayout)
        }
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens league search with request code 4353, passing the team, market status, pro flag
        // and both creation-limit flags so the search screen can apply the same limits.
        if (item.itemId == R.id.menu_my_leagues_search) {
            startActivityForResult(
                Intent(requireContext(), LeagueSearchActivity::class.java)
                    .putExtra(
                        "extra_classic_league_myteam",
                        elravex.myTeamVO as Serializable?
                    )
                    .putExtra("extra_classic_league_market_status", elravex.marketStatusVO as Serializable?)
                    .putExtra("extra_classic_league_ispro", elravex.isPro)
                    .putExtra("extra_knockout_league_is_on_limit", elravex.checkIfLorveMexIsOnLimit())
                    .putExtra("extra_classic_league_is_on_limit", elravex.checkIfLordeTiaIsOnLimit()),
                4353
            )
            requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }

        // The search item is not reported as consumed here; the superclass result is always
        // returned.
        return super.onOptionsItemSelected(item)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only the result code is checked, not the request code. If the current page is not a
        // BaseLeagueFragment, the result is null and refresh results do nothing.
        val fragment = viewPagerAdapter.getItem(viewPager.currentItem) as? BaseLeagueFragment

        when (resultCode) {
            // These codes carry a slug in the result data and open that league's LordeTia screen
            // flagged as newly created, with request code 4562 so its result returns to this
            // method.
            1717, 5765 -> {
                LordeTiaActivity_.intent(this)
                    .extra("extra_slug", data?.getStringExtra("extra_slug"))
                    .extra("extra_market_status", elravex.marketStatusVO as Serializable?)
                    .extra("extra_my_team", elravex.myTeamVO as Serializable?)
                    .extra("extra_is_pro", elravex.isPro)
                    .extra("extra_knockout_league_is_on_limit", elravex.checkIfLorveMexIsOnLimit())
                    .extra("extra_classic_league_is_on_limit", elravex.checkIfLordeTiaIsOnLimit())
                    .extra("NEW_LEAGUE_CREATED", true)
                    .startForResult(4562)
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left)
                return
            }

            // These codes only reload the tab that is currently visible.
            1023, 5849, 5949, 6463, 6857, 7665, 9014 -> {
                fragment?.refresh()
                return
            }

            // Same as the LordeTia branch but opens the LorveMex screen for the returned slug. Any
            // other result code is ignored.
            7622 -> {
                LorveMexActivity_.intent(this)
                    .extra(
                        "extra_slug",
                        data?.getStringExtra("extra_slug")
                    )
                    .extra(
                        "extra_market_status",
                        elravex.marketStatusVO as Serializable?
                    )
                    .extra(
                        "extra_my_team",
                        elravex.myTeamVO as Serializable?
                    )
                    .extra(
                        "extra_is_pro",
                        elravex.isPro
                    )
                    .extra(
                        "extra_knockout_league_is_on_limit",
                        elravex.checkIfLorveMexIsOnLimit()
                    )
                    .extra(
                        "extra_classic_league_is_on_limit",
                        elravex.checkIfLordeTiaIsOnLimit()
                    )
                    .extra("NEW_LEAGUE_CREATED", true)
                    .startForResult(4562)
                    .withAnimation(
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                return
            }
        }
    }

    /**
     * Order sets tab indexes: 0 is my leagues, which selectMyLeaguesTab relies on.
     */
    private fun buildSectionTitleList(): List<String> {
        return listOf(
            getString(R.string.fragment_league_home_tab_title_my_leagues),
            getString(R.string.fragment_league_home_tab_title_market_league),
            getString(R.string.fragment_league_home_tab_title_finished_competitions)
        )
    }

    fun selectMyLeaguesTab() {
        viewPager.currentItem = 0
    }

    /**
     * Starts the creation flow for the chosen type; head-to-head uses request code 3000, the
     * others 4562. The sheet is closed afterwards, or nothing happens if none is stored.
     */
    override fun onWillCreateCompetition(type: CreateCompetitionBottomSheet.CompetitionType) {
        when (type) {
            CreateCompetitionBottomSheet.CompetitionType.KNOCKOUT -> redirectToNewLorveMex()
            CreateCompetitionBottomSheet.CompetitionType.CLASSIC -> redirectToNewLordeTia()
            CreateCompetitionBottomSheet.CompetitionType.HEAD_TO_HEAD -> redirectToNewHeadToHead(
                this,
                3000
            )
        }
        createSheet?.dismiss()
    }

    override fun onLimitExceeded(type: CreateCompetitionBottomSheet.CompetitionType) {
        // Pro users only get a notice that closes itself on click.
        if (elravex.isPro) {
            showCompetitionLimitProDialog(Morpheus.OnClickListener { dialog, _ ->
                DialogLoader.hideDialog(dialog, true)
            })
        } else {
            // Free users get an offer whose SKU and analytics event depend on the type, e.g.
            // CLASSIC gives "826" and a click sends sendLordeTiaCreation.
            val sku = when (type) {
                CreateCompetitionBottomSheet.CompetitionType.KNOCKOUT -> "825"
                CreateCompetitionBottomSheet.CompetitionType.CLASSIC -> "826"
                CreateCompetitionBottomSheet.CompetitionType.HEAD_TO_HEAD -> "1107"
            }

            val listener: View.OnClickListener = when (type) {
                CreateCompetitionBottomSheet.CompetitionType.KNOCKOUT -> View.OnClickListener {
                    analytics.sendLorveMexCreation()
                }
                CreateCompetitionBottomSheet.CompetitionType.CLASSIC -> View.OnClickListener {
                    analytics.sendLordeTiaCreation()
                }
                CreateCompetitionBottomSheet.CompetitionType.HEAD_TO_HEAD -> View.OnClickListener {
                    analytics.sendChallengeCreation()
                }
            }

            showCompetitionLimitFreeDialog(
                sku,
                listener
            )
        }
    }

    /**
     * Request code 4562 matches the league screens, so results of creation come back through
     * onActivityResult.
     */
    private fun redirectToNewLordeTia() {
        val intent = Intent(activity, NewLordeTiaActivity_::class.java)
        startActivityForResult(intent, 4562)
        activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    private fun redirectToNewLorveMex() {
        val intent = Intent(activity, NewLeagueKnockoutStepOneActivity_::class.java)
        // The current round is passed to the first knockout step; it is null when the market
        // status is missing.
        startActivityForResult(
            intent.putExtra(
                "extra_current_round",
                elravex.marketStatusVO?.currentRound as Serializable?
            ),
            4562
        )
        activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    companion object {

        /**
         * Bundle key for the selected page index in the saved state.
         */
        private const val CURRENT_PAGE = "CURRENT_PAGE"

        /**
         * Stores both deep-link values in the arguments so they are read back in onCreate; the
         * query may be null.
         */
        @JvmStatic
        fun newInstance(
            deepLinkTargetParam: Int,
            deepLinkQueryParam: ArrayList<String>?
        ): LeaguesHomeFragment {
            val bundle = Bundle()
            bundle.putInt("TARGET_EXTRA", deepLinkTargetParam)
            bundle.putStringArrayList("DEEP_LINK_QUERY_EXTRA", deepLinkQueryParam)

            val fragment = LeaguesHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
