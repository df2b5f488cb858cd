/*
 * Shows the details of one head-to-head competition. The fragment reads a route id and operation
 * from its path, creates a view model keyed by that id, and observes the view model's head-to-head
 * details once the view exists. Each non-null value fills the header, the creation and duration
 * text, and the four team profiles with their statuses, then enables or disables the finish
 * button. The route details are resolved lazily and shared by view model creation, finish button
 * visibility and the status rows, so the path must be readable before any of them is first used.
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
import com.selvoro.cartolafc.competition.viewmodel.NewHeadToHeadDetailsViewModel
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.view.CustomButton
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.core.DateTime
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.TeamInfoEntity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewHeadToHeadDetailsFragment : BaseFragment() {
    /**
     * The factory passes routeDetails.id, so the first access to baseViewModel also forces
     * routeDetails to be resolved.
     */
    override val baseViewModel: NewHeadToHeadDetailsViewModel by viewModel { parametersOf(routeDetails.id) }

    /**
     * Falls back to a default RouteDetails when path is null or when extraction gives null.
     */
    private val routeDetails: CompetitionsRoute.RouteDetails by lazyUIUnsafe {
        path?.let { CompetitionsRoute.extractRouteDetails(it) }
                ?: CompetitionsRoute.RouteDetails()
    }

    /**
     * Each read of this property builds a new Observer. It skips null values and runs the four
     * setup steps in a fixed order for every non-null entity.
     */
    private val headToHeadDetailsObserver: Observer<HeadToHeadDetailsEntity>
        get() {
            return Observer {
                it?.let {
                    setupHeaderInfo(it)
                    setupAdditionalInformation(it)
                    setupParticipantsInfo(it)
                    setupFinishButtonAvailability(it)
                }
            }
        }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_head_to_head_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CustomButton>(R.id.finish_button).apply {
            // Visible only for the ADD operation. Otherwise it is GONE, so it takes no layout
            // space.
            visibility = if (routeDetails.operation == OperationType.ADD) View.VISIBLE else View.GONE
            setOnClickListener { }
        }
        // A non-null saved state bundle marks a recreation. The view model is told this before
        // observation starts.
        baseViewModel.setRecriationMode(savedInstanceState != null)

        launch {
            // Observing with viewLifecycleOwner ties delivery to the view's lifecycle, so the
            // setup methods that use view!! run only while a view exists.
            baseViewModel.headToHeadDetailsLv.observe(viewLifecycleOwner, headToHeadDetailsObserver)
        }
    }

    internal fun setupFinishButtonAvailability(headToHeadDetails: HeadToHeadDetailsEntity) {
        view!!.findViewById<CustomButton>(R.id.finish_button).apply {
            // Uses the same title and rule checks as isContentOk. For example, rule 3 with title
            // "Cup" enables the button, while rule 3 with "Ab", or rule 5 with any title, disables
            // it.
            isEnabled = headToHeadDetails.run {
                isContentOk(title, rule)
            }
        }
    }

    internal fun setupHeaderInfo(headToHeadDetails: HeadToHeadDetailsEntity) {
        (view!!.findViewById(R.id.title) as AppCompatTextView).apply {
            text = headToHeadDetails.title
        }
        (view!!.findViewById(R.id.subtitle) as AppCompatTextView).apply {
            text = headToHeadDetails.description
        }
    }

    internal fun setupParticipantsInfo(headToHeadDetails: HeadToHeadDetailsEntity) {
        /** Displays the first team in the partner squad */
        val partnerSquadLeaderTeamInfoEntity = headToHeadDetails.partnerSquad.squadLeader?.teamInfo
        // No fallback text is passed here, so when the leader is missing its description keeps
        // whatever it already held.
        view!!.findViewById<CustomViewProfile>(R.id.leader_profile).apply {
            loadTeamData(partnerSquadLeaderTeamInfoEntity, this)
        }
        view!!.findViewById<AppCompatTextView>(R.id.leader_status).apply {
            // A missing leader counts as not confirmed and shows as pending whenever statuses are
            // visible.
            val isConfirmed = headToHeadDetails.partnerSquad.squadLeader?.isConfirmed ?: false
            displayStatus(this, isConfirmed)
        }

        /** Displays the second team in the partner squad */
        val partnerSquadMemberTeamInfoEntity = headToHeadDetails.partnerSquad.squadMember?.teamInfo
        view!!.findViewById<CustomViewProfile>(R.id.friend_profile).apply {
            // When this member is missing, the profile falls back to the you_will_pick text.
            loadTeamData(partnerSquadMemberTeamInfoEntity, this, R.string.you_will_pick)
        }

        view!!.findViewById<AppCompatTextView>(R.id.friend_status).apply {
            val isConfirmed = headToHeadDetails.partnerSquad.squadMember?.isConfirmed ?: false
            displayStatus(this, isConfirmed)
        }

        /** Displays the first team in the opponent squad */
        val opponentSquadLeaderTeamInfoEntity = headToHeadDetails.opponentSquad.squadLeader?.teamInfo
        view!!.findViewById<CustomViewProfile>(R.id.opponent_leader_profile).apply {
            loadTeamData(opponentSquadLeaderTeamInfoEntity, this, R.string.you_will_pick)
        }
        view!!.findViewById<AppCompatTextView>(R.id.opponent_leader_status).apply {
            val isConfirmed = headToHeadDetails.opponentSquad.squadLeader?.isConfirmed ?: false
            displayStatus(this, isConfirmed)
        }

        /** Displays the second team in the opponent squad */
        val opponentSquadMemberTeamInfoEntity = headToHeadDetails.opponentSquad.squadMember?.teamInfo
        view!!.findViewById<CustomViewProfile>(R.id.opponent_friend_profile).apply {
            // The opponent's second slot falls back to opponent_will_pick instead of
            // you_will_pick.
            loadTeamData(opponentSquadMemberTeamInfoEntity, this, R.string.opponent_will_pick)
        }

        view!!.findViewById<AppCompatTextView>(R.id.opponent_status).apply {
            val isConfirmed = headToHeadDetails.opponentSquad.squadMember?.isConfirmed ?: false
            displayStatus(this, isConfirmed)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setupAdditionalInformation(headToHeadDetails: HeadToHeadDetailsEntity) {
        // Rule 3 maps to the one-round text and rule 4 to the three-round text. Any other rule
        // shows the empty_traces string.
        val duration = when (headToHeadDetails.rule) {
            3 -> getString(R.string.one_round_duration)
            4 -> getString(R.string.three_round_duration)
            else -> getString(R.string.empty_traces)
        }
        val durationDescription = getString(R.string.duration_description, duration)
        // The creation date is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as
        // day/month/year with no time.
        val createdAt = getString(R.string.created, DateTime.format(headToHeadDetails.createDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"))

        view!!.findViewById<AppCompatTextView>(R.id.additional_information).apply {
            // The creation line comes first and the duration line comes after a newline.
            text = "$createdAt\n$durationDescription"
        }
    }

    /** Only the one-round (3) and three-round (4) rules accept a title of at least 3 characters */
    private fun isContentOk(title: String, rule: Int): Boolean {
        return when (rule) {
            3, 4 -> title.length >= 3
            else -> false
        }
    }

    private fun loadTeamData(
            teamInfoEntity: TeamInfoEntity?,
            customViewProfile: CustomViewProfile,
            @StringRes fallbackText: Int? = null
    ) {
        // When a team is present, its picture, shield, name and player name are copied, and
        // shieldResource is reset to 0 before shield is set.
        teamInfoEntity?.also {
            customViewProfile.apply {
                photo = it.profilePicture
                shieldResource = 0
                shield = it.shieldPicture
                title = it.name
                description = it.playerName
            }
        } ?: customViewProfile.apply {
            fallbackText?.let { description = requireContext().getString(it) }
            photo = null
            title = null
            shieldResource = R.drawable.shield_doubt
        }
        // Called in both branches, after the properties have been assigned.
        customViewProfile.build()
    }

    private fun displayStatus(statusTextView: AppCompatTextView, confirmed: Boolean) {
        // Statuses are hidden for the ADD operation or a zero id, whatever the confirmation.
        // Otherwise the text and color switch between confirmed and pending.
        if (routeDetails.operation == OperationType.ADD || routeDetails.id == 0) {
            statusTextView.visibility = View.GONE
        } else {
            statusTextView.visibility = View.VISIBLE
            if (confirmed) {
                statusTextView.setText(R.string.status_confirmed)
                statusTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_confirmed))
            } else {
                statusTextView.setText(R.string.status_pending)
                statusTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_pending))
            }
        }
    }
}
