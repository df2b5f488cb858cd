/*
 * Shows a swipe-to-refresh feed of results built from three repositories: round-robin leagues,
 * knockout leagues and challenges, each read through its own cache flow. onCreateView inflates the
 * layout and binds it. onViewCreated installs a FeedAdapter and subscribes to the presenter's
 * LiveData. onResume and pull-to-refresh ask the controller to fetch, and the controller feeds the
 * presenter, whose loading, visibility and item values the observers copy into the views. The
 * presenter must be created after the view exists, and the controller while an activity is
 * attached.
 */
package com.selvoro.cartolafc.competition.results.view

import app.home.feed.FeedAdapter
import app.home.feed.FeedItem
import analytics.AnalyticsController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.viewbinding.ViewBindings
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cache.json8.ListJsonSerializer
import clock.CacheClock
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.challenge.repository.ChallengeRepository
import com.selvoro.cartolafc.challenge.repository.FinishedChallengesRepositoryImpl
import com.selvoro.cartolafc.challenge.repository.service.AuthFinishedChallengesServiceImpl
import com.selvoro.cartolafc.challenge.repository.service.ChallengeApi
import com.selvoro.cartolafc.competition.results.controller.CompetitionResultsController
import com.selvoro.cartolafc.competition.results.controller.ResultsViewModel
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.error.view.xml.ErrorViewContract
import com.selvoro.cartolafc.league.finished.repository.FinishedKnockoutRepository
import com.selvoro.cartolafc.league.finished.repository.FinishedKnockoutRepositoryImpl
import com.selvoro.cartolafc.league.finished.repository.FinishedKnockoutService
import com.selvoro.cartolafc.league.finished.repository.service.FinishedKnockoutServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository.FinishedRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository.MyFinishedRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository.service.FinishedRoundRobinLeaguesService
import com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository.service.MyFinishedRoundRobinLeaguesServiceImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import app.databinding.NestedScrollBinding
import app.databinding.SwipeRefreshListBinding
import app.databinding.ViewStubsBinding
import events.TrackingEvent
import lorvemex.LorveMexViewModel
import dalberix.LeagueListSerializer
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import competition.results.viewmodel.ResultsViewModel as ResultsPresenter
import results.ResultItem
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import app.cache.roundrobin.ListSerializer
import cache.storage.CacheStorageAdapter
import app.viewholder3.RoundRobinLeagueViewModel2
import java.lang.ref.WeakReference

class CompetitionResultsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every observer uses safe calls, so an
     * update arriving with no view does nothing.
     */
    var binding: SwipeRefreshListBinding? = null
    @JvmField
    var binding2: NestedScrollBinding? = null

    /**
     * This observer and loadingObserver both watch loadingData, so one flag drives both the
     * pull-to-refresh spinner and the progress bar.
     */
    private val stateObserver = Observer<Boolean> {
        binding?.refreshLayout?.isRefreshing = it
    }
    private val contentObserver = Observer<Boolean> {
        binding?.recyclerView?.isVisible = it
    }
    private val loadingObserver = Observer<Boolean> {
        // ContentLoadingProgressBar delays showing and keeps itself visible for a minimum time, so
        // short loads do not flash the bar.
        binding?.progressBar?.apply { if (it) show() else hide() }
    }
    /**
     * If the adapter is missing or is not a FeedAdapter, the safe cast yields null and the list is
     * dropped.
     */
    private val itemsObserver = Observer<List<FeedItem>> {
        (binding?.recyclerView?.adapter as? FeedAdapter)?.submitList(it)
    }

    /**
     * Lazy, so a single listener object is shared by the adapter; it is first read in
     * onViewCreated.
     */
    private val clickListener by lazy {
        object : ResultsView {

            /**
             * The round-robin list's load-more: one more page of them, then the list again.
             */
            override fun hideLoading() {
                presenter.loadMoreRoundRobins()
                controller.fetchItems()
            }

            /**
             * Opens the tapped round-robin league by its slug; when the fragment is detached,
             * activity is null and the tap is ignored.
             */
            override fun setItems(items: RoundRobinLeagueViewModel2) {
                val currentActivity = activity
                if (currentActivity != null) {
                    navigator.openActivityWithFlag(currentActivity, items.slug, false)
                }
            }

            /**
             * The knockout list's load-more: one more page of them, then the list again.
             */
            override fun showLoading() {
                presenter.loadMoreKnockouts()
                controller.fetchItems()
            }

            /**
             * The challenges' show-all opens the finished challenges.
             */
            override fun showEmptyState() {
                val currentActivity = activity
                if (currentActivity != null) {
                    navigator.openFinishedChallenges(currentActivity)
                }
            }

            /**
             * Same null-activity guard as the other navigation callbacks; it opens the item by
             * slug with the flag false.
             */
            override fun showLorveMex(item: LorveMexViewModel) {
                val currentActivity = activity
                if (currentActivity != null) {
                    navigator.openLorveMex(currentActivity, item.slug, false)
                }
            }

            /**
             * Opens head-to-head details by the result item's id.
             */
            override fun setHeader(header: ResultItem) {
                val currentActivity = activity
                if (currentActivity != null) {
                    navigator.openHeadToHeadChampionsDetails(currentActivity, header.id)
                }
            }
        }
    }
    /**
     * The same DefaultErrorView instance is passed for all three constructor parameters.
     */
    private val presenter: ResultsViewModel by lazy {
        // The safe cast gives null when the host activity is not an ErrorViewContract, leaving the
        // container and anchor unset.
        val snackBarActivity = activity as? ErrorViewContract
        // Its view stub comes from the fragment's view, so presenter must first be used after
        // onCreateView, as onViewCreated does.
        val errorView = DefaultErrorView.Builder().apply {
            stub = this@CompetitionResultsFragment.view?.findViewById(R.id.results_error_stub)
            listener = RetryClickListener(this@CompetitionResultsFragment)
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the presenter is first built.
            activity = requireActivity()
            container = snackBarActivity?.rootLayout
            anchorId = snackBarActivity?.errorLayoutId
            label = ErrorScreenLabel.COMPETITION_RESULT
        }.build()
        ResultsPresenter(errorView, errorView, errorView)
    }
    /**
     * Built on first use, which is normally onResume but may be a click or refresh.
     * requireActivity and requireContext throw if the fragment is detached at that moment.
     */
    val controller by lazy {
        val currentActivity = requireActivity()
        val provider = Auth.AuthHolder.instance
        // The login provider needs the current activity to show its screens
        Auth.AuthHolder.gidc.activityReference = WeakReference(currentActivity)
        // Each repository gets its own CacheFlow with the same clock and the same storage adapter
        // over teamDao; only the element type and serializer differ.
        CompetitionResultsController(presenter,
            MyFinishedRoundRobinLeaguesRepositoryImpl(
                MyFinishedRoundRobinLeaguesServiceImpl(
                    ElravexAPI.myFinishedRoundRobinLeaguesServiceAPI,
                    provider
                ),
                CacheFlow.Builder<List<RoundRobinLeague>>().run {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(AppDatabase.instance.teamDao())
                    // The serializer singleton is declared with a different type, so the cast to
                    // JsonCache of a list is unchecked; because of erasure, a mismatch would only
                    // surface when values are read.
                    @Suppress("UNCHECKED_CAST")
                    serializer = ListSerializer.INSTANCE as JsonCache<List<RoundRobinLeague>>
                    build()
                }
            ),
            FinishedKnockoutRepositoryImpl(
                FinishedKnockoutServiceImpl(
                    ElravexAPI.authFinishedKnockoutServiceAPI,
                    provider
                ),
                CacheFlow.Builder<List<League>>().run {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(AppDatabase.instance.teamDao())
                    @Suppress("UNCHECKED_CAST")
                    serializer = LeagueListSerializer.instance as JsonCache<List<League>>
                    build()
                }
            ),
            FinishedChallengesRepositoryImpl(
                CacheFlow.Builder<List<Challenge>>().run {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(AppDatabase.instance.teamDao())
                    @Suppress("UNCHECKED_CAST")
                    serializer = ListJsonSerializer.instance as JsonCache<List<Challenge>>
                    build()
                },
                AuthFinishedChallengesServiceImpl(
                    ElravexAPI.authFinishedChallengesServiceAPI,
                    provider
                )
            ),
            TeamRepository.Builder().run {
                auth = provider
                build()
            },
            AdvertisementRepository.AdvertisementRepositoryProvider().run {
                context = requireContext()
                auth = provider
                createRepository()
            }
        )
    }
    /**
     * Resolved from Koin lazily on first access.
     */
    val navigator: AppNavigator by inject()
    val analyticsController by lazy {
        AnalyticsController(Tracker.Factory.getTracker())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_competition_results, container, false)
        // Holds the id of the lookup that failed most recently, so the exception below can name
        // the missing view.
        var missingId = R.id.results_stub
        val stubView: View? = ViewBindings.findChildViewById(view, missingId)
        if (stubView != null) {
            // Throws ClassCastException if the view with this id is not a ViewStub.
            val stub = stubView as ViewStub
            val stubBinding = ViewStubsBinding(stub, stub)
            missingId = R.id.results_progress_bar
            val progressBar: ContentLoadingProgressBar? = ViewBindings.findChildViewById(view, missingId)
            if (progressBar != null) {
                // The inflated root is the SwipeRefreshLayout itself; it is passed twice because
                // the binding exposes it both as the root and as refreshLayout.
                val layout = view as SwipeRefreshLayout
                val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.competitions_recycler_view)
                if (recyclerView != null) {
                    binding = SwipeRefreshListBinding(layout, stubBinding, progressBar, layout, recyclerView)
                    return layout
                }
                // Reached only when the stub and progress bar exist but the list does not.
                missingId = R.id.competitions_recycler_view
            }
        }
        // Runs whenever any required view is absent. For example, if the stub is found but the
        // progress bar is not, missingId is results_progress_bar and the message names that
        // resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not kept past the view's lifetime; the observers
        // are already detached because they are tied to viewLifecycleOwner.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so coming back from a detail screen reloads the list.
        controller.fetchItems()
        analyticsController.tracker.track(TrackingEvent.ScreenView("#!/competicoes/encerradas"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before subscribing, so itemsObserver finds a FeedAdapter when items
        // arrive.
        binding?.recyclerView?.adapter = FeedAdapter().apply {
            listener = clickListener
        }
        // This is the presenter's first access, after onCreateView, so its error view can find
        // results_error_stub. Observing with viewLifecycleOwner removes these observers when the
        // view is destroyed.
        presenter.apply {
            loadingData.observe(viewLifecycleOwner, stateObserver)
            contentVisibleData.observe(viewLifecycleOwner, contentObserver)
            loadingData.observe(viewLifecycleOwner, loadingObserver)
            itemsData.observe(viewLifecycleOwner, itemsObserver)
        }
        // A pull starts a fetch; the spinner is turned off only when loadingData reports false.
        binding?.refreshLayout?.setOnRefreshListener {
            controller.fetchItems()
        }
    }

    companion object {
        internal const val DEFAULT_FLAG = 0
    }
}
