/*
 * Shows the user's finished competitions in a list, driven by a presenter that the fragment
 * attaches to itself and that calls back the show, hide and insert methods below. Loading starts
 * only when the fragment is both resumed and visible to the user, and the presenter is registered
 * only in that state. The last list, errorType and errorOrigin form shared state that fillData
 * uses to redraw the screen after a restore without a new request. Errors either redirect to the
 * update screen or replace every other view with the error view.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.presentation.presenter.FinishedCompetitionsPresenter
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity
import br.com.ralratro.cartolafc.presentation.ui.adapter.FinishedCompetitionsAdapter
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising
import com.selvoro.cartolafc.error.presenter.ErrorPresenter
import com.selvoro.cartolafc.error.view.DefaultErrorView
import com.selvoro.core.AdPageType
import com.selvoro.core.lazyUIUnsafe

class FinishedCompetitionsFragment : BaseFragment(), FinishedCompetitionsView {
    companion object {
        private const val INSTANCE_FINISHED_COMPETITIONS = "INSTANCE_FINISHED_COMPETITIONS"
        private const val REQUEST_CODE_HEAD_TO_HEAD_ = 7020
    }

    private val recyclerView: RecyclerView by bindView(R.id.fragment_competitions_recycler_view)
    private val progressBar: ProgressBar by bindView(R.id.fragment_competitions_progress)
    private val customViewError: CustomErrorView by bindView(R.id.fragment_competitions_error_view)
    private val customViewEmpty: CustomEmptyView by bindView(R.id.fragment_competitions_empty_view)
    private val advertisingView: CustomViewAdvertising by bindView(R.id.fragment_competitions_advertising)
    /**
     * Holds the inflated root so getView can return it and refresh can tell whether the view
     * exists yet.
     */
    private var contentView: View? = null
    private val presenter: FinishedCompetitionsPresenter by lazyUIUnsafe { FinishedCompetitionsPresenter() }
    private val finishedCompetitionsAdapter: FinishedCompetitionsAdapter by lazyUIUnsafe {
        FinishedCompetitionsAdapter()
    }

    /**
     * Last list received through insertAllItems; only this list is written to the saved-state
     * bundle.
     */
    private var finishedCompetitionsList: ArrayList<LeagueVO> = arrayListOf()
    /**
     * -1 means no pending error. Any other value makes fillData replay the error instead of
     * showing the list, and insertAllItems sets it back to -1.
     */
    private var errorType = -1
    /**
     * Kept together with errorType so fillData can rebuild a BaseErrorEvent with the same origin.
     */
    private var errorOrigin = Int.MIN_VALUE

    override fun getView() = contentView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentView = inflater.inflate(R.layout.fragment_competitions, container, false)

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here, after the layout exists, so presenter callbacks can touch the bound
        // views.
        presenter.attachView(this)

        setErrorPresenter()
    }

    /**
     * Null when the host is not HomeActivity, in which case setErrorPresenter installs nothing.
     */
    private fun getSnackbarContainer() = if (activity is HomeActivity) {
        (activity as HomeActivity).getSnackbarContainer()
    } else {
        null
    }

    private fun setErrorPresenter() {
        getSnackbarContainer()?.let {
            // Presenter errors show in the activity's snackbar container, anchored to the bottom
            // navigation.
            val defaultErrorView = DefaultErrorView.Builder()
                    .setContainer(it)
                    .setAnchor(R.id.bottom_navigation_view)
                    .build()

            val builder = ErrorPresenter.Builder().setErrorView(defaultErrorView).build()
            presenter.setErrorPresenter(builder)
        }
    }

    override fun onResume() {
        super.onResume()
        // A page that is not visible neither registers nor loads; setUserVisibleHint(true) does
        // both once it is shown.
        if (userVisibleHint) {
            presenter.register()
            makeRequest()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregisters on every pause, balancing the register in onResume or setUserVisibleHint.
        presenter.unregister()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(INSTANCE_FINISHED_COMPETITIONS, finishedCompetitionsList)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The bundle is null on first creation, so fillData only redraws restored state and does
        // not request anything.
        if (savedInstanceState != null) {
            finishedCompetitionsList = savedInstanceState
                    .getSerializable(INSTANCE_FINISHED_COMPETITIONS) as ArrayList<LeagueVO>

            fillData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hint changes that arrive before resume are ignored, because onResume checks the hint
        // itself.
        if (isResumed) {
            if (isVisibleToUser) {
                presenter.register()
                // Reloads on each showing, unlike makeRequest, which loads only once.
                presenter.recoverFinishedCompetitions()
            } else {
                presenter.unregister()
                // Hiding resets the page to the progress state, so the next showing starts as a
                // fresh load.
                hideRecyclerView()
                showProgress()
            }
        }
    }

    private fun makeRequest() {
        // hasRequested makes later onResume calls skip the request once data has been asked for.
        if (!hasRequested) {
            hasRequested = true
            presenter.recoverFinishedCompetitions()
        }
    }

    override fun setupRecyclerView() {
        finishedCompetitionsAdapter.listener = this
        finishedCompetitionsAdapter.onClickHeadToHead = { league ->
            redirectToHeadToHeadChampions(this, league, REQUEST_CODE_HEAD_TO_HEAD_)
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = finishedCompetitionsAdapter
    }

    override fun requestError(error: BaseErrorEvent) {
        // UPGRADE_REQUIRED: the app version must be updated
        if (error.origin == BaseErrorEvent.FINISHED_COMPETITIONS && error.errorType == BaseErrorEvent.UPGRADE_REQUIRED) {
            redirectToUpdateRequired()
        } else {
            errorType = error.errorType
            errorOrigin = error.origin
            buildCustomViewError(error.errorType)
            hideProgress()
            hideEmptyState()
            hideLoadingDialog()
            hideRecyclerView()
            hideAdvertising()
            showErrorView()
        }
    }

    override fun onClickTooManyRequests(errorType: Int, errorOrigin: Int) {
        super.onClickTooManyRequests(errorType, errorOrigin)
        // Ignores too-many-requests clicks for other origins; for this one it records the error
        // and retries the load.
        if (errorOrigin == BaseErrorEvent.FINISHED_COMPETITIONS) {
            this.errorType = errorType
            this.errorOrigin = errorOrigin
            presenter.recoverFinishedCompetitions()
        }
    }

    override fun onItemClick(v: View?, position: Int) {
        // The clicked view's id picks the action, and any other id does nothing. position indexes
        // finishedCompetitionsList, which holds the same items given to the adapter.
        when (v?.id) {
            R.id.view_holder_knockout_league_root -> {
                redirectToLorveMex(finishedCompetitionsList[position].slug)
            }
            R.id.button_redirect_finished_head_to_heads -> {
                redirectToFinishedHeadToHeads()
            }
        }
    }

    override fun insertAllItems(finishedCompetitionsList: List<LeagueVO>) {
        errorType = -1

        // The adapter is cleared first, so new data replaces the old rows instead of being
        // appended.
        this.finishedCompetitionsList = finishedCompetitionsList as ArrayList<LeagueVO>
        finishedCompetitionsAdapter.clear()
        finishedCompetitionsAdapter.addAll(finishedCompetitionsList)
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

    /**
     * Does nothing; visibility is handled by the separate show and hide methods.
     */
    override fun hideContentData() {
        // empty
    }

    override fun hideAdvertising() {
        advertisingView.visibility = View.GONE
    }

    override fun showAdIfUserIsFree() {
        // Non-pro users get the ad built, loaded and shown; for pro users the ad view keeps its
        // current visibility.
        if (!elravex.isPro) {
            advertisingView.build()
            advertisingView.loadAd(AdPageType.COMPETITIONS_HOME)
            advertisingView.visibility = View.VISIBLE
        }
    }

    override fun showContentData() {
        // empty
    }

    override fun refresh() {
        // A refresh before onCreateView has stored contentView is dropped.
        if (contentView != null) {
            presenter.refreshFinishedCompetitions()
        }
    }

    private fun buildCustomViewError(@BaseErrorEvent.Type errorType: Int) {
        customViewError
                .click(View.OnClickListener {
                    presenter.recoverFinishedCompetitions()
                })
                .type(errorType)
                .build()
    }

    /**
     * Example: errorType equal to TOO_MANY_REQUEST retries through onClickTooManyRequests; any
     * other value except -1 redraws the error through requestError. With -1, an empty list shows
     * the empty state and an ad, and a non-empty list shows the rows with the ad hidden.
     */
    private fun fillData() {
        if (errorType != -1) {
            if (errorType == BaseErrorEvent.TOO_MANY_REQUEST) {
                onClickTooManyRequests(errorType, errorOrigin)
            } else {
                requestError(BaseErrorEvent(errorType, errorOrigin))
            }
        } else {
            if (finishedCompetitionsList.isEmpty()) {
                hideLoadingDialog()
                hideErrorView()
                hideProgress()
                hideRecyclerView()
                showEmptyState()
                showAdIfUserIsFree()
            } else {
                // Refills the adapter from the restored list, which also resets errorType to -1.
                insertAllItems(finishedCompetitionsList)
                hideErrorView()
                hideEmptyState()
                hideProgress()
                showRecyclerView()
                hideAdvertising()
            }
        }
    }
}
