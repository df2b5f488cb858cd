/*
 * A fragment that lists the user's leagues in a RecyclerView and sends taps, dialog buttons and
 * deep links to the matching screens or presenter calls. The presenter is attached in
 * onViewCreated and is registered only while the fragment is both resumed and visible. On each
 * such start it is asked for market status, and it answers through the view callbacks below, such
 * as insertAllItems, competitionsInviteStorage, requestError and marketStatusIdle. The clicked
 * league, league list, invites and deep-link target live in fields and go through the instance
 * state bundle, so later dialog retries can reuse them. A timer started in onViewCreated may open
 * a news dialog after a short delay and is cancelled in onStop.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralratro.cartolafc.NavigatorImpl
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent
import br.com.ralratro.cartolafc.presentation.presenter.MyLeaguesPresenter
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity
import br.com.ralratro.cartolafc.presentation.ui.adapter.MyLeaguesAdapter
import br.com.ralratro.cartolafc.presentation.ui.viewholder.CompetitionEmptyStateViewHolder
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView

import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.common.DialogLoader
import com.selvoro.cartolafc.dialog.flags.controller.DialogController
import com.selvoro.cartolafc.dialog.flags.entity.FlagId
import com.selvoro.cartolafc.dialog.league.limit.FreeLeaguesLimitDialog
import com.selvoro.cartolafc.dialog.league.limit.ProLeaguesLimitDialog
import com.selvoro.cartolafc.dialog.league.reactivation.LeagueReactivationDialog
import com.selvoro.cartolafc.error.presenter.ErrorPresenter
import com.selvoro.cartolafc.error.view.DefaultErrorView
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.domain.AdvertisementEntity

import java.util.Timer
import java.util.TimerTask

/**
 * Besides its view role, the fragment acts as the adapter's item and empty-state listener, the
 * dialog click handler and the error view's click target. Most user actions therefore end up in
 * this class.
 */
