/*
 * Shows the partial standings of one head-to-head competition. The id comes from the route path,
 * the view model loads that match, and the observed data fills the header, each squad's two
 * participant cards, squad totals, the current-round score and a history list. onCreate sets up
 * the toolbar, the details toggle and the list first, then starts a coroutine that checks the
 * logged team for ads, requests the partials and observes them. The details toggle state lives in
 * the view model's detailsVisible: the click handler reads it and its observer redraws the label
 * and the visibility of the text.
 */
package com.selvoro.cartolafc.competition.ui

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.arch.lifecycle.Observer
import android.view.View
import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.view.HeadToHeadHistoryAdapter
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadPartialsViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.coreview.view.CustomTextColorView
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.cartolafc.extensions.setValidPoints
import com.selvoro.core.AdPageType
import com.selvoro.core.DateTime
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.HeadToHeadHistoryEntity
import com.selvoro.domain.SquadEntity
import com.selvoro.domain.TeamInfoEntity
import kotlinx.android.synthetic.main.activity_head_to_head_partials.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HeadToHeadPartialsActivity : BaseActivity() {

    override val baseViewModel: HeadToHeadPartialsViewModel by viewModel()

    /**
     * Computed on first access, which happens inside the launched block. With no path, a default
     * RouteDetails is used, so the request goes out with that default id instead of failing.
     */
    internal val routeDetails by lazyUIUnsafe {
        path?.let {
            CompetitionsRoute.extractRouteDetails(it)
        } ?: CompetitionsRoute.RouteDetails()
    }

    /**
     * One adapter instance serves the activity; insertAllItems replaces its contents on each
     * emission.
     */
    private val historyAdapter = HeadToHeadHistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_head_to_head_partials)

        // These setups run before any data is requested, so the views, click listener and adapter
        // exist when the observer first fires.
        setupToolbar()
        setupDetails()
        setupRecyclerView()

		launch {
            // component1() may be null, and then no ad check runs; otherwise showAdIfUserIsFree
            // decides on the team's pro flag.
            baseViewModel.getLoggedTeam().observeOnce { result ->
                result.component1()?.let { showAdIfUserIsFree(it) }
            }

			// The request is made first and the LiveData is observed right after, so the loaded
			// value reaches the block below.
			baseViewModel.getHeadToHeadPartialsById(routeDetails.id)
            baseViewModel.headToHeadPartialsLiveData.observe(this@HeadToHeadPartialsActivity, Observer {
                // A null value skips all binding, and showEmptyPoints puts the placeholder in the
                // four participant point fields.
                it?.run {
                    headToHeadDetails.apply {
                        competition_name.text = title
                        competition_description.text = description

                        val ruleDescription = getString(
                            when (rule) {
                                // Only rule values 3 and 4 have a duration text; any other rule
                                // gets the empty-traces placeholder.
                                3 -> R.string.one_round_duration
                                4 -> R.string.three_round_duration
                                else -> R.string.empty_traces
                            }
                        )
                        val durationDescription = getString(R.string.duration_description, ruleDescription)

                        // createDate is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and shown as
                        // day/month/year only, dropping the time.
                        val createdDate = createDate.let { date ->
                            DateTime.format(date, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                        }
                        val createdDescription = getString(R.string.created, createdDate)

                        // Both the created and the duration sentences go into one formatted string
                        // in the additional information field.
                        competition_additional_information.text = getString(R.string.additional_information, createdDescription, durationDescription)

                        // Setting partner participants info like points and profile information
                        partnerSquad.participantList?.forEach {
                            // A participant whose teamId matches leaderTeamId is bound to the
                            // leader views. Every other participant writes into the same friend
                            // views, so the last non-leader in the list is the one shown.
                            val profileViewId =
                                if (it.teamId == partnerSquad.leaderTeamId)
                                    R.id.leader_profile
                                else
                                    R.id.friend_profile

                            val pointsTextViewId =
                                if (it.teamId == partnerSquad.leaderTeamId)
                                    R.id.leader_points
                                else
                                    R.id.friend_points

                            val profileView = findViewById<CustomViewProfile>(profileViewId)
                            val pointsTextView = findViewById<AppCompatTextView>(pointsTextViewId)

                            it.teamInfo.run {
                                setupProfileInfo(profileView, name, playerName, shieldPicture, profilePicture)
                                pointsTextView.setValidPoints(points)
                            }
                        }

                        // Setting opponent participants info like points and profile information
                        opponentSquad.participantList?.forEach {
                            // Same leader and non-leader split as the partner squad, but the
                            // opponent's non-leader points go to the opponent_points field.
                            val profileViewId =
                                if (it.teamId == opponentSquad.leaderTeamId)
                                    R.id.opponent_leader_profile
                                else
                                    R.id.opponent_friend_profile

                            val pointsTextViewId =
                                if (it.teamId == opponentSquad.leaderTeamId)
                                    R.id.opponent_leader_points
                                else
                                    R.id.opponent_points

                            val profileView = findViewById<CustomViewProfile>(profileViewId)
                            val pointsTextView = findViewById<AppCompatTextView>(pointsTextViewId)

                            it.teamInfo.run {
                                setupProfileInfo(profileView, name, playerName, shieldPicture, profilePicture)
                                pointsTextView.setValidPoints(points)
                            }
                        }

                        // Setting Round and total information
                        val currentRoundValue = it.headToHeadCurrentRound?.toString() ?: getString(R.string.empty_traces)
                        // With no current round, the placeholder is shown in place of the number.
                        // For example, round 3 with totalRounds 5 fills the "3" and "5" slots of
                        // current_round_from_total.
                        current_round.text = getString(R.string.current_round_from_total, currentRoundValue, totalRounds)

                        // Setting total points of the squad
                        setupSquadPoints(leader_squad_points, partnerSquad)
                        // Each squad total comes from calculateSquadPoints, or the placeholder
                        // when that returns null.
                        setupSquadPoints(opponent_squad_points, opponentSquad)

                        // Setting squad score by the current round
                        val roundResult = it.headToHeadDetails.historyList.firstOrNull()
                        // The first history entry is read as the current round's score. An empty
                        // history list shows 0 for both squads.
                        leader_squad_score.text = (roundResult?.partnerSquadScore ?: 0).toString()
                        opponent_squad_score.text = (roundResult?.opponentSquadScore ?: 0).toString()

                        // Highlighting the round winner, when it should be shown
                        if (it.shouldShowRoundWinner) {
                            // Only runs when shouldShowRoundWinner is set. Otherwise the profiles
                            // keep their current alpha and background.
                            setupRoundWinner(partnerSquad.id, opponentSquad.id, it.headToHeadDetails.winnerSquadId)
                        }

                        // Add all history confrontation items by rounds
                        insertAllItems(it.headToHeadDetails.historyList, it.headToHeadDetails.totalRounds)
                    }
                } ?: showEmptyPoints()
            })
		}

        // The description is hidden when its text is empty, even while details are expanded, so no
        // blank row appears.
        baseViewModel.detailsVisible.observe(this, Observer {
            if (it == true) {
                details.text = getString(R.string.hide_details)
                competition_description.visibility = if (competition_description.text.isEmpty()) View.GONE else View.VISIBLE
                competition_additional_information.visibility = View.VISIBLE
            } else {
                details.text = getString(R.string.show_details)
                competition_description.visibility = View.GONE
                competition_additional_information.visibility = View.GONE
            }
        })

        // All four point fields are made visible after setup, whatever the data later holds.
        leader_points.visibility = View.VISIBLE
        friend_points.visibility = View.VISIBLE
        opponent_leader_points.visibility = View.VISIBLE
        opponent_points.visibility = View.VISIBLE
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupDetails() {
        details.setOnClickListener {
            // A null value counts as hidden, so the first tap shows the details.
            if (baseViewModel.detailsVisible.value == true) {
                baseViewModel.hideDetails()
            } else {
                baseViewModel.showDetails()
            }
        }
    }

    private fun setupRecyclerView() {
        with(recycler_view) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
    }

    /**
     * The list and the round count are both set before notifyDataSetChanged, so the rebind sees
     * both. The whole history group is hidden when the list is empty.
     */
    internal fun insertAllItems(headToHeadHistoryList: List<HeadToHeadHistoryEntity>, totalRounds: Int) {
        historyAdapter.setHistoryList(headToHeadHistoryList)
        historyAdapter.setTotalRounds(totalRounds)
        historyAdapter.notifyDataSetChanged()
        history_group.visibility =
            if (headToHeadHistoryList.isEmpty())
                View.GONE
            else
                View.VISIBLE
    }

    /**
     * The four values are passed through setters, and build() is called after them.
     */
    internal fun setupProfileInfo(profileView: CustomViewProfile, profileTitle: String, profileDescription: String, shieldUrl: String, photoUrl: String) {
        with (profileView) {
            setTitle(profileTitle)
            setDescription(profileDescription)
            setShield(shieldUrl)
            setPhoto(photoUrl)
            build()
        }
    }

    internal fun showEmptyPoints() {
        val emptyPointsValue = getString(R.string.empty_traces)
        leader_points.text = emptyPointsValue
        friend_points.text = emptyPointsValue
        opponent_leader_points.text = emptyPointsValue
        opponent_points.text = emptyPointsValue
    }

    internal fun setupSquadPoints(squadPointsTextView: CustomTextColorView, squadEntity: SquadEntity) {
        // A non-null total is converted to Double and formatted with points_format. A null total
        // falls back to the placeholder string resource.
        squadEntity.calculateSquadPoints()?.let {
            val pointsFormat = getString(R.string.points_format)
            squadPointsTextView.setValue(it.toDouble(), pointsFormat)
        } ?: run {
            squadPointsTextView.setDefaultValue(R.string.empty_traces)
        }
    }

    /**
     * winnerSquadId is compared to the partner id first, then to the opponent id. A null or
     * unmatched id changes nothing, and if both squad ids were equal, the partner branch would
     * win.
     */
    internal fun setupRoundWinner(partnerSquadId: Int, opponentSquadId: Int, winnerSquadId: Int?) {
        when (winnerSquadId) {
            partnerSquadId -> {
                // Setup partner squad as winner
                setRoundWinner(leader_profile, leader_points)
                setRoundWinner(friend_profile, friend_points)
                leader_squad_points.alpha = 1.0f
                setRoundLooser(opponent_leader_profile, opponent_leader_points)
                setRoundLooser(opponent_friend_profile, opponent_points)
                // The losing squad's total is dimmed to 0.2 alpha, while the winner's total is
                // restored to full opacity.
                opponent_squad_points.alpha = 0.2f
            }
            opponentSquadId -> {
                // Setup opponent squad as winner
                setRoundWinner(opponent_leader_profile, opponent_leader_points)
                setRoundWinner(opponent_friend_profile, opponent_points)
                opponent_squad_points.alpha = 1.0f
                setRoundLooser(leader_profile, leader_points)
                setRoundLooser(friend_profile, friend_points)
                leader_squad_points.alpha = 0.2f
            }
        }
    }

    private fun setRoundWinner(winnerProfileView: CustomViewProfile, winnerPoints: AppCompatTextView) {
        winnerProfileView.apply {
            // The confetti background marks the winning profile, and full alpha undoes any earlier
            // dimming from setRoundLooser.
            setBackgroundResource(R.drawable.vector_champions_confetti)
            alpha = 1.0f
        }
        winnerPoints.alpha = 1.0f
    }

    private fun setRoundLooser(loserProfileView: CustomViewProfile, loserPoints: AppCompatTextView) {
        // Dims the losing side of the round
        loserProfileView.apply {
            // Clearing the background removes confetti left by an earlier setRoundWinner call on
            // the same view.
            background = null
            alpha = 0.2f
        }
        loserPoints.alpha = 0.2f
    }

    /**
     * Only non-pro teams get the ad built and shown. For pro teams advertising_view is left as the
     * layout defines it.
     */
    internal fun showAdIfUserIsFree(it: TeamInfoEntity) {
        if (!it.isPro) {
            advertising_view.build(AdPageType.HEAD_TO_HEAD_DETAILS)
            advertising_view.visibility = View.VISIBLE
        }
    }
}
