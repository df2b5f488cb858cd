package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.DialogLoader
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.presentation.presenter.LeagueMarketPresenter
import br.com.ralratro.cartolafc.presentation.ui.adapter.LeagueMarketAdapter
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView

import com.brunovieira.morpheus.Morpheus

class LeagueMarketFragment : BaseFragment(), BaseLeagueFragment, LeagueMarketView {

    private val recyclerView: RecyclerView by bindView(R.id.fragment_league_market_recycler_view)
    private val progressBar: ContentLoadingProgressBar by bindView(R.id.fragment_league_market_progress)
    private val customViewError: CustomErrorView by bindView(R.id.fragment_league_market_error_view)

    private var contentView: View? = null
    private val presenter = LeagueMarketPresenter()
    private val leagueMarketAdapter = LeagueMarketAdapter()

    private var leagueItemList = arrayListOf<LeagueItemVO>()

    private var positionClicked: Int = Int.MIN_VALUE
    private var errorType: Int = -1
    private var errorOrigin: Int = Int.MIN_VALUE

    override fun getView(): View? = contentView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.contentView = inflater.inflate(R.layout.fragment_league_market, container, false)
        return this.contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList(LIST_INTANCE_STATE, leagueItemList)
        outState.putInt(POSITION_INTANCE_STATE, positionClicked)
        outState.putInt(ERROR_TYPE_INTANCE_STATE, errorType)
        outState.putInt(ERROR_ORIGIN_INTANCE_STATE, errorOrigin)

        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            leagueItemList = savedInstanceState.getParcelableArrayList(LIST_INTANCE_STATE)
            positionClicked = savedInstanceState.getInt(POSITION_INTANCE_STATE)
            errorType = savedInstanceState.getInt(ERROR_TYPE_INTANCE_STATE)
            errorOrigin = savedInstanceState.getInt(ERROR_ORIGIN_INTANCE_STATE)

