/*
 * Gives screen fragments shared wiring. In onCreate it builds the loading dialog and gets the bus,
 * elravex and tracking objects. Between onResume and onPause it is registered on the bus, so error
 * and market-idle events reach overridable hooks on the main thread. A request flag survives
 * recreation through the saved-state bundle. The redirect and message methods cast the host
 * activity and forward to it, so a detached fragment does nothing, while a host of the wrong type
 * fails with a cast exception.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Bus
import br.com.ralratro.cartolafc.common.DialogLoader
import br.com.ralratro.cartolafc.common.Bus_
import br.com.ralratro.cartolafc.common.Elravex
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.common.Tracking
import br.com.ralratro.cartolafc.common.Tracking_
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO
import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog
import br.com.ralratro.cartolafc.presentation.ui.activity.BaseActivity
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog

import com.brunovieira.morpheus.Morpheus
import com.comscore.Analytics
import com.selvoro.cartolafc.matches.rounds.view.MatchesActivity
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment() {

    /**
     * Set in onCreate; reading bus, elravex or tracking before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var bus: Bus
    protected lateinit var elravex: Elravex
    protected lateinit var tracking: Tracking
    /**
     * True when onCreateView received a saved bundle, so the view is being rebuilt after
     * recreation rather than made fresh; false until onCreateView runs.
     */
    protected var restoreInstanceState: Boolean = false
    /**
     * Saved under INSTANCE_HAS_REQUESTED and read back in onViewStateRestored, so a true value set
     * before rotation is true again in the new instance, but only from onViewStateRestored on;
     * code in onCreateView still sees false.
     */
    protected var hasRequested = false
    /**
     * Built from the host activity in onCreate; the progress-dialog helpers below show and hide
     * through it.
     */
    lateinit var morpheusDialog: MorpheusDialog

    private val tracker: Tracker = Tracker.Factory.make()
    private val analytics = TouchPointProAnalyticsController(tracker)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        restoreInstanceState = savedInstanceState != null
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs before onResume, so bus is already set when onResume registers with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        morpheusDialog = MorpheusDialog(activity)
        bus = Bus_.getInstance_(context)
        elravex = Elravex_.getInstance_(context)
        tracking = Tracking_.getInstance_(context)
    }

    override fun onResume() {
        super.onResume()
        // Registration makes the two @Subscribe methods live; events posted while the fragment is
        // paused do not reach it.
        bus.service.register(this)
        Analytics.notifyEnterForeground()
    }

    override fun onPause() {
        super.onPause()
        // Must mirror the register call in onResume, because greenrobot EventBus rejects
        // registering the same subscriber twice.
        bus.service.unregister(this)
        Analytics.notifyExitForeground()
    }

    /**
     * The flag goes into the bundle that onViewStateRestored later receives; the key must match
     * the one read there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(INSTANCE_HAS_REQUESTED, hasRequested)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Runs only for a non-null bundle; on a fresh start hasRequested keeps its current
            // value.
            hasRequested = it.getBoolean(INSTANCE_HAS_REQUESTED)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so overrides of requestError may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadBaseErrorEvent(baseErrorEvent: BaseErrorEvent) {
        requestError(baseErrorEvent)
    }

    /**
     * Same forwarding for market-idle events; marketStatusIdle does nothing unless a subclass
     * overrides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketStatusIdleEvent(event: MarketStatusIdleEvent) {
        marketStatusIdle(event)
    }

    /**
     * Hide and both show overloads act on the same morpheusDialog, so they must be called after
     * onCreate.
     */
    protected fun hideProgressDialog() {
        morpheusDialog.hideLoadingDialog()
    }

    protected fun showProgressDialog() {
        morpheusDialog.showLoadingDialog()
    }

    protected fun showProgressDialog(message: String) {
        morpheusDialog.showLoadingDialog(message)
    }

    /**
     * Empty default: a subclass that does not override it ignores error events from the bus.
     */
    protected open fun requestError(errorEvent: BaseErrorEvent) {
    }

    protected open fun marketStatusIdle(event: MarketStatusIdleEvent) {
    }

    /**
     * Uses the fragment's own startActivity, unlike the redirects below that go through the host
     * activity.
     */
    fun redirectToMatchesActivity() {
        startActivity(Intent(activity, MatchesActivity::class.java))
    }

    /**
     * Needs a HomeActivity host: a null activity makes it a no-op, and any other host type throws
     * ClassCastException at the nullable cast. The host is also passed as the argument.
     */
    protected fun redirectToEndGame() {
        (activity as HomeActivity?)?.redirectToEndGame(activity ?: throw NullPointerException())
    }

    /**
     * Same host rule as redirectToEndGame: HomeActivity, or nothing happens when detached.
     */
    protected fun redirectToMarketMaintenance() {
        (activity as HomeActivity?)?.redirectToMarketMaintenance()
    }

    protected fun redirectToUpdateRequired() {
        (activity as HomeActivity?)?.redirectToUpdateRequired()
    }

    /**
     * Opens the comparison through BaseActivity with null as the second argument; a detached
     * fragment skips the call.
     */
    protected fun redirectToClubsComparison(matchInfoVO: MatchInfoVO) {
        (activity as BaseActivity?)?.redirectToClubsComparison(matchInfoVO, null)
    }

    protected fun redirectToTeamDetails(teamVO: TeamVO) {
        (activity as BaseActivity?)?.redirectToTeamDetails(teamVO)
    }

    /**
     * The pattern shared by the parent-fragment redirects: given a parent fragment, the activity
     * overload that takes it is called, otherwise the plain overload; with no activity neither
     * runs.
     */
    protected fun redirectToNewLeagueStepOne(parentFragment: Fragment? = null) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToNewLeagueStepOne(parentFragment)
        } else {
            activity?.redirectToNewLeagueStepOne()
        }
    }

    protected fun redirectToNewLordeTia(parentFragment: Fragment? = null) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToNewLordeTia(parentFragment)
        } else {
            activity?.redirectToNewLordeTia()
        }
    }

    /**
     * parentFragment has a default but comes before requestCode, so a caller that skips it must
     * name the argument, as in redirectToNewHeadToHead(requestCode = 5).
     */
    protected fun redirectToNewHeadToHead(parentFragment: Fragment? = null, requestCode: Int) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToNewHeadToHead(parentFragment, requestCode)
        } else {
            activity?.redirectToNewHeadToHead(requestCode)
        }
    }

    protected fun redirectHeadToHeadDetails(parentFragment: Fragment? = null, id: Int, requestCode: Int) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToHeadToHeadDetails(parentFragment, id, requestCode)
        } else {
            activity?.redirectToHeadToHeadDetails(id, requestCode)
        }
    }

    /**
     * Unlike the other redirects, the no-parent branch calls the same activity overload with an
     * explicit null parent instead of a shorter overload.
     */
    protected fun redirectToHeadToHeadDetailsWithInvite(parentFragment: Fragment? = null, id: Int, requestCode: Int) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToHeadToHeadDetailsWithInvite(parentFragment, id, requestCode)
        } else {
            activity?.redirectToHeadToHeadDetailsWithInvite(null, id, requestCode)
        }
    }

    protected fun redirectToHeadToHeadChampions(parentFragment: Fragment? = null, id: Int, requestCode: Int) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToHeadToHeadChampions(parentFragment, id, requestCode)
        } else {
            activity?.redirectToHeadToHeadChampions(id, requestCode)
        }
    }

    /**
     * The invite list is this method's first parameter, but the activity overload takes the parent
     * first.
     */
    protected fun redirectToLeaguesInviteList(competitionInvitesList: List<CompetitionInviteVO>, parentFragment: Fragment? = null) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToLeaguesInviteList(parentFragment, competitionInvitesList)
        } else {
            activity?.redirectToLeaguesInviteList(competitionInvitesList)
        }
    }

    /**
     * No parent-fragment variant; the list is handed to the host as is.
     */
    protected fun redirectToLorveMexFinished(knockoutFinishedList: List<LeagueVO>) {
        val activity = activity as BaseActivity?
        activity?.redirectToLorveMexFinished(knockoutFinishedList)
    }

    protected fun redirectToLorveMex(slug: String?, parentFragment: Fragment? = null) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToLorveMex(parentFragment, slug)
        } else {
            activity?.redirectToLorveMex(slug)
        }
    }

    protected fun redirectToLordeTia(slug: String?, parentFragment: Fragment? = null) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToLordeTia(parentFragment, slug)
        } else {
            activity?.redirectToLordeTia(slug)
        }
    }

    protected fun redirectToSponsorLeague(slug: String?, parentFragment: Fragment? = null) {
        val activity = activity as BaseActivity?
        if (parentFragment != null) {
            activity?.redirectToSponsorLeague(parentFragment, slug)
        } else {
            activity?.redirectToSponsorLeague(slug)
        }
    }

    protected fun redirectToFinishedHeadToHeads() {
        val activity = activity as BaseActivity?
        activity?.redirectToFinishedHeadToHeads()
    }

    /**
     * The host activity shows the dialog; a detached fragment shows nothing.
     */
    protected fun showCompetitionLimitProDialog(actionListener: Morpheus.OnClickListener) {
        val activity = activity as BaseActivity?
        activity?.showCompetitionLimitProDialog(actionListener)
    }

    protected fun showCompetitionLimitFreeDialog(originId: String, view: View.OnClickListener) {
        val activity = activity as BaseActivity?
        activity?.showCompetitionLimitFreeDialog(originId, view)
    }

    /**
     * This text overload and the resource-id overload below both reach the host's showMessage.
     */
    protected fun showMessage(text: CharSequence) {
        val activity = activity as BaseActivity?
        activity?.showMessage(text)
    }

    protected fun showMessage(text: Int) {
        val activity = activity as BaseActivity?
        activity?.showMessage(text)
    }

    /**
     * Both overloads send straight through tracking, which onCreate sets; the second adds a label.
     */
    protected fun trackingEvent(@AnalyticsCategoryVO.Category category: String, @AnalyticsActionVO.Action action: String) {
        tracking.sendEvent(category, action)
    }

    protected fun trackingEvent(@AnalyticsCategoryVO.Category category: String, @AnalyticsActionVO.Action action: String, label: String) {
        tracking.sendEvent(category, action, label)
    }

    /**
     * This default ignores both arguments; each call sends the same fixed category, action and
     * label.
     */
    open fun onClickTooManyRequests(@BaseErrorEvent.Type errorType: Int, @BaseErrorEvent.Origin origin: Int) {
        trackingEvent("alertas", "estádio cheio", "generico")
    }

    /** The leagues limit dialog: its action button carries the tag that the listener's click tells apart. */
    protected fun showLimitDialog(tag: Int, message: String, listener: Morpheus.OnClickListener) {
        // Returns without showing anything when detached; the icon, title and button text are
        // fixed resources and only the message varies.
        val activity = activity ?: return
        DialogLoader.baseCancelable(activity, R.drawable.vector_warning,
                R.string.dialog_feedback_elravex_pro_leagues_limit_textview_title, message)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green,
                        R.string.dialog_feedback_elravex_pro_leagues_limit_pro_action_button)
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_button_cancel, listener)
                .addTag(R.id.custom_dialog_button_action, Morpheus.Tag(tag))
                .show()
    }

    /**
     * Routes to the host's error dialog; it is separate from the dialog-field overload below.
     */
    fun showErrorDialog(listener: Morpheus.OnClickListener, tag: String) {
        (activity as BaseActivity?)?.showErrorDialog(listener, tag)
    }

    /**
     * The older pages' error dialog, set by their X_ classes. Its retry and close controls call
     * onErrorRetry and onErrorClosed.
     */
    @JvmField
    var dialog: ErrorDialog? = null

    /**
     * Needs both the dialog field set and an attached context; if either is missing it returns
     * without showing.
     */
    fun showErrorDialog(message: String) {
        val errorDialog = dialog ?: return
        // The listener is set before show, so retry and close taps reach onErrorRetry and
        // onErrorClosed.
        errorDialog.listener(object : ErrorDialog.OnErrorListener {
            override fun onRetry() = onErrorRetry()

            override fun onClosed() = onErrorClosed()
        })
        errorDialog.show(context ?: return, message)
    }

    /**
     * Empty unless a subclass overrides it; the same holds for onErrorClosed.
     */
    open fun onErrorRetry() {
    }

    open fun onErrorClosed() {
    }

    /**
     * The older pages' handling of a request's error event; this version posts it to none of them.
     */
    protected open fun handleErrorAndShouldContinueToDefault(errorEvent: br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent) {
    }

    /**
     * The key shared by onSaveInstanceState and onViewStateRestored; changing it in only one place
     * would lose the flag.
     */
    companion object {
        private const val INSTANCE_HAS_REQUESTED = "INSTANCE_HAS_REQUESTED"
    }

}
