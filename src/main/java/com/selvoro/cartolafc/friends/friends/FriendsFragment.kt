/*
 * Shows the user's friends list by wiring a FriendsController to LiveData-backed presenters and
 * rendering their output through observers. onViewCreated finds the views and builds the error
 * view and its presenter. It also builds a FriendsLineupViewModel, a VisibilityControllerImpl for
 * loading state and the repositories, then creates the controller and subscribes the observers.
 * onResume fetches items, tracks a page event and checks whether to show an interstitial; an ad
 * handed back through attachRepository loads on the UI thread. The controller is lateinit and
 * assigned only in onViewCreated, so onResume and both listener classes depend on onViewCreated
 * having run first.
 */
package com.selvoro.cartolafc.friends.friends

import app.tracking6.TrackerHolder
import app.friends2.FriendsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.ResultCallback
import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialController
import com.selvoro.cartolafc.advertisement.interstitial.controller.RepositoryBinder
import com.selvoro.cartolafc.advertisement.interstitial.view.InterstitialLayout
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.error.view.xml.ErrorViewContract
import com.selvoro.cartolafc.friends.friends.controller.FriendsController
import com.selvoro.cartolafc.friends.friends.interstitial.FriendsInterstitialProVerifier
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import app.error2.ErrorPresenter
import ui.progress.VisibilityControllerImpl
import app.friends3.EmptyStateViewModel
import app.friends3.FriendViewModel
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import app.friends.lineup.FriendsLineupViewModel
import app.route.Route
import java.lang.ref.WeakReference

class FriendsFragment : Fragment(), RepositoryBinder {

    private val navigator: AppNavigator by inject()

    /**
     * The first access needs an attached activity, because requireActivity throws otherwise. It
     * stores that activity on AuthHolder.gidc through a WeakReference, which does not keep the
     * activity from being collected.
     */
    private val auth: Auth by lazy {
        val hostActivity = requireActivity()
        val instance = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activityReference = WeakReference(hostActivity)
        instance
    }

    internal var swipeRefresh: SwipeRefreshLayout? = null
    @JvmField internal var progressBar: ContentLoadingProgressBar? = null
    @JvmField internal var recyclerView: RecyclerView? = null
    private var emptyStub: ViewStub? = null
    @JvmField internal var errorStub: ViewStub? = null
    private var interstitialLayout: InterstitialLayout? = null
    @JvmField internal var loadingView: View? = null
    @JvmField internal var rootLayout: ConstraintLayout? = null

    /**
     * This is built on first use in onResume, when the context is available. The fragment itself
     * is passed as the view, being the RepositoryBinder implementation.
     */
    private val interstitialController: InterstitialController by lazy {
        InterstitialController.InterstitialControllerBuilder().apply {
            context = this@FriendsFragment.context
            // This builder only carries the fragment's auth over to the TeamRepository builder
            // used by the pro verifier.
            val verifierBuilder = FriendsInterstitialProVerifier.AuthHolder().apply {
                auth = this@FriendsFragment.auth
            }
            proVerifier = FriendsInterstitialProVerifier(
                    TeamRepository.Builder()
                            .apply { auth = verifierBuilder.auth }
                            .build()
            )
            view = this@FriendsFragment
            auth = this@FriendsFragment.auth
        }.build()
    }

    private val analyticsController: TrackerHolder by lazy {
        TrackerHolder(Tracker.Factory.getTracker())
    }

    /**
     * These are created once per fragment instance and reused each time the view is recreated.
     */
    private val errorViewRetryClickListener: View.OnClickListener by lazy {
        RetryClickListener(this)
    }

    private val listObserver by lazy {
        ItemsObserver(this)
    }

    private val headerObserver by lazy {
        RankingObserver(this)
    }

    private val friendClickListener: ResultCallback by lazy {
        object : ResultCallback {
            /**
             * Only rows with a navigationBundle navigate; a null bundle makes the click do
             * nothing. Otherwise the bundle's team id, friend id and current round are passed on.
             */
            override fun onResult(data: FriendViewModel) {
                data.navigationBundle?.let {
                    navigator.openContextWithThreeInts(
                        context,
                        it.myTeamId,
                        it.friendId,
                        it.currentRound
                    )
                }
            }
        }
    }

    private val loadingObserver by lazy {
        LoadingObserver(this)
    }

    private val emptyStateObserver by lazy {
        StickyHeaderObserver(this)
    }