            fillData()
        }
    }

    override fun onResume() {
        super.onResume()

        if (userVisibleHint) {
            presenter.register()
            makeRequest()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isResumed) {
            if (isVisibleToUser) {
                presenter.register()
                presenter.recoverLeagueMarketList()
            } else {
                presenter.unregister()
                hideContentData()
                showProgress()
            }
        }
    }

    private fun makeRequest() {
        if (!hasRequested) {
            hasRequested = true
            presenter.recoverLeagueMarketList()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
    }

    override fun requestError(errorEvent: BaseErrorEvent) {
        when (errorEvent.origin) {
            10270 -> {
                errorType = errorEvent.errorType
                errorOrigin = errorEvent.origin
                hideProgress()
                hideContentData()
                showErrorView()

                customViewError.click(this).type(errorType).build()
            }
            10271 -> {
                errorType = errorEvent.errorType
                errorOrigin = errorEvent.origin
                hideLoadingDialog()

                val league = leagueItemList[positionClicked]

                val isAbleToAccept: Boolean = if (league.isKnockout) {
                    !elravex.checkIfLorveMexIsOnLimit()
                } else {
                    !elravex.checkIfLordeTiaIsOnLimit()
                }

                // Below the league limit the request can be retried; otherwise the limit dialog is shown
                if (isAbleToAccept) {
                    showErrorDialog(this, ACCEPT_TAG)
                } else {
                    val editDialogMessage: String = if (elravex.isPro) {
                        getString(R.string.dialog_feedback_elravex_pro_leagues_limit_pro_textview_subtitle)
                    } else {
                        getString(R.string.dialog_feedback_elravex_pro_leagues_limit_free_textview_subtitle)
                    }
                    showLimitDialog(LEAGUE_LIMIT_ACCEPT, editDialogMessage, this)
                }
            }
            10272 -> {
                errorType = errorEvent.errorType
                errorOrigin = errorEvent.origin
                hideLoadingDialog()

                showErrorDialog(this, DECLINE_TAG)
            }
            10273 -> {
                errorType = errorEvent.errorType
                errorOrigin = errorEvent.origin
                hideLoadingDialog()

                showErrorDialog(this, PARTICIPATE_TAG)
            }
            10274 -> {
                errorType = errorEvent.errorType
                errorOrigin = errorEvent.origin
                hideLoadingDialog()

                showErrorDialog(this, REQUEST_TAG)
            }
        }
    }

    override fun setupRecyclerView() {
        leagueMarketAdapter.setListener(this)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = leagueMarketAdapter
    }

    override fun setupGenericError() {
        errorType = BaseErrorEvent.GENERIC
        customViewError.click(this).type(errorType).build()
    }

    override fun showContentData() {
        recyclerView.visibility = View.VISIBLE
    }

    override fun hideContentData() {
        recyclerView.visibility = View.GONE
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun hideLoadingDialog() {
        super.hideProgressDialog()
    }

    override fun showLoadingDialog() {
        super.showProgressDialog()
    }

    override fun showRecyclerView() {
        recyclerView.visibility = View.VISIBLE
    }

    override fun hideRecyclerView() {
        recyclerView.visibility = View.GONE
    }

    override fun showErrorView() {
        customViewError.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        customViewError.visibility = View.GONE
    }

    override fun insertAllItems(list: List<LeagueItemVO>) {
        leagueItemList = list as ArrayList<LeagueItemVO>

        val adapter = leagueMarketAdapter
        adapter.clear()
        adapter.addAll(list)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.custom_view_error_button_retry -> presenter.recoverLeagueMarketList()
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onClickTooManyRequests(errorType: Int, origin: Int) {
        super.onClickTooManyRequests(errorType, origin)

        when (origin) {
            10270 -> presenter.recoverLeagueMarketList()
            10271 -> presenter.acceptInvitation(leagueItemList[positionClicked].messageId)
            10272 -> presenter.declineInvitation(leagueItemList[positionClicked].messageId)
            10273 -> presenter.participate(leagueItemList[positionClicked].slug)
            10274 -> presenter.requestInvite(leagueItemList[positionClicked].slug)
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        positionClicked = position

        val league = leagueMarketAdapter[position]

        when (view?.id) {
            R.id.view_holder_league_item_content_root -> {
                redirectTo(league)
            }
            R.id.view_holder_league_item_button_accept -> {
                presenter.acceptInvitation(league.messageId)
            }
            R.id.view_holder_league_item_button_decline -> {
                presenter.declineInvitation(league.messageId)
            }
            R.id.view_holder_league_item_button_action -> {
                manageClickOnButton(league)
            }
        }
    }

    override fun onClickDialog(dialog: Morpheus, view: View) {
        DialogLoader.hideDialog(dialog, true)

        if (view.id == R.id.custom_dialog_button_action) {
            when (view.tag) {
                ACCEPT_TAG -> presenter.acceptInvitation(leagueItemList[positionClicked].messageId)
                DECLINE_TAG -> presenter.declineInvitation(leagueItemList[positionClicked].messageId)
                LEAGUE_LIMIT_ACCEPT -> (parentFragment as? LeaguesHomeFragment)?.selectMyLeaguesTab()
                PARTICIPATE_TAG -> presenter.participate(leagueItemList[positionClicked].slug)
                REQUEST_TAG -> presenter.requestInvite(leagueItemList[positionClicked].slug)
            }
        }
    }

    override fun hideEmptyState() {
        // Do nothing
    }

    override fun showEmptyState() {
        // Do nothing
    }

    override fun refresh() {
        hasRequested = false
    }

    private fun redirectTo(league: LeagueItemVO){
        val slug = league.slug
        if (league.isSponsored) {
            redirectToSponsorLeague(slug)
        } else {
            if (league.isKnockout) {
                redirectToLorveMex(slug)
            } else {
                redirectToLordeTia(slug)
            }
        }
    }

    private fun manageClickOnButton(leagueClicked: LeagueItemVO){
        when (leagueClicked.state) {
            2020 -> presenter.participate(leagueClicked.slug)
            3030 -> presenter.requestInvite(leagueClicked.slug)
            else -> redirectTo(leagueClicked)
        }
    }

    private fun fillData() {
        if (errorType != -1) {
            when (errorType) {
                BaseErrorEvent.TOO_MANY_REQUEST -> onClickTooManyRequests(errorType, errorOrigin)
                else -> requestError(BaseErrorEvent(errorType, errorOrigin))
            }
        } else {
            insertAllItems(leagueItemList)

            hideErrorView()
            hideProgress()
            showContentData()
        }
    }

    companion object {

        private const val LIST_INTANCE_STATE = "LIST_INTANCE_STATE"
        private const val POSITION_INTANCE_STATE = "POSITION_INTANCE_STATE"
        private const val ERROR_TYPE_INTANCE_STATE = "ERROR_TYPE_INTANCE_STATE"
        private const val ERROR_ORIGIN_INTANCE_STATE = "ERROR_ORIGIN_INTANCE_STATE"

        private const val LEAGUE_LIMIT_ACCEPT = 9083

        private const val ACCEPT_TAG = "ACCEPT_TAG"
        private const val DECLINE_TAG = "DECLINE_TAG"
        private const val PARTICIPATE_TAG = "PARTICIPATE_TAG"
        private const val REQUEST_TAG = "REQUEST_TAG"

        @JvmStatic
        fun newInstance(deepLinkTarget: Int, deepLinkQuery: ArrayList<String>?) = LeagueMarketFragment()
    }
}
