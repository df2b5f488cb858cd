package br.com.ralratro.cartolafc.presentation.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.NavigatorImpl
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.DialogLoader
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.presentation.presenter.CompetitionInvitePresenter
import br.com.ralratro.cartolafc.presentation.ui.adapter.CompetitionInviteAdapter
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView
import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar
import com.selvoro.cartolafc.dialog.league.limit.FreeLeaguesLimitDialog
import com.selvoro.cartolafc.dialog.league.limit.ProLeaguesLimitDialog
import com.selvoro.cartolafc.entities.CompetitionType
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker

class CompetitionInviteActivity : BaseActivity(),
    CompetitionInviteView,
    RecyclerViewWrapper.OnItemClickListener {
    private lateinit var competitionInvitesList: ArrayList<CompetitionInviteVO>

    private val toolbar by bindView<CustomViewToolbar>(R.id.activity_competition_invite_toolbar)
    private val recyclerView by bindView<RecyclerView>(R.id.activity_competition_invite_recycler_view)
    private val emptyStateView by bindView<CustomEmptyView>(R.id.activity_competition_invite_custom_view_empty)

    /**
     * Holds Int.MIN_VALUE until the first item click. It indexes competitionInvitesList directly,
     * so that list and the adapter must keep the same order.
     */
    private var positionClicked: Int = Int.MIN_VALUE

    private val presenter = CompetitionInvitePresenter()
    private val competitionInviteAdapter = CompetitionInviteAdapter()

    private val tracker = Tracker.Factory.make()
    private val analytics = TouchPointProAnalyticsController(tracker)

    override fun layoutResId(): Int = R.layout.activity_competition_invite

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun showErrorView() {
    }

    override fun hideErrorView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent must carry a serializable ArrayList of CompetitionInviteVO under
        // "extra_invites". A missing extra makes the non-null cast throw.
        this.competitionInvitesList =
            intent.getSerializableExtra("extra_invites") as ArrayList<CompetitionInviteVO>

        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with onPause, so presenter events are only handled while this
        // screen is in the foreground.
        presenter.register()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
    }

    override fun onDestroy() {
        // Detaching the adapter drops the RecyclerView's link to it. The adapter holds this
        // activity as its click listener.
        recyclerView.adapter = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving both the list and the position keeps positionClicked pointing at the same invite
        // after recreation.
        outState.putSerializable(INSTANCE_COMPETITION_INVITES, competitionInvitesList)
        outState.putInt(INSTANCE_POSITION, positionClicked)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // The saved list replaces the one read from the intent, and fillData rebuilds the toolbar,
        // list and empty state from it.
        savedInstanceState?.let { stateNotNull ->
            competitionInvitesList =
                stateNotNull.getSerializable(INSTANCE_COMPETITION_INVITES) as ArrayList<CompetitionInviteVO>
            positionClicked = stateNotNull.getInt(INSTANCE_POSITION)
            fillData()
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * The tapped position is stored before branching so later dialog, error and retry callbacks
     * can look the same invite up in competitionInvitesList by index.
     */
    override fun onItemClick(view: View?, position: Int) {
        val vo = competitionInviteAdapter.get(position)
        positionClicked = position

        when (view?.id) {
            R.id.button_accept -> {
                when (vo.competitionType) {
                    CompetitionType.CLASSIC_LEAGUE, CompetitionType.KNOCKOUT_LEAGUE -> presenter.acceptLeagueInvitation(
                        vo,
                        competitionInvitesList
                    )
                    CompetitionType.HEAD_TO_HEAD -> {
                        // "== true" sends a null isOpponent down the same path as false.
                        if (vo.isOpponent == true) {
                            // The result comes back through onActivityResult, which switches on
                            // resultCode only and never checks requestCode.
                            redirectToHeadToHeadInviteOpponentPair(vo.competitionId, vo.inviteId, REQUEST_CODE_INVITE)
                        } else {
                            presenter.acceptHeadToHeadInvitation(vo, competitionInvitesList)
                        }
                    }
                }
            }

            R.id.button_decline -> {
                when (vo.competitionType) {
                    CompetitionType.CLASSIC_LEAGUE, CompetitionType.KNOCKOUT_LEAGUE -> presenter.declineLeagueInvitation(
                        vo,
                        competitionInvitesList
                    )
                    CompetitionType.HEAD_TO_HEAD -> {
                        // Head-to-head declines ask for confirmation first; league declines go
                        // straight to the presenter.
                        showChickenOutDialog(object : Morpheus.OnClickListener {
                            override fun onClickDialog(dialog: Morpheus, view: View) {
                                DialogLoader.hideDialog(dialog, true)

                                // Reads the field when the dialog button is pressed, not when the
                                // dialog was built, so it uses the most recent clicked position.
                                positionClicked.let { positionNotNull ->
                                    val voClicked = competitionInviteAdapter.get(positionNotNull)
                                    presenter.declineHeadToHeadInvitation(
                                        voClicked,
                                        competitionInvitesList
                                    )
                                }
                            }
                        })
                    }
                }
            }

            // Tapping the row body only opens details for head-to-head invites; other types ignore
            // the tap.
            R.id.custom_view_invite_content_root -> {
                if (vo.competitionType == CompetitionType.HEAD_TO_HEAD)
                    redirectToHeadToHeadDetailsWithInvite(
                        null,
                        vo.competitionId,
                        REQUEST_CODE_INVITE
                    )
            }
        }
    }

    override fun showEmptyState() {
        emptyStateView.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        emptyStateView.visibility = View.GONE
    }

    override fun showRecyclerView() {
        recyclerView.visibility = View.VISIBLE
    }

    override fun hideRecyclerView() {
        recyclerView.visibility = View.GONE
    }

    override fun insertAllItems(list: ArrayList<CompetitionInviteVO>) {
        // The field is swapped to the new list so later index lookups match what the adapter
        // shows.
        this.competitionInvitesList = list
        competitionInviteAdapter.clear()
        competitionInviteAdapter.addAll(list)
    }

    override fun showContentData() {
        showRecyclerView()
    }

    override fun hideContentData() {
        hideRecyclerView()
    }

    override fun onClickDialog(dialog: Morpheus, view: View) {
        DialogLoader.hideDialog(dialog, true)

        // Buttons without a tag only dismiss the dialog. A tag that is not an Int makes the cast
        // throw.
        view.tag?.let { tagNotNull ->
            val vo = competitionInvitesList[positionClicked]

            when (tagNotNull as Int) {
                COMPETITION_ACCEPT_INVITE_TAG -> {
                    when (vo.competitionType) {
                        CompetitionType.CLASSIC_LEAGUE, CompetitionType.KNOCKOUT_LEAGUE -> presenter.acceptLeagueInvitation(
                            vo,
                            competitionInvitesList
                        )
                        CompetitionType.HEAD_TO_HEAD -> {
                            if (vo.isOpponent == true) {
                                redirectToHeadToHeadInviteOpponentPair(vo.competitionId, vo.inviteId, REQUEST_CODE_INVITE)
                            } else {
                                presenter.acceptHeadToHeadInvitation(vo, competitionInvitesList)
                            }
                        }
                    }
                }
                COMPETITION_DECLINE_INVITE_TAG -> {
                    when (vo.competitionType) {
                        CompetitionType.CLASSIC_LEAGUE, CompetitionType.KNOCKOUT_LEAGUE -> presenter.declineLeagueInvitation(
                            vo,
                            competitionInvitesList
                        )
                        CompetitionType.HEAD_TO_HEAD -> {
                            presenter.declineHeadToHeadInvitation(
                                vo,
                                competitionInvitesList
                            )
                        }
                    }
                }
                // The limit dialog's button just leaves the screen, so the caller gets the same
                // result code as a normal back.
                COMPETITION_ACCEPT_INVITE_LIMIT_TAG -> onBackPressed()
            }
        }
    }

    override fun requestError(errorEvent: BaseErrorEvent) {
        hideLoadingDialog()

        if (errorEvent.errorType == BaseErrorEvent.NETWORKING)
            showErrorDialog(getErrorTagByOrigin(errorEvent.origin), this)
        else {
            when (errorEvent.origin) {
                // Accept invite origins
                BaseErrorEvent.HEAD_TO_HEAD_INVITE_ACCEPT_INVITE,
                BaseErrorEvent.LEAGUES_INVITE_ACCEPT_INVITE -> {
                    // CONFLICT: competitions limit reached
                    if (errorEvent.errorType == BaseErrorEvent.CONFLICT) {
                        if (elravex.isPro)
                            showProCompetitionsLimitDialog()
                        else {
                            // Free users get an upsell chosen by the type of the invite that hit
                            // the limit.
                            val vo = competitionInvitesList[positionClicked]
                            showFreeCompetitionsLimitDialog(vo)
                        }
                    } else
                        showErrorDialog(COMPETITION_ACCEPT_INVITE_TAG, this)
                }
                // Decline invite origins
                BaseErrorEvent.LEAGUES_INVITE_DECLINE_INVITE,
                BaseErrorEvent.HEAD_TO_HEAD_INVITE_DECLINE_INVITE -> showErrorDialog(
                    COMPETITION_DECLINE_INVITE_TAG,
                    this
                )
                else -> showErrorDialog(COMPETITION_DECLINE_INVITE_TAG, this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            5238 -> onBackPressed()
            7645 -> {
                val competitionID = data?.getIntExtra(
                    "EXTRA_COMPETITION_ID", Int.MIN_VALUE
                )
                // Int.MIN_VALUE is the default, so a missing extra leaves the list untouched.
                if (competitionID == Int.MIN_VALUE) return

                // singleOrNull gives null for zero or for several matches, so nothing is removed
                // unless exactly one invite has that competition ID.
                competitionInvitesList.singleOrNull { it.competitionId == competitionID }
                    ?.let { itemToRemove -> competitionInvitesList.remove(itemToRemove) }

                // Rebuilds the adapter from the pruned list. Visibility only changes when the list
                // becomes empty.
                insertAllItems(competitionInvitesList)
                if (competitionInvitesList.isEmpty()) {
                    hideContentData()
                    showEmptyState()
                }
            }
        }
    }

    override fun setupToolbar() {
        toolbar.clickRightListener = View.OnClickListener { onBackPressed() }
        toolbar.contentDescriptionDrawableRight = getString(R.string.close)
        toolbar.applyState()
    }

    override fun setupRecyclerView() {
        competitionInviteAdapter.setListener(this)
        // Adds on top of whatever the adapter already holds, without clearing it first.
        competitionInviteAdapter.addAll(competitionInvitesList)
        recyclerView.adapter = competitionInviteAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
    }

    override fun onBackPressed() {
        // Set before super so the result is already in place when the activity finishes. Every
        // back path, including the toolbar close and the dialog listeners, reports 5949.
        setResult(5949)
        super.onBackPressed()
    }

    override fun onClickTooManyRequests(errorType: Int, origin: Int) {
        super.onClickTooManyRequests(errorType, origin)

        val vo = competitionInvitesList[positionClicked]

        when (origin) {
            COMPETITION_ACCEPT_INVITE_TAG -> {
                when (vo.competitionType) {
                    CompetitionType.CLASSIC_LEAGUE, CompetitionType.KNOCKOUT_LEAGUE -> presenter.acceptLeagueInvitation(
                        vo,
                        competitionInvitesList
                    )
                    CompetitionType.HEAD_TO_HEAD -> {
                        if (vo.isOpponent == true) {
                            redirectToHeadToHeadInviteOpponentPair(vo.competitionId, vo.inviteId, REQUEST_CODE_INVITE)
                        } else {
                            presenter.acceptHeadToHeadInvitation(vo, competitionInvitesList)
                        }
                    }
                }
            }
            COMPETITION_DECLINE_INVITE_TAG -> {
                when (vo.competitionType) {
                    CompetitionType.CLASSIC_LEAGUE, CompetitionType.KNOCKOUT_LEAGUE -> presenter.declineLeagueInvitation(
                        vo,
                        competitionInvitesList
                    )
                    CompetitionType.HEAD_TO_HEAD -> {
                        presenter.declineHeadToHeadInvitation(
                            vo,
                            competitionInvitesList
                        )
                    }
                }
            }
        }
    }

    private fun showProCompetitionsLimitDialog() {
        ProLeaguesLimitDialog(this).setListener {
            onBackPressed()
        }.show()
    }

    private fun showFreeCompetitionsLimitDialog(invite: CompetitionInviteVO) {
        FreeLeaguesLimitDialog(this).setListener {
            when (invite.competitionType) {
                CompetitionType.CLASSIC_LEAGUE -> lordeTiaBecomePro()
                CompetitionType.KNOCKOUT_LEAGUE -> lorveMexBecomePro()
                CompetitionType.HEAD_TO_HEAD -> challengeBecomePro(invite)
            }
        }.show()
    }

    private fun challengeBecomePro(invite: CompetitionInviteVO) {
        // Opponent and pair invites send different analytics events and pass different origin
        // strings to the upgrade flow.
        if (invite.isOpponent == true) {
            analytics.sendChallengeOpponentInviteAcceptAttempt()
            NavigatorImpl.becomePro(this, "1110")
        } else {
            analytics.sendChallengePairInviteAcceptAttempt()
            NavigatorImpl.becomePro(this, "1108")
        }
    }

    private fun lorveMexBecomePro() {
        analytics.sendLorveMexInviteAcceptAttempt()
        NavigatorImpl.becomePro(this, "1429")
    }

    private fun lordeTiaBecomePro() {
        analytics.sendLordeTiaInviteAcceptAttempt()
        NavigatorImpl.becomePro(this, "827")
    }

    private fun getErrorTagByOrigin(errorOrigin: Int): Int {
        // Only the two accept origins map to the accept tag; every other origin is treated as a
        // decline.
        return when (errorOrigin) {
            // Accept invite origins
            BaseErrorEvent.LEAGUES_INVITE_ACCEPT_INVITE,
            BaseErrorEvent.HEAD_TO_HEAD_INVITE_ACCEPT_INVITE -> COMPETITION_ACCEPT_INVITE_TAG
            else -> COMPETITION_DECLINE_INVITE_TAG
        }
    }

    private fun fillData() {
        setupToolbar()
        setupRecyclerView()

        if (competitionInvitesList.isEmpty()) {
            hideContentData()
            showEmptyState()
        }
    }

    companion object {
        private const val INSTANCE_COMPETITION_INVITES = "INSTANCE_COMPETITION_INVITES"
        private const val INSTANCE_POSITION = "INSTANCE_POSITION"

        /**
         * These tags tell which action a dialog button or a too-many-requests retry refers to.
         */
        private const val COMPETITION_ACCEPT_INVITE_TAG = 1115
        private const val COMPETITION_DECLINE_INVITE_TAG = 1116
        private const val COMPETITION_ACCEPT_INVITE_LIMIT_TAG = 1119

        /**
         * Passed on every head-to-head redirect from this screen.
         */
        private const val REQUEST_CODE_INVITE = 2132
    }
}