    internal lateinit var controller: FriendsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of the super call is not used. The layout is inflated with attachToRoot false
        // so that it is returned for the fragment to attach.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_friends, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Fetching here reloads the list every time the fragment resumes, not only when it is
        // first created.
        controller.fetchItems()
        analyticsController.tracker.trackEvent(Route.Page("#!/comparacao-de-times/inicio"))
        interstitialController.checkIfShowInterstitial()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.fragment_friends_rv)
        progressBar = view.findViewById(R.id.fragment_friends_pb)
        emptyStub = view.findViewById(R.id.fragment_friends_empty_stub)
        interstitialLayout = view.findViewById(R.id.fragment_friends_interstitial)
        errorStub = view.findViewById(R.id.fragment_friends_error_stub)
        swipeRefresh = view.findViewById(R.id.fragment_friends_srl)
        rootLayout = view.findViewById(R.id.fragment_friends_cl)

        swipeRefresh?.setOnRefreshListener(RefreshListener(this))

        // If the host activity does not implement ErrorViewContract, the container and anchorId
        // given to the error view are null.
        val errorViewContract = activity as? ErrorViewContract
        val errorView = DefaultErrorView.Builder().apply {
            container = errorViewContract?.rootLayout
            activity = requireActivity()
            anchorId = errorViewContract?.errorLayoutId
            stub = emptyStub
            listener = errorViewRetryClickListener
            label = ErrorScreenLabel.FRIENDS
        }.build()

        val friendsErrorPresenter = ErrorPresenter.Builder().apply {
            this.view = errorView
            errorSnackBarView = errorView
            navigationView = errorView
        }.build()

        // One FriendsLineupViewModel serves as both the header view and the content presenter. Its
        // three LiveData streams therefore carry everything the observers below render.
        val friendsViewModel = FriendsLineupViewModel()
        val visibilityController = VisibilityControllerImpl()

        val controllerBuilder = FriendsController.Dependencies().apply {
            this.view = friendsViewModel
            this.errorView = friendsErrorPresenter
            loadingView = visibilityController
            contentPresenter = friendsViewModel
            auth = this@FriendsFragment.auth
            context = this@FriendsFragment.context
        }

        // Every repository of the controller uses the builder's auth provider
        val teamRepository = TeamRepository.Builder()
                .apply { auth = controllerBuilder.auth!! }
                .build()
        // The market status repository is a shared instance and is not built with auth.
        val marketStatusRepository = MarketStatusRepository.getInstance()
        val lineUpById = LineUpById.Factory()
                .apply { provider = controllerBuilder.auth!! }
                .create()
        // Each !! reads a field assigned in the apply block above. The context is non-null here
        // because onViewCreated only runs while the fragment is attached.
        val headerPresenter = controllerBuilder.view!!
        val errorPresenter = controllerBuilder.errorView!!
        val loadingPresenter = controllerBuilder.loadingView!!
        val friendRepository = FriendRepository.FriendRepositoryFactory()
                .apply { provider = controllerBuilder.auth!! }
                .build()
        val listPresenter = controllerBuilder.contentPresenter!!
        val advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
            context = controllerBuilder.context!!
            auth = controllerBuilder.auth!!
        }.createRepository()

        // Arguments are positional, so their order must match FriendsController's constructor.
        controller = FriendsController(
            teamRepository,
            marketStatusRepository,
            lineUpById,
            headerPresenter,
            errorPresenter,
            loadingPresenter,
            friendRepository,
            listPresenter,
            advertisementRepository
        )

        recyclerView?.apply {
            // A new adapter is created for each view, and row clicks go to friendClickListener.
            adapter = FriendsAdapter().apply {
                clickListener = friendClickListener
            }
        }

        // Observing with viewLifecycleOwner ends these subscriptions when the view is destroyed.
        // This keeps destroyed views from getting updates and stops observers from stacking up
        // when the view is recreated.
        friendsViewModel.athletesLiveData.observe(viewLifecycleOwner, listObserver)
        friendsViewModel.lineupLiveData.observe(viewLifecycleOwner, headerObserver)
        friendsViewModel.messageLiveData.observe(viewLifecycleOwner, emptyStateObserver)
        visibilityController.visibilityState.observe(viewLifecycleOwner, loadingObserver)
    }

    override fun attachRepository(config: InterstitialConfig) {
        // If the fragment is detached, activity is null and no ad loads. interstitialLayout is
        // read only when the runnable runs, so it may be null by then.
        val hostActivity = activity
        hostActivity?.runOnUiThread {
            interstitialLayout?.loadAd(config, hostActivity)
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
