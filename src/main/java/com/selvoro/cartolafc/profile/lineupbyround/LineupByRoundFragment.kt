/*
 * Shows the lineup for one round of a team as a list, with athlete clicks opening that athlete
 * through the navigator. onCreateView inflates list_screen and builds the binding by hand.
 * onViewCreated then builds, in this order, the error view, the presenter, the controller wired to
 * auth, match and market-status repositories, and a ResultsAdapter. Loading state and lineup data
 * are observed for the view's lifetime, and only then are the round, owner and pro flags read from
 * the arguments and passed to the controller. The presenter and loadingPresenter are the same
 * objects the controller receives, so their LiveData carries the controller's results back to this
 * screen.
 */
package com.selvoro.cartolafc.profile.lineupbyround

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.push.tasks.ScoredAthleteViewModel
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.provider.ObdeRixConnect
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.error.view.xml.ErrorViewContract
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.profile.lineupbyround.controller.LineUpByRoundController
import app.error2.ErrorPresenter
import app.league.databinding.ContainerBinding
import app.league.databinding.ListScreenBinding
import lineupadapter.ClosedMarketSubstituteClickListener
import app.lineup.closedmarket.ClosedMarketLineupViewModel
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import app.roundresult.ResultsAdapter
import scoredathlete.ScoredAthleteClickListener
import app.substitutes.SubstitutePartialsViewModel
import java.lang.ref.WeakReference

class LineupByRoundFragment : Fragment() {

