/*
 * Shows a head-to-head challenge header with two team profiles, a status label and an action
 * button, chosen by the operation type and challenge id read from the fragment arguments. After
 * the view is created, the fragment observes the view model's head-to-head details. Each update
 * goes through ProfileObserver, which sets the status label and binds the partner and opponent
 * profiles through bindProfile. Click listeners open a team profile or, in ADD mode, ask the host
 * activity to dismiss.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.viewmodel.NewHeadToHeadDetailsViewModel
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import kotlinx.coroutines.launch
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.team.TeamInfoEntity
import app.team.HeadToHeadDetails
import app.viewbinding.ScrollContentBinding

class NewHeadToHeadDetailsFragment : BaseFragment() {
    /**
     * Set in onCreateView; every access below uses safe calls, so a null binding skips the UI
     * update instead of throwing.
     */
    var binding: ScrollContentBinding? = null
    /**
     * Null when the argument is missing, which every check below treats as not ADD.
     */
    private val operationType: OperationType? by lazy { arguments?.getSerializable("EXTRA_OPERATION") as OperationType? }
    /**
     * Falls back to DEFAULT_VALUE (0) when there are no arguments, and 0 is then read as "no
     * existing challenge".
     */
    private val challengeId: Int by lazy { arguments?.getInt("EXTRA_ID") ?: DEFAULT_VALUE }

    // The view model is created with the challenge id as its definition parameter
    private val viewModel: NewHeadToHeadDetailsViewModel by viewModel { parametersOf(challengeId) }
    val navigator: AppNavigator by inject()

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ScrollContentBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only ADD mode shows the button; any other type, including a null one, hides it.
        binding?.button?.isVisible = operationType == OperationType.ADD
        binding?.button?.setOnClickListener(
            NewHeadToHeadDetailsClickListener()
        )
        // True only when the fragment is recreated from saved state.
        viewModel.includeInactive = (savedInstanceState != null)
        launch {
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed rather than
            // when the fragment is.
            viewModel.headToHeadDetailsLv.observe(viewLifecycleOwner, ProfileObserver())
        }
    }

    fun updateStatusLabel(txtStatus: AppCompatTextView?, isAccepted: Boolean) {
        // The label needs both a non-ADD mode and a real id; for example, a VIEW-type screen
        // opened without EXTRA_ID gets challengeId 0 and hides the label.
        if (operationType != OperationType.ADD && challengeId != DEFAULT_VALUE) {
            txtStatus?.isVisible = true
            if (isAccepted) {
                txtStatus?.setText(R.string.challenges_head_to_head_top_label_accepted)
                txtStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            } else {
                txtStatus?.setText(R.string.challenges_head_to_head_top_label_awaiting)
                txtStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent))
            }
        } else {
            txtStatus?.isVisible = false
        }
    }

    fun bindProfile(
        player: TeamInfoEntity?,
        customProfile: CustomViewProfile?,
        nullErrorMessage: Int?
    ) {
        // A null player resets the view to a placeholder: no photo or title and the default
        // shield.
        if (player == null) {
            // The description changes only when a message id is given; with null, the previous
            // description stays.
            nullErrorMessage?.let { customProfile?.description = requireContext().getString(nullErrorMessage) }
            customProfile?.photo = null
            customProfile?.title = null
            customProfile?.shieldResource = R.drawable.ic_shield_default
        } else {
            customProfile?.apply {
                photo = player.profilePicture
                // Clears the default shield resource so the team's shield picture is used.
                shieldResource = 0
                shield = player.shieldPicture
                title = player.name
                description = player.playerName
            }
        }
        // Applies the fields set above to the view's children.
        customProfile?.bindViews()
        if (operationType != OperationType.ADD) {
            // In ADD mode no listener is set here.
            customProfile?.setOnClickListener(ActionClickListener(player))
        }
    }

    inner class ActionClickListener(private val player: TeamInfoEntity?) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Does nothing for a null player or one without a slug; the navigator receives the
            // team id, not the slug.
            player?.takeIf { it.slug != null }?.let { team ->
                navigator.openTeamProfile(team.id, requireContext())
            }
        }
    }

    inner class ProfileObserver : Observer<HeadToHeadDetails?> {
        override fun onChanged(headToHeadRound: HeadToHeadDetails?) {
            val opponent = headToHeadRound?.opponentSquad?.findLeader()
            // The opponent is absent when its leader's status is not active ("A"); a null round
            // counts as not absent.
            val isOpponentAbsent = opponent != null && opponent.status != "A"
            // The label uses the opponent squad's own status, not its leader's status as the
            // absence check does.
            updateStatusLabel(binding?.profileHeader?.label, headToHeadRound?.opponentSquad?.status == "A")
            bindProfile(
                headToHeadRound?.partnerSquad?.findLeader()?.teamInfo,
                binding?.profileHeader?.avatar,
                null
            )
            // When the opponent is absent, both arguments are null, so this only clears the view
            // and leaves its description unchanged. Otherwise the "waiting for opponent" text is
            // shown if the opponent has no team info.
            bindProfile(
                opponent?.teamInfo?.takeUnless { isOpponentAbsent },
                binding?.profileHeader?.avatar2,
                R.string.challenges_head_to_head_profile_waiting_for_opponent.takeUnless {
                    isOpponentAbsent
                }
            )
            // Runs after the opponent binding on the same view, so whatever this call sets is what
            // stays shown; it runs only when the opponent is absent.
            if (isOpponentAbsent) {
                // For example, a leader whose status is not "A" gets its team bound here, and the
                // absence message is shown only if that team info is null.
                bindProfile(
                    opponent?.teamInfo?.takeIf { isOpponentAbsent },
                    binding?.profileHeader?.avatar2,
                    R.string.challenges_head_to_head_profile_opponent_absence.takeIf {
                        isOpponentAbsent
                    }
                )
            }
        }
    }

    /**
     * In ADD mode the button ends the creation flow: the host activity saves on its last page.
     */
    inner class NewHeadToHeadDetailsClickListener : View.OnClickListener {
        /**
         * The safe cast makes the click a no-op when the host activity does not implement
         * PairSelectionCallback.
         */
        override fun onClick(view: View?) {
            (activity as? PairSelectionCallback)?.onDismiss()
        }
    }

    companion object {
        /**
         * The argument fallback and the "no challenge" marker checked in updateStatusLabel.
         */
        const val DEFAULT_VALUE = 0
    }
}
