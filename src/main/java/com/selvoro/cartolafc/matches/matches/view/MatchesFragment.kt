/*
 * Shows the matches of one round in a scrolling feed. The fragment inflates its binding, wires the
 * list adapter, divider and click handling, then subscribes its observers to the presenter's four
 * LiveData states. After that it assembles MatchesController from repositories that share the auth
 * instance, and starts the first load. The subscriptions come before loadMatches, so states set
 * during that load reach the observers. The companion helpers read the binding through safe calls,
 * so they do nothing once the view is gone.
 */
package com.selvoro.cartolafc.matches.matches.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.abtest.controller.ABTestController
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.competition.results.view.CompetitionObserver
import com.selvoro.cartolafc.league.customization.CustomizationObserver
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.controller.MatchesController
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideoComposeView
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideosViewModel
import com.selvoro.cartolafc.videos.recommendation.repository.RecommendationRepository
import view.binding.ScrollableFeedBinding
import home.viewmodel.AppNavigator
import app.tracking.TrackerHolder
import org.koin.android.ext.android.inject
import app.matches.MatchesPresenter
import app.pro.service.ProStatusFetcher
import app.tracking23.ErrorTracker
import java.lang.ref.WeakReference

class MatchesFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ScrollableFeedBinding? = null
    /**
     * Assigned in onViewCreated; the retry listener reads it, so any use before then throws.
     */
    private lateinit var matchesController: MatchesController
    val adapter = MatchesAdapter()
    /**
     * Holds the LiveData states and is handed to the controller as its view.
     */
    private val liveData = MatchesPresenter()

    val navigator: AppNavigator by inject()
    val abTestController by lazy { ABTestController() }
    val recommendationMatchesAnalyticsController by lazy {
        TrackerHolder(Tracker.Factory.getTracker())
    }
    private val matchStateObserver = MatchesObserver(this)
    private val leagueObserver = CustomizationObserver(this, 2)
    private val resultsObserver = CompetitionObserver(this, 2)
    /**
     * Lazy, so the observer is created when it is first used, in the videosState subscription.
     */
    private val recommendationObserver: Observer<RecommendationVideosViewModel?> by lazy {
        RecommendationObserver(this)
    }
    var recommendationVideoView: RecommendationVideoComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is kept as a side effect, and only its root view is returned.
        return ScrollableFeedBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is dropped to release the destroyed
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is to a non-null type, so a missing argument bundle or ROUND_EXTRA entry throws
        // here.
        val roundViewModel = arguments?.getSerializable("ROUND_EXTRA") as RoundViewModel

        recommendationVideoView = binding?.recommendedVideos

        binding?.recycler?.let { recycler ->
            recycler.adapter = adapter
            // The decoration's onDraw needs its divider set, and here that happens only when the
            // drawable resource resolves to a non-null value.
            recycler.addItemDecoration(MatchesDividerDecoration(view.context).apply {
                val divider = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.divider_matches
                )
                divider?.let {
                    this.divider = it
                }
            })
            recycler.setHasFixedSize(true)
        }

        // Taps on items without a match, or while the fragment has no activity, do nothing.
        adapter.onItemClick = {
            it.match?.let { matchViewModel ->
                activity?.let {
                    navigator.openClubsComparisonForMatch(
                        it,
                        roundViewModel.id,
                        matchViewModel
                    )
                }
            }
        }

        // Inside run, this is the presenter, so the builder's view is the presenter and the
        // fragment is reached through this@MatchesFragment.
        liveData.run {
            // Bound to viewLifecycleOwner, so the observers stop at onDestroyView and resubscribe
            // when a new view is created.
            matchesState.observe(viewLifecycleOwner, matchStateObserver)
            loadingState.observe(viewLifecycleOwner, resultsObserver)
            advertisementState.observe(viewLifecycleOwner, leagueObserver)
            videosState.observe(viewLifecycleOwner, recommendationObserver)

            // The builder is used only to hold values that are read back into locals below; the
            // controller is created with its constructor.
            val controllerBuilder = MatchesController.MatchesControllerBuilder()
            controllerBuilder.roundViewModel = roundViewModel
            controllerBuilder.view = this
            // Dereferenced with !! at once below, while this method still holds the fragment.
            controllerBuilder.fragment = WeakReference(this@MatchesFragment)

            // The login flow needs the current activity
            val activity = requireActivity()
            val auth = Auth.AuthHolder.instance
            // Weak, so the shared holder does not keep the activity alive; each run of this method
            // replaces it.
            Auth.AuthHolder.gidc.activityReference = WeakReference(activity)
            controllerBuilder.authManager = auth

            val matchRepository = MatchRepository.Factory.create()
            val round = controllerBuilder.roundViewModel
            val presenter = controllerBuilder.view

            val advertisementBuilder = AdvertisementRepository.AdvertisementRepositoryProvider()
            advertisementBuilder.context = controllerBuilder.fragment.get()!!.requireContext()
            // The same auth instance is the provider for the advertisement, pro status and
            // recommendation builders.
            advertisementBuilder.auth = controllerBuilder.authManager
            val advertisementRepository = advertisementBuilder.createRepository()

            val proStatusBuilder = ProStatusFetcher.ProStatusFetcherFactory()
            proStatusBuilder.provider = controllerBuilder.authManager
            val proStatusFetcher = proStatusBuilder.createFetcher()

            val recommendationRepository =
                RecommendationRepository.Builder().setProvider(controllerBuilder.authManager).build()
            val marketStatusRepository = MarketStatusRepository.getInstance()
            val errorTracker = ErrorTracker(
                Tracker.Factory.getTracker()
            )

            // The arguments are positional, so their order must match the constructor.
            matchesController = MatchesController(
                matchRepository,
                round,
                presenter,
                advertisementRepository,
                proStatusFetcher,
                recommendationRepository,
                marketStatusRepository,
                errorTracker
            )

            // Runs last, after every observer is subscribed and every dependency is built.
            matchesController.loadMatches()
        }
    }

    companion object {
        /**
         * Showing the view also installs a retry action that reruns loadMatches on the stored
         * controller.
         */
        fun setErrorViewVisible(matchesFragment: MatchesFragment, errorViewVisible: Boolean) {
            if (errorViewVisible) {
                matchesFragment.binding?.errorView?.visibility = View.VISIBLE
                matchesFragment.binding?.errorView?.setRetryClickListener {
                    matchesFragment.matchesController.loadMatches()
                }
            } else {
                matchesFragment.binding?.errorView?.visibility = View.GONE
            }
        }

        /**
         * The presenter's loading state: true while a load runs, false once it has ended; the list
         * shows only then.
         */
        fun onLoadingChanged(matchesFragment: MatchesFragment, loading: Boolean) {
            // INVISIBLE rather than GONE, so the scroll view keeps its layout space while hidden.
            matchesFragment.binding?.scrollView?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }

        const val ZERO = 0
    }
}