    /**
     * Both lateinit fields are set only in onViewCreated; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ClosedMarketLineupViewModel
    lateinit var controller: LineUpByRoundController
    /**
     * Null until onCreateView finds every required view; exposed as a plain field so the observers
     * and retry listener built with this fragment can reach it.
     */
    @JvmField
    var binding: ListScreenBinding? = null
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }

    private val navigator: AppNavigator by inject()

    /**
     * The activity check skips navigation when the fragment is no longer attached, so a late click
     * does nothing.
     */
    private val scoredAthleteClickListener: ScoredAthleteClickListener by lazy {
        object : ScoredAthleteClickListener {
            override fun onAthleteClick(viewModel: ScoredAthleteViewModel) {
                activity?.let {
                    navigator.openAthleteFromFragment(this@LineupByRoundFragment, viewModel.athleteId)
                }
            }
        }
    }

    private val closedMarketSubstituteClickListener: ClosedMarketSubstituteClickListener by lazy {
        object : ClosedMarketSubstituteClickListener {
            override fun onSubstituteClick(viewModel: SubstitutePartialsViewModel) {
                activity?.let {
                    navigator.openAthleteFromFragment(this@LineupByRoundFragment, viewModel.athleteId)
                }
            }
        }
    }

    /**
     * Built lazily from this fragment so the observer can reach its binding and presenter once the
     * view exists.
     */
    private val listObserver: Observer<Any?> by lazy {
        LineupListObserver(this)
    }

    private val retryClickListener: View.OnClickListener by lazy {
        LineupRetryClickListener(this)
    }

    private val loadingObserver: Observer<Any?> by lazy {
        LineupLoadingObserver(this)
    }

    /**
     * Needs controller to be initialized, which is why onViewCreated calls it last. With no
     * arguments nothing is selected; a missing key reads as 0 or false, the Bundle defaults.
     */
    fun loadArguments() {
        arguments?.let {
            controller.selectRound(
                it.getInt("ROUND_EXTRA_KEY"),
                it.getBoolean("IS_OWNER_EXTRA_KEY"),
                it.getBoolean("IS_PRO_EXTRA_KEY"))
        }
    }

    /**
     * Used as the adapter's button callback, forwarding the clicked round number to the navigator.
     */
    private fun setMineLiaButtonListener(round: Int) {
        navigator.openContextWithOptionalInt(requireActivity(), round)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(app.league.R.layout.list_screen, container, false)
        // Binds the views by hand; any missing required view fails with its resource name
        var missingId = R.id.list_screen_error
        val errorStub = ViewBindings.findChildViewById<View>(view, missingId)
        if (errorStub != null) {
            errorStub as ViewStub
            missingId = R.id.list_screen_container
            val containerView = ViewBindings.findChildViewById<View>(view, missingId)
            if (containerView != null) {
                val containerLayout = containerView as ConstraintLayout
                // The icon is checked inside the container and throws its own message, because
                // missingId is never set to its id.
                if (ViewBindings.findChildViewById(containerView, R.id.list_screen_container_icon) as ImageView? == null) {
                    val resourceName = containerView.resources.getResourceName(R.id.list_screen_container_icon)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val containerBinding = ContainerBinding(containerLayout, containerLayout)
                missingId = R.id.profile_loading
                val progressBar = ViewBindings.findChildViewById(view, missingId) as ContentLoadingProgressBar?
                if (progressBar != null) {
                    missingId = R.id.list_screen_list
                    val recyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
                    if (recyclerView != null) {
                        // The root is passed twice, once as the binding root and once in a later
                        // constructor slot.
                        val root = view as ConstraintLayout
                        binding = ListScreenBinding(root, containerBinding, progressBar, recyclerView, root)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = DefaultErrorView.Builder().apply {
            // The error stub is looked up again from the view instead of taken from the binding.
            stub = view.findViewById<ViewStub>(R.id.list_screen_error)
            label = ErrorScreenLabel.PROFILE
            // The host activity must implement ErrorViewContract; any other host makes this cast
            // throw ClassCastException.
            container = (this@LineupByRoundFragment.activity as ErrorViewContract).getRootLayout()
            activity = requireActivity()
            listener = this@LineupByRoundFragment.retryClickListener
        }

        val errorView = builder.build()
        val listPresenterBuilder = ErrorPresenter.Builder()
        listPresenterBuilder.errorSnackBarView = errorView
        // The builder's errorSnackBarView was just set to errorView, so all three arguments are
        // the same error view.
        presenter = ClosedMarketLineupViewModel(errorView, errorView, listPresenterBuilder.errorSnackBarView)

        val controllerArgs = LineUpByRoundController.ControllerArgs().apply {
            this.view = presenter
            userRepository = this@LineupByRoundFragment.loadingPresenter
            // Falls back to 0 both when there are no arguments and when the key is absent.
            teamId = arguments?.getInt("TEAM_ID_EXTRA_KEY") ?: 0
            val fragmentActivity = requireActivity()
            val instance: AuthImpl = Auth.AuthHolder.instance
            val gidc: ObdeRixConnect = Auth.AuthHolder.gidc
            // A weak reference lets the shared auth holder reach this activity without keeping it
            // alive after it is destroyed.
            gidc.activityReference = WeakReference(fragmentActivity)
            authManager = instance
        }

        controller = LineUpByRoundController(
            controllerArgs.teamId,
            LineUpById.Factory().apply { provider = controllerArgs.authManager }.create(),
            MatchRepository.Factory.create(),
            controllerArgs.view, controllerArgs.userRepository,
            MarketStatusRepository.Factory.getInstance())

        // Skipped if binding is null, though onCreateView either sets it or throws.
        binding?.recycler?.let {
            val adapter = ResultsAdapter(null)
            adapter.mineLiaButtonListener = ::setMineLiaButtonListener
            adapter.closedMarketSubstituteClickListener = closedMarketSubstituteClickListener
            adapter.scoredAthleteClickListener = scoredAthleteClickListener
            it.adapter = adapter
        }

        // Registered with viewLifecycleOwner so both observers are removed when the view is
        // destroyed, even if the fragment itself survives.
        loadingPresenter.observable.observe(viewLifecycleOwner, loadingObserver)
        presenter.lineupLiveData.observe(viewLifecycleOwner, listObserver)
        // Runs last, once the controller exists and both observers are registered.
        loadArguments()
    }

    companion object {
        /** Read by the round pager and the retry listener before they build or reload a fragment. */
        const val PLACEHOLDER_ZERO = 0
    }
}
