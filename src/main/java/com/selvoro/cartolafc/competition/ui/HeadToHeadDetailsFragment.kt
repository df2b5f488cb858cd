/*
 * Shows a head-to-head entity: its title, description, creation date, duration and four team
 * slots, each with a profile and a confirmation status. The route path supplies an id and an
 * operation. onViewCreated asks the view model for the entity, reading locally in ADD mode, and
 * observes it on the view lifecycle. Each delivered entity is stored and redrawn. The finish
 * button saves that stored entity and then calls done. Team slots load through observeTeamData,
 * which shows a placeholder profile for negative ids.
 */
package com.selvoro.cartolafc.competition.ui

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.entity.OperationType
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadDetailsViewModel
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.coreview.view.CustomButton
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.core.DateTime
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.HeadToHeadEntity
import com.selvoro.domain.TeamInfoEntity

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("Instead use NewHeadToHeadDetailsFragment")
class HeadToHeadDetailsFragment : BaseFragment() {

    override val baseViewModel: HeadToHeadDetailsViewModel by viewModel()
    /**
     * Computed on first access; a null path yields a default RouteDetails, so id and operation
     * take its defaults.
     */
    private val routeDetails by lazyUIUnsafe {
        path?.let { CompetitionsRoute.extractRouteDetails(it) } ?: CompetitionsRoute.RouteDetails()
    }
    /**
     * Latest entity from the observer; the finish button saves this value, so it must be assigned
     * before a save can run.
     */
    private lateinit var headToHeadInformation: HeadToHeadEntity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; all binding happens in onViewCreated once the view exists.
        return inflater.inflate(R.layout.fragment_head_to_head_details, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<CustomButton>(R.id.finish_button).setOnClickListener {
            // headToHeadInformation is assigned only by the observer below, so taps before the
            // entity has been delivered are ignored.
            if (!::headToHeadInformation.isInitialized) return@setOnClickListener
            // saveChangesLocally runs before done in the same coroutine, so done follows the save.
            launch {
                baseViewModel.saveChangesLocally(headToHeadInformation)
                baseViewModel.done()
            }
        }
        // The view lifecycle owner is captured so the observer is tied to this view instance
        // rather than to the fragment.
        val owner = viewLifecycleOwner
        launch {
            // ADD passes useLocalDatabase = true; every other operation passes false.
            baseViewModel.getById(
                identifier = routeDetails.id,
                useLocalDatabase = routeDetails.operation == OperationType.ADD
            ).observe(owner, Observer<HeadToHeadEntity> {
                // Null emissions are skipped, leaving the previous screen content and
                // headToHeadInformation unchanged.
                if (it == null) {
                    return@Observer
                }
                headToHeadInformation = it
                // Rule 3 inserts one_round_duration, rule 4 inserts three_round_duration, and any
                // other value inserts empty_traces into duration_description.
                val formatedDuration = getString(R.string.duration_description,
                        when (it.rule) {
                            3 -> getString(R.string.one_round_duration)
                            4 -> getString(R.string.three_round_duration)
                            else -> getString(R.string.empty_traces)
                        })
                // A null createDate gives null here, so only the duration line is shown below.
                val formatedCreateDate = it.createDate?.let { getString(R.string.created,
                        DateTime.format(it, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"))}
                getView()!!.findViewById<AppCompatTextView>(R.id.title).text = it.title
                getView()!!.findViewById<AppCompatTextView>(R.id.subtitle).text = it.description
                getView()!!.findViewById<AppCompatTextView>(R.id.additional_information).text =
                    if (formatedCreateDate != null) "$formatedCreateDate\n$formatedDuration" else formatedDuration
                // For example, rule 4 with title "Ab" disables the button, while "Abc" enables it.
                getView()!!.findViewById<CustomButton>(R.id.finish_button).isEnabled =
                        isContentOk(it.title, it.rule)
                // The owner slot passes no fallback text, so an unresolved owner keeps its
                // previous description.
                observeTeamData(it.ownerTeamId,
                    getView()!!.findViewById(R.id.leader_profile))
                displayStatus(it.ownerTeamId, routeDetails,
                        it.isConfirmed(it.ownerTeamId), getView()!!.findViewById(R.id.leader_status))
                // This slot uses the first partner other than the owner; a null or empty list
                // becomes -1, which gives a placeholder with you_will_pick and a hidden status.
                observeTeamData(
                    it.partnersExcludingOwner()?.getOrElse(0) { -1 } ?: -1,
                    getView()!!.findViewById(R.id.friend_profile),
                    R.string.you_will_pick
                )
                displayStatus(it.partnersExcludingOwner()?.getOrElse(0) { -1 } ?: -1,
                        routeDetails, it.isConfirmed(
                        it.partnersExcludingOwner()?.getOrElse(0) { -1 } ?: -1),
                        getView()!!.findViewById(R.id.friend_status))
                // A missing opponent leader maps to -1 in the same way.
                observeTeamData(
                    it.opponentLeaderId ?: -1,
                    getView()!!.findViewById(R.id.opponent_leader_profile),
                    R.string.you_will_pick
                )
                displayStatus(it.opponentLeaderId ?: -1,
                        routeDetails, it.isConfirmed(it.opponentLeaderId ?: -1),
                        getView()!!.findViewById(R.id.opponent_leader_status))
                // The first opponent other than the leader, with opponent_will_pick as the
                // placeholder text.
                observeTeamData(
                    it.opponentsExcludingLeader()?.getOrElse(0) { -1 } ?: -1,
                    getView()!!.findViewById(R.id.opponent_friend_profile),
                    R.string.opponent_will_pick
                )
                displayStatus(it.opponentsExcludingLeader()?.getOrElse(0) { -1 } ?: -1,
                        routeDetails, it.isConfirmed(
                        it.opponentsExcludingLeader()?.getOrElse(0) { -1 } ?: -1),
                        getView()!!.findViewById(R.id.opponent_status))
            })
        }
    }

    /**
     * For example, route id 12 outside ADD mode with teamId 5 unconfirmed shows a visible pending
     * label in the pending color.
     */
    private fun displayStatus(teamId: Int, routeDetails: CompetitionsRoute.RouteDetails, confirmed: Boolean,
                      statusText: AppCompatTextView) {
        if (routeDetails.id <= 0 // don't have competition data yet
                || routeDetails.operation == OperationType.ADD // in create mode (changes to use the local database)
                || teamId <= 0 // no team assigned
                ) {
            statusText.visibility = View.GONE
        } else {
            statusText.visibility = View.VISIBLE
            if (confirmed) {
                statusText.setText(R.string.status_confirmed)
                statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_confirmed))
            } else {
                statusText.setText(R.string.status_pending)
                statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_pending))
            }
        }
    }

    /**
     * Only rules 3 and 4 are accepted, and then only with a title of at least three characters;
     * any other rule fails whatever the title.
     */
    private fun isContentOk(title: String, rule: Int): Boolean {
        return when (rule) {
            3, 4 -> title.length >= 3
            else -> false
        }
    }

    private fun observeTeamData(teamId: Int, view: CustomViewProfile, @StringRes fallbackText: Int? = null) {
        // Negative ids skip the view model and render the placeholder; zero is still looked up.
        if (teamId < 0) {
            loadTeamData(null, view, fallbackText)
            return
        }
        // Waits for getTeam to return its observable, then registers a callback that passes the
        // value through resolveTeamEntity into loadTeamData.
        runBlocking {
            val team = baseViewModel.getTeam(teamId)
            team.observeOnce(block = {
                loadTeamData(baseViewModel.resolveTeamEntity(it), view, fallbackText)
            })
        }
    }

    private fun loadTeamData(teamInfo: TeamInfoEntity?, view: CustomViewProfile,
                     @StringRes fallbackText: Int?) {
        if (teamInfo == null) {
            // The description is set only when a text id is given and the fragment still has a
            // context; otherwise it keeps its old value.
            fallbackText?.let { text -> context?.let { view.description = it.getString(text) } }
            view.photo = null
            view.title = null
            view.shieldResource = R.drawable.shield_doubt
        } else {
            view.photo = teamInfo.profilePicture
            // Resets the shield_doubt resource that a placeholder load sets, before the shield
            // picture is applied.
            view.shieldResource = 0
            view.shield = teamInfo.shieldPicture
            view.title = teamInfo.name
            view.description = teamInfo.playerName
        }
        // build runs after the properties are set in either branch.
        view.build()
    }

    /**
     * Works only while the fragment has a view.
     */
    fun hideButtons() {
        view!!.findViewById<CustomButton>(R.id.finish_button)
                .apply { visibility = View.GONE }
    }
}