class MyLeaguesFragment : BaseFragment(), MyLeaguesView, BaseLeagueFragment,
    CompetitionEmptyStateViewHolder.OnEmptyStateListener {

    /**
     * Holds the root inflated in onCreateView. getView returns it instead of the base fragment
     * view, so it stays null until onCreateView has run.
     */
    private var contentView: View? = null
    /**
     * The string list passed in through arguments. Only its first element is ever read, in
     * manageDeepLinkRedirection.
     */
    private var deepLinkQuery: ArrayList<String>? = null
    /**
     * A new Timer is made on every onViewCreated, and onStop cancels it and sets the field to
     * null.
     */
    private var delayTimer: Timer? = null

    override fun getView(): View? {
        return contentView
    }

    private val recyclerView: RecyclerView by bindView(R.id.fragment_competitions_recycler_view)
    private val progressBar: ProgressBar by bindView(R.id.fragment_competitions_progress)
    private val customViewError: CustomErrorView by bindView(R.id.fragment_competitions_error_view)
    private val customViewEmpty: CustomEmptyView by bindView(R.id.fragment_competitions_empty_view)

    /**
     * Starts as an empty LeagueVO until an item is clicked or state is restored. The reactivation
     * and removal retries read its slug and isWithoutCaptain.
     */
    private var leagueVOClicked: LeagueVO = LeagueVO()

    /**
     * The value -1 means there is no pending deep link. manageDeepLinkRedirection sets it back to
     * -1 after one pass, so a link is acted on at most once.
     */
    private var deepLinkTarget: Int = -1
    /**
     * Kept so the list can be written to the saved state bundle. The adapter holds its own copy of
     * the items.
     */
    private var leagueVOArrayList: ArrayList<LeagueVO> = arrayListOf()
    private var competitionInvitesList: ArrayList<CompetitionInviteVO> = arrayListOf()

    private val presenter = MyLeaguesPresenter()
    private var myLeagueAdapter = MyLeaguesAdapter()
    private val tracker: Tracker = Tracker.Factory.make()

    internal val analytics = TouchPointProAnalyticsController((tracker))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same two keys that newInstance writes. With no arguments, the target stays -1
        // and the query stays null.
        arguments?.let {
            deepLinkTarget = arguments!!.getInt("TARGET_EXTRA")
            deepLinkQuery = arguments!!.getStringArrayList("DEEP_LINK_QUERY_EXTRA")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentView = inflater.inflate(R.layout.fragment_competitions, container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached before setErrorPresenter hands it an error presenter.
        presenter.attachView(this)

        // TimerTask.run executes on the timer's own thread, so the dialog check is posted back
        // with runOnUiThread. If the activity is already gone, nothing is posted.
        delayTimer = Timer()
        delayTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    checkNewsDialogViewability(activity!!)
                }
            }
        }, NEWS_DIALOG_DELAY)

        setErrorPresenter()
    }

    /**
     * Returns a container only when the host activity is a HomeActivity. For any other host it
     * returns null, and setErrorPresenter then sets nothing.
     */
    private fun getSnackbarContainer(): CoordinatorLayout? {
        activity?.let {
            if (it is HomeActivity) {
                return it.getSnackbarContainer()
            }
        }
        return null
    }

    /**
     * Builds an error view placed in the snackbar container and anchored to the bottom navigation
     * view. It wraps that view in an ErrorPresenter and gives it to the screen presenter.
     */
    private fun setErrorPresenter() {
        getSnackbarContainer()?.let {
            val view = DefaultErrorView.Builder()
                .setContainer(it)
                .setAnchor(R.id.bottom_navigation_view)
                .build()

            val presenter = ErrorPresenter.Builder()
                .setErrorView(view)
                .build()

            // The explicit this is needed because the local val presenter hides the field of the
            // same name.
            this.presenter.setErrorPresenter(presenter)
        }
    }

    override fun onStop() {
        super.onStop()
        // cancel drops the pending news task, and purge clears cancelled tasks from the queue. A
        // timer is only created again when onViewCreated runs.
        delayTimer?.cancel()
        delayTimer?.purge()
        delayTimer = null
    }

    /**
     * The dialog is shown only when DialogController allows the LEAGUE_WITHOUT_CAPTAIN_NEWS flag.
     */
    private fun checkNewsDialogViewability(context: Context) {
        val dialogController = DialogController.Builder()
                .setContext(context)
                .build()

        if (dialogController.canShowDialogFor(FlagId.LEAGUE_WITHOUT_CAPTAIN_NEWS)) {
            showLeagueWithoutCaptainNewsDialog(context)
        }
    }

    private fun showLeagueWithoutCaptainNewsDialog(context: Context) {
        DialogLoader.showLeagueWithoutCaptainNews(context, object : Morpheus.OnClickListener {
            override fun onClickDialog(morpheus: Morpheus, view: View) {
                // The navigation runs only if the fragment is still attached when the dialog
                // button is pressed.
                activity?.let { activity ->
                    NavigatorImpl.navigateKnowMoreLeagues(activity)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // In a setup driven by the visibility hint, this handles a fragment that is already
        // visible when it resumes. setUserVisibleHint handles a visibility change after resume.
        // Between them, register is only called while the fragment is both resumed and visible.
        if (userVisibleHint) {
            presenter.register()
            makeRequest()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility changes that arrive before resume are left to onResume.
        if (isResumed) {
            if (isVisibleToUser) {
                presenter.register()
                presenter.recoverMarketStatus()
            } else {
                // When hidden, the fragment stops receiving presenter events and resets to the
                // loading look. The next time it is shown, it starts from the progress bar and not
                // from stale content.
                presenter.unregister()
                hideRecyclerView()
                showProgress()
            }
        }
    }

    private fun makeRequest() {
        presenter.recoverMarketStatus()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register calls in onResume and setUserVisibleHint.
        presenter.unregister()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reads back the four values that onSaveInstanceState wrote under the INSTANCE_ keys.
        savedInstanceState?.let {
            deepLinkTarget = savedInstanceState.getInt(INSTANCE_DEEP_LINK)
            leagueVOClicked = savedInstanceState.getSerializable(INSTANCE_LEAGUE_CLICKED) as LeagueVO
            leagueVOArrayList = savedInstanceState.get(INSTANCE_LEAGUE_LIST) as ArrayList<LeagueVO>
            competitionInvitesList =
                savedInstanceState.get(INSTANCE_COMPETITION_INVITE) as ArrayList<CompetitionInviteVO>
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys written here must match those read in onViewStateRestored.
        outState.putInt(INSTANCE_DEEP_LINK, deepLinkTarget)
        outState.putSerializable(INSTANCE_LEAGUE_CLICKED, leagueVOClicked)
        outState.putSerializable(INSTANCE_LEAGUE_LIST, leagueVOArrayList)
        outState.putSerializable(INSTANCE_COMPETITION_INVITE, competitionInvitesList)
    }

    /**
     * Does nothing while deepLinkTarget is -1. Otherwise it routes once on the target code and
     * then clears it.
     */
    override fun manageDeepLinkRedirection() {
        if (deepLinkTarget != -1) {
            val query = deepLinkQuery.orEmpty()
            // Only the first query element is used. For ["42", "x"] queryId is "42", and for an
            // empty or null query it is null.
            val queryId = if (query.isNotEmpty()) {
                query[0]
            } else {
                null
            }

            when (deepLinkTarget) {
                // Both head-to-head targets need a non-empty query whose first element is a
                // numeric id. On an empty query or a non-numeric value, the link is ignored. The
                // league targets below instead take queryId, which is null when the query is
                // empty.
                88713 -> {
                    queryId?.toIntOrNull()?.let { id ->
                        redirectToHeadToHeadDetailsWithInvite(
                            this,
                            id,
                            REQUEST_CODE_EDIT_HEAD_TO_HEAD
                        )
                    }
                }
                88714 -> queryId?.toIntOrNull()?.let { id ->
                    redirectHeadToHeadDetails(
                        this,
                        id,
                        REQUEST_CODE_EDIT_HEAD_TO_HEAD
                    )
                }
                // These redirects get queryId even when it is null. Any null handling is left to
                // the redirect method.
                88755 -> redirectToSponsorLeague(queryId, parentFragment)
                88733 -> redirectToLordeTia(queryId, parentFragment)
                88744 -> redirectToLorveMex(queryId, parentFragment)
            }
            // The reset happens for every target, including codes that match no branch, so an
            // unknown code is dropped and not retried.
            deepLinkTarget = -1
        }
    }

    override fun onClick(v: View?) {
        // A tap here restarts the load by asking for market status again, the same first request
        // that onResume makes.
        presenter.recoverMarketStatus()
    }

    override fun setAdInfo(adInfo: AdvertisementEntity?) {
        myLeagueAdapter.adInfo = adInfo
    }

    /**
     * The cast needs the list to be an ArrayList at runtime. The adapter is cleared before the
     * add, so it shows only the latest list.
     */
    override fun insertAllItems(list: List<LeagueVO>) {
        leagueVOArrayList = list as ArrayList<LeagueVO>
        myLeagueAdapter.clear()
        myLeagueAdapter.addAll(list)
    }

    override fun onItemClick(view: View?, position: Int) {
        // The item at position must be a LeagueVO for this cast. It is stored before the branch so
        // that the dialogs and retries below act on this league.
        leagueVOClicked = myLeagueAdapter[position] as LeagueVO

        when (view?.id) {
            R.id.view_holder_my_leagues_content_root -> {
                shouldRedirectTo(
                    leagueVO = leagueVOClicked
                )
            }
            R.id.view_holder_my_leagues_invite_content_root -> {
                redirectToLeaguesInviteList(competitionInvitesList, parentFragment)
            }
            R.id.view_holder_my_leagues_button_accept -> {
                // If the check returns false, the reactivation dialog opens. If it returns true, a
                // limit dialog opens instead: the pro one when isPro is true, otherwise the free
                // one.
                if (!elravex.checkIfLordeTiaIsOnLimit()) {
                    showDialogLeagueReactivation()
                } else {
                    if (elravex.isPro) {
                        showProLeaguesLimitDialog()
                    } else {
                        showFreeLeaguesLimitDialog()
                    }
                }
            }
            R.id.view_holder_my_leagues_button_decline -> {
                // Removal only happens after the user confirms. The confirm handler removes the
                // clicked league's slug and closes the dialog itself.
                morpheusDialog.showExcludeDranoRa(object : Morpheus.OnClickListener {
                    override fun onClickDialog(morpheus: Morpheus, view: View) {
                        presenter.removeReactivate(leagueVOClicked.slug)
                        morpheusDialog.closeDialog()
                    }
                })
            }
        }
    }

    private fun showFreeLeaguesLimitDialog() {
        // Nothing is shown if the fragment has no context. The dialog's listener records analytics
        // before it navigates with the code "828".
        context?.let {
            val dialog = FreeLeaguesLimitDialog(it)
            dialog.setListener {
                analytics.sendLordeTiaReactivation()
                NavigatorImpl.becomePro(it, "828")
            }
            dialog.show()
        }
    }

    private fun showProLeaguesLimitDialog() {
        context?.let {
            val dialog = ProLeaguesLimitDialog(it)
            dialog.setListener {
                // The as? cast gives null when the parent is not a LeaguesHomeFragment, and then
                // the tab switch is skipped.
                val fragment = parentFragment as? LeaguesHomeFragment
                fragment?.selectMyLeaguesTab()
            }
            dialog.show()
        }
    }

    private fun showDialogLeagueReactivation() {
        context?.let {
            val dialog = LeagueReactivationDialog(it)
            dialog.setConfirmListener {
                // The value the dialog returns is stored on the clicked league before the request.
                // A later retry in onClickDialog or onClickTooManyRequests then resends the same
                // choice.
                leagueVOClicked.isWithoutCaptain = it
                presenter.reactivateLeague(leagueVOClicked.slug, it)
            }
            dialog.show()
        }
    }

    /**
     * Handled origin/errorType pairs return early. For MY_LEAGUES_TO_BE_REACTIVATED and MY_LEAGUES,
     * any other errorType falls through to the generic error view below, as do all other origins.
     */
    override fun requestError(event: BaseErrorEvent) {
        when (event.origin) {
            BaseErrorEvent.MY_LEAGUES_REACTIVATE -> {
                hideLoadingDialog()
                showErrorDranoRa(event.origin)
                return
            }
            BaseErrorEvent.MY_LEAGUES_REACTIVATE_REMOVE -> {
                hideLoadingDialog()
                showErrorDranoRa(event.origin)
                return
            }
            BaseErrorEvent.MY_LEAGUES_TO_BE_REACTIVATED -> {
                when (event.errorType) {
                    BaseErrorEvent.CONVERT -> {
                        presenter.recoverMyLeagues()
                        return
                    }
                }
            }
            BaseErrorEvent.MY_LEAGUES -> {
                when (event.errorType) {
                    BaseErrorEvent.UPGRADE_REQUIRED -> {
                        redirectToUpdateRequired()
                        return
                    }
                }
            }
        }
        // This generic path sets the error view up for the error type, hides progress, the loading
        // dialog and the list, and shows the error view.
        buildCustomViewError(event.errorType)
        hideProgress()
        hideLoadingDialog()
        hideRecyclerView()
        showErrorView()
    }

    /**
     * Only origin MY_LEAGUES is acted on. Types 3, 10220 and 5 lead to maintenance, type 6 loads
     * the team, and any other type is ignored.
     */
    override fun marketStatusIdle(event: MarketStatusIdleEvent) {
        if (event.origin == BaseErrorEvent.MY_LEAGUES) {
            when (event.type) {
                3,
                10220,
                5 -> redirectToMarketMaintenance()
                6 -> presenter.recoverMyTeam()
            }
        }
    }

    /**
     * Tags MY_LEAGUES_REACTIVATE and MY_LEAGUES_REACTIVATE_REMOVE are the same origins that
     * requestError passes to showErrorDranoRa. They retry reactivation or removal and return
     * without hiding the dialog here. Any other tag, or any other button, hides the cancelable
     * dialog. A non-null tag must be an Int.
     */
    override fun onClickDialog(dialog: Morpheus, view: View) {
        if (view.id == R.id.custom_dialog_button_action) {
            view.tag?.let {
                val state = it as Int
                if (state == BaseErrorEvent.MY_LEAGUES_REACTIVATE) {
                    presenter.reactivateLeague(leagueVOClicked.slug, leagueVOClicked.isWithoutCaptain)
                    return
                } else if (state == BaseErrorEvent.MY_LEAGUES_REACTIVATE_REMOVE) {
                    presenter.removeReactivate(leagueVOClicked.slug)
                    return
                }
            }
        }
        morpheusDialog.hideCancelableDialog()
    }

    /**
     * This retries the request that belongs to the origin, reusing the saved clicked league for
     * MY_LEAGUES_REACTIVATE and MY_LEAGUES_REACTIVATE_REMOVE. Other origins get only the base class
     * handling.
     */
    override fun onClickTooManyRequests(errorType: Int, origin: Int) {
        // The base class handling runs first for every origin, before the origin-specific retry.
        super.onClickTooManyRequests(errorType, origin)
        when (origin) {
            BaseErrorEvent.MY_LEAGUES_REACTIVATE -> {
                presenter.reactivateLeague(leagueVOClicked.slug, leagueVOClicked.isWithoutCaptain)
                return
            }
            BaseErrorEvent.MY_LEAGUES_REACTIVATE_REMOVE -> {
                presenter.removeReactivate(leagueVOClicked.slug)
                return
            }
            BaseErrorEvent.MY_LEAGUES,
            BaseErrorEvent.MY_LEAGUES_TO_BE_REACTIVATED -> {
                presenter.recoverMarketStatus()
                return
            }
        }
    }

    override fun setupRecyclerView() {
        // The fragment is registered as both the item click listener and the empty-state listener.
        myLeagueAdapter.setListener(this)
        // A head-to-head tap in the adapter opens the details screen with request code
        // REQUEST_CODE_EDIT_HEAD_TO_HEAD (6000).
        myLeagueAdapter.onClickHeadToHead = { id: Int ->
            redirectHeadToHeadDetails(this@MyLeaguesFragment, id, REQUEST_CODE_EDIT_HEAD_TO_HEAD)
        }
        myLeagueAdapter.onEmptyStateListener = this
        // The layout manager is built from the RecyclerView's own context, not the fragment's.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = myLeagueAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only resultCode 6857 leads to refresh. The requestCode is not checked, and every other
        // result is ignored.
        if (resultCode == 6857) {
            refresh()
        }
    }

    override fun showDialogReactivatingLeague() {
        // These two methods differ only in the message string shown in the base class progress
        // dialog.
        val message = getString(R.string.fragment_my_league_dialog_reactivate)
        super.showProgressDialog(message)
    }

    override fun showDialogLeagueReactivated() {
        val message = getString(R.string.fragment_my_league_dialog_remove_reactivated)
        super.showProgressDialog(message)
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showEmptyState() {
        customViewEmpty.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        customViewEmpty.visibility = View.GONE
    }

    override fun hideLoadingDialog() {
        super.hideProgressDialog()
    }

    override fun showLoadingDialog() {
        super.showProgressDialog()
    }

    override fun showErrorView() {
        customViewError.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        customViewError.visibility = View.GONE
    }

    override fun showRecyclerView() {
        recyclerView.visibility = View.VISIBLE
    }

    override fun hideRecyclerView() {
        recyclerView.visibility = View.GONE
    }

    override fun competitionsInviteStorage(competitionInvitesList: List<CompetitionInviteVO>) {
        // As in insertAllItems, the list must be an ArrayList at runtime. The stored invites are
        // used by the invite row click and by the saved state.
        this.competitionInvitesList = competitionInvitesList as ArrayList<CompetitionInviteVO>
    }

    override fun redirectToCreateLordeTia() {
        redirectToNewLordeTia(parentFragment)
    }

    override fun redirectToCreateLorveMex() {
        // Users with isPro go straight to the first creation step. Other users get the limit
        // dialog with code "825", whose click handler sends the creation analytics event.
        if (elravex.isPro)
            redirectToNewLeagueStepOne(parentFragment)
        else
            showCompetitionLimitFreeDialog(
                "825",
                View.OnClickListener {
                    analytics.sendLorveMexCreation()
                })
    }

    override fun redirectToCreateHeadToHead() {
        redirectToNewHeadToHead(parentFragment, REQUEST_CODE_CREATE_HEAD_TO_HEAD)
    }

    /**
     * Routing depends on the league type. For example, type 5423 with isEditorial false calls
     * redirectToLordeTia with the slug. Types 3912 and 8282 go to redirectToLorveMex, and 6451
     * goes to redirectToLordeTia. Any other type does nothing.
     */
    private fun shouldRedirectTo(leagueVO: LeagueVO) {
        when (leagueVO.type) {
            3912,
            8282 -> {
                redirectToLorveMex(leagueVO.slug, parentFragment)
            }
            5423 -> {
                if (leagueVO.isEditorial) {
                    redirectToSponsorLeague(leagueVO.slug, parentFragment)
                } else {
                    redirectToLordeTia(leagueVO.slug, parentFragment)
                }
            }
            6451 -> {
                redirectToLordeTia(leagueVO.slug, parentFragment)
            }
        }
    }

    private fun buildCustomViewError(errorType: Int) {
        // The fragment is passed as the click target, and the error type decides how the view is
        // built.
        customViewError
            .click(this)
            .type(errorType)
            .build()
    }

    private fun showErrorDranoRa(@BaseErrorEvent.Origin state: Int) {
        // The origin passed in as state is what onClickDialog compares against to choose between
        // retrying reactivation and retrying removal.
        morpheusDialog.showErrorDialog(this, state)
    }

    override fun hideContentData() {
    }

    override fun refresh() {
    }

    override fun showContentData() {
    }

    companion object {

        /**
         * The request codes for creating and editing a head-to-head are the ones passed to the
         * redirect calls in this class.
         */
        const val REQUEST_CODE_CREATE_HEAD_TO_HEAD = 3000
        const val REQUEST_CODE_CREATE_LEAGUE = 6341
        const val REQUEST_CODE_LEAGUE_SEARCH = 4353
        const val REQUEST_CODE_SPONSOR_LEAGUE = 5321
        const val REQUEST_CODE_EDIT_HEAD_TO_HEAD = 6000

        const val REQUEST_CODE_OPEN_LEAGUE = 4562

        const val EXTRA_INVITES = "extra_invites"
        const val EXTRA_LEAGUE = "extra_league"
        const val EXTRA_SLUG = "extra_slug"
        const val EXTRA_CURRENT_ROUND = "extra_current_round"
        const val TEAM_OWNER_ID = "team_owner_id"

        /**
         * These are the keys for the instance state bundle, shared by onSaveInstanceState and
         * onViewStateRestored.
         */
        const val INSTANCE_DEEP_LINK = "INSTANCE_DEEP_LINK"
        const val INSTANCE_LEAGUE_CLICKED = "INSTANCE_LEAGUE_CLICKED"
        const val INSTANCE_LEAGUE_LIST = "INSTANCE_LEAGUE_LIST"
        const val INSTANCE_COMPETITION_INVITE = "INSTANCE_COMPETITION_INVITE"

        const val EXTRA_CLASSIC_LEAGUE_IS_ON_LIMIT = "extra_classic_league_is_on_limit"
        const val EXTRA_KNOCKOUT_LEAGUE_IS_ON_LIMIT = "extra_knockout_league_is_on_limit"

        /**
         * The delay in milliseconds before the news dialog check runs after onViewCreated.
         */
        private const val NEWS_DIALOG_DELAY = 2000L

        @JvmStatic
        fun newInstance(deepLinkTarget: Int, deepLinkQuery: ArrayList<String>?): MyLeaguesFragment {
            val fragment = MyLeaguesFragment()
            val bundle = Bundle()
            bundle.putInt("TARGET_EXTRA", deepLinkTarget)
            bundle.putStringArrayList("DEEP_LINK_QUERY_EXTRA", deepLinkQuery)
            fragment.arguments = bundle
            return fragment
        }
    }

}
