/*
 * Shows a head-to-head competition's details: title, description, creation date, duration, the two
 * profiles of the winning squad and the round history list. onCreate inflates the layout and wires
 * the toolbar, the details toggle and the recycler view. It then launches the view model load and
 * observes two LiveData values. The headToHeadChampions observer fills the texts, the champion
 * profiles and the adapter. The detailsVisible observer shows or hides the detail texts.
 */
package com.selvoro.cartolafc.competition.ui

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.constraint.Group
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.view.HeadToHeadHistoryAdapter
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadDetailsChampionsViewModel
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.core.DateTime
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.HeadToHeadHistoryEntity
import com.selvoro.domain.SquadEntity
import com.selvoro.domain.TeamInfoEntity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HeadToHeadDetailsChampionsActivity : BaseActivity() {

    /**
     * Evaluated on first access, which happens when the view model is created. A default
     * RouteDetails is used when path is null or extraction yields null.
     */
    private val routeDetails: CompetitionsRoute.RouteDetails by lazyUIUnsafe {
        path?.run { CompetitionsRoute.extractRouteDetails(this) } ?: CompetitionsRoute.RouteDetails()
    }

    /**
     * Koin passes the route id to the view model as its parameter.
     */
    override val baseViewModel: HeadToHeadDetailsChampionsViewModel by viewModel {
        parametersOf(routeDetails.id)
    }

    private val historyAdapter = HeadToHeadHistoryAdapter()

    // region Lifecycle functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_head_to_head_champions)

        setupToolbar()
        setupDetails()
        setupRecyclerView()

        // The load starts before the observers are registered. LiveData still delivers its latest
        // value to an observer once it becomes active, so a result that arrives early is not lost.
        launch {
            baseViewModel.getHeadToHeadChampions()
        }

        baseViewModel.headToHeadChampions.observe(this, Observer { details ->
            details?.run {
                findViewById<AppCompatTextView>(R.id.competition_name).text = title
                findViewById<AppCompatTextView>(R.id.competition_description).text = description

                // Rule 3 is a one-round duel, rule 4 a three-round one
                val durationDescription = when (rule) {
                    4 -> getString(R.string.three_round_duration)
                    3 -> getString(R.string.one_round_duration)
                    else -> getString(R.string.empty_traces)
                }
                val durationMsg = getString(R.string.duration_description, durationDescription)

                // createDate is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd/MM/yyyy" only.
                val text = getString(
                    R.string.created, DateTime.format(
                        createDate, "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy"
                    )
                )
                findViewById<AppCompatTextView>(R.id.competition_additional_information).text =
                    getString(R.string.additional_information, text, durationMsg)

                setupChampions(this)
                insertAllItems(this.historyList, this.totalRounds)
            }
        })

        baseViewModel.detailsVisible.observe(this, Observer { visible ->

            if (visible == true) {
                findViewById<AppCompatTextView>(R.id.details_label).text =
                    getString(R.string.hide_details)

                // The description stays hidden when its text is empty. This reads the text set by
                // the headToHeadChampions observer, so the outcome depends on details having
                // arrived first.
                findViewById<AppCompatTextView>(R.id.competition_description).visibility =
                    if (findViewById<AppCompatTextView>(R.id.competition_description).text.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                findViewById<AppCompatTextView>(R.id.competition_additional_information)
                    .visibility = View.VISIBLE
            } else {
                findViewById<AppCompatTextView>(R.id.details_label).text =
                    getString(R.string.show_details)

                findViewById<AppCompatTextView>(R.id.competition_description).visibility =
                    View.GONE

                findViewById<AppCompatTextView>(R.id.competition_additional_information)
                    .visibility = View.GONE
            }
        })
    }
    // endregion

    // region Setup Views functions
    private fun setupDetails() {
        // Taps only ask the view model to change state; the detailsVisible observer updates the
        // views. A null value counts as hidden, so the first tap shows the details.
        findViewById<AppCompatTextView>(R.id.details_label).setOnClickListener {
            baseViewModel.apply {
                if (detailsVisible.value == true) {
                    hideDetails()
                } else {
                    showDetails()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
    }

    private fun setupChampions(details: HeadToHeadDetailsEntity) {
        details.apply {
            // The champion is taken from the last history entry. With an empty history or no
            // winner id, the method returns and both profile views keep their previous content.
            val winnerSquadId = historyList.lastOrNull()?.winnerSquadId ?: return
            // Any winner id that doesn't match the partner squad selects the opponent squad.
            val winnerSquad: SquadEntity = if (partnerSquad.id == winnerSquadId) {
                partnerSquad
            } else {
                opponentSquad
            }

            // singleOrNull gives null unless exactly one participant matches. For example, with
            // two participants and neither being the leader, both lookups return null and neither
            // profile is filled.
            val mostLikeLeader =
                winnerSquad.participantList?.singleOrNull { winnerSquad.leaderTeamId == it.teamId }
            val mostLikeFriend =
                winnerSquad.participantList?.singleOrNull { winnerSquad.leaderTeamId != it.teamId }

            findViewById<CustomViewProfile>(R.id.leader_profile_champion).setupProfileInfo(
                mostLikeLeader?.teamInfo
            )

            findViewById<CustomViewProfile>(R.id.friend_profile_champion).setupProfileInfo(
                mostLikeFriend?.teamInfo
            )
        }
    }

    private fun CustomViewProfile.setupProfileInfo(teamInfo: TeamInfoEntity?) {
        // A null teamInfo leaves the view unchanged. build() runs last, after every setter.
        teamInfo?.run {
            setTitle(name)
            setDescription(playerName)
            setShield(shieldPicture)
            setPhoto(profilePicture)
            setBiggerMode(true)
            build()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    // endregion

    private fun insertAllItems(headToHeadHistoryList: List<HeadToHeadHistoryEntity>, totalRounds: Int) {
        historyAdapter.setHistoryList(headToHeadHistoryList)
        historyAdapter.setTotalRounds(totalRounds)

        // The whole list is redrawn once, after both the history and the round count are set.
        historyAdapter.notifyDataSetChanged()

        // The history section is hidden when there are no rounds to list.
        findViewById<Group>(R.id.history_group).visibility =
            if (headToHeadHistoryList.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
