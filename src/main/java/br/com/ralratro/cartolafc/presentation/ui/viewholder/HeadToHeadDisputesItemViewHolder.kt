/*
 * Binds one head-to-head challenge to a recycled list row, showing its title, creation date, owner
 * badge, the two squads and, once started, the summed score. The work is driven by bind, which
 * first undoes any winner styling left by a previous item, then picks one of three state setups
 * from the challenge status. The final, accepted and other setups differ in which labels are
 * visible, whether scores are shown and how the title and status text are built. The current team
 * and market status read from the shared Elravex_ instance decide the badge, the champion banner
 * and the round text.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.common.DateTime_
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.entity.ChallengeParticipantTeamStatusEnum
import com.selvoro.cartolafc.challenge.entity.ChallengeResult
import com.selvoro.cartolafc.challenge.entity.ChallengeSquad
import com.selvoro.cartolafc.challenge.entity.ChallengeStatusEnum
import com.selvoro.cartolafc.coreview.view.CustomViewSquad
import com.selvoro.cartolafc.extensions.setValidText
import com.selvoro.core.lazyUIUnsafe

class HeadToHeadDisputesItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val disputeTitle by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.head_to_head_title)
    }

    private val creationDate by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.creation_date)
    }

    private val statusText by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.head_to_head_status)
    }

    private val presidentBadge by lazyUIUnsafe {
        itemView.findViewById<AppCompatImageView>(R.id.head_to_head_president_badge)
    }

    private val leaderSquadView by lazyUIUnsafe {
        itemView.findViewById<CustomViewSquad>(R.id.leader_squad)
    }

    private val opponentSquadView by lazyUIUnsafe {
        itemView.findViewById<CustomViewSquad>(R.id.opponent_squad)
    }

    private val viewRoot by lazyUIUnsafe {
        itemView.findViewById<ConstraintLayout>(R.id.view_holder_my_competitions_item_content_root)
    }

    private val partialsLabel by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.head_to_head_partials_label)
    }

    private val congratulationsTitle by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.head_to_head_congratulations_title)
    }

    private val leaderScoreText by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.leader_squad_score)
    }

    private val opponentScoreText by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.opponent_squad_score)
    }

    /**
     * Both helpers are built from the item view's context and are only read inside bind and its
     * helpers.
     */
    private val dateUtils: DateTime_ by lazyUIUnsafe {
        DateTime_.getInstance_(itemView.context)
    }

    private val elravex: Elravex_ by lazyUIUnsafe {
        Elravex_.getInstance_(itemView.context)
    }

    /**
     * Steps run in a fixed order: styling is reset before the status branch so a finished item's
     * faded loser or confetti never carries over to another row, then shared fields are filled. A
     * null callback makes the row tap do nothing.
     */
    fun bind(
        data: Challenge,
        onClickHeadToHead: ((headToHeadId: Int) -> Unit)?
    ) {
        resetSquadsBackground()
        when (data.status) {
            ChallengeStatusEnum.FINISHED -> {
                setupChampionState(data)
            }
            ChallengeStatusEnum.ACCEPTED -> {
                setupRunningHeadToHeadState(data)
            }
            else -> {
                setupPendingState(data)
            }
        }

        // When createdAt is null the date text is left untouched, so it keeps whatever an earlier
        // bind wrote into this recycled row.
        data.createdAt?.let {
            creationDate.text = itemView.context.getString(
                R.string.view_holder_head_to_head_disputes_item_date,
                dateUtils.format(
                    it,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy"
                )
            )
        }

        // The badge shows only when the challenge owner is the current team; with no current team
        // its visibility is left as it was.
        val myTeamVO = elravex.myTeamVO
        if (myTeamVO != null) {
            presidentBadge.visibility = if (data.ownerTeamId != myTeamVO.teamVO.teamId) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        setupSquadInfo(leaderSquadView, data.partnersSquad)
        setupSquadInfo(opponentSquadView, data.opponentSquad)

        // The listener is replaced on every bind so the tap reports this item's id rather than one
        // from an earlier bind of the row.
        viewRoot.setOnClickListener {
            onClickHeadToHead?.invoke(data.id)
        }
    }

    /**
     * Any status other than FINISHED or ACCEPTED lands here: scores and the partials label are
     * hidden, and the status text reflects whether all four slots accepted.
     */
    private fun setupPendingState(data: Challenge) {
        statusText.visibility = View.VISIBLE
        congratulationsTitle.visibility = View.GONE
        leaderScoreText.visibility = View.GONE
        opponentScoreText.visibility = View.GONE
        partialsLabel.visibility = View.GONE
        disputeTitle.text = data.title
        // Slots are read by position, two per squad; a squad with fewer than two teams yields null
        // for the missing slot, which forces the pending text.
        statusText.text = getHeadToHeadStatus(
            data.partnersSquad.participantTeamList?.getOrNull(0)?.status,
            data.partnersSquad.participantTeamList?.getOrNull(1)?.status,
            data.opponentSquad.participantTeamList?.getOrNull(0)?.status,
            data.opponentSquad.participantTeamList?.getOrNull(1)?.status
        )
    }

    /**
     * The status text is made visible here, but setupLabelInfoAccordingMarketStatus may hide it
     * again, so the final visibility depends on the market status.
     */
    private fun setupRunningHeadToHeadState(data: Challenge) {
        statusText.visibility = View.VISIBLE
        congratulationsTitle.visibility = View.GONE
        leaderScoreText.visibility = View.VISIBLE
        opponentScoreText.visibility = View.VISIBLE
        setupScoreBoard(data)
        disputeTitle.text = data.title
        setupLabelInfoAccordingMarketStatus(data)
    }

    /**
     * The congratulations title appears only when the current team belongs to the winning squad;
     * the title is wrapped by the champions string around the challenge title.
     */
    private fun setupChampionState(data: Challenge) {
        statusText.visibility = View.GONE
        partialsLabel.visibility = View.GONE
        congratulationsTitle.visibility = if (isChampion(data)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        leaderScoreText.visibility = View.VISIBLE
        opponentScoreText.visibility = View.VISIBLE
        setupScoreBoard(data)
        disputeTitle.text =
            itemView.context.getString(R.string.view_holder_head_to_head_disputes_item_title_champions,
                data.title
            )
        data.result?.let {
            setupChampionBackground(it, data.partnersSquad.id)
        }
    }

    /**
     * Fills one squad view from the squad's team list; the leader is the entry whose id equals
     * leaderId and the partner is the entry whose id differs. singleOrNull gives null when zero or
     * several entries match, so three non-leader teams leave the partner empty.
     */
    private fun setupSquadInfo(
        squad: CustomViewSquad,
        data: ChallengeSquad
    ) {
        if (data.participantTeamList.isNullOrEmpty()) {
            squad.leaderName = null
            squad.leaderShield = null
            squad.leaderConfirmed = false
            squad.partnerName = null
            squad.partnerShield = null
            squad.partnerConfirmed = false
        } else {
            val leader = data.participantTeamList?.singleOrNull { it.id == data.leaderId }
            val leaderTeam = leader?.team
            val leaderConfirmedForParticipation = leader?.status

            val partner = data.participantTeamList?.singleOrNull { it.id != data.leaderId }
            val partnerTeam = partner?.team
            val partnerConfirmedForParticipation = partner?.status

            leaderTeam?.let { team ->
                squad.leaderName = team.teamName
                squad.leaderShield = team.crestPicture
                // Confirmation is written only when a status exists; with a team but no status the
                // view keeps its earlier confirmed value.
                leaderConfirmedForParticipation?.let {
                    squad.leaderConfirmed = it == ChallengeParticipantTeamStatusEnum.ACCEPTED
                }
            } ?: run {
                squad.leaderName = null
                squad.leaderShield = null
                squad.leaderConfirmed = false
            }

            partnerTeam?.let { team ->
                squad.partnerName = team.teamName
                squad.partnerShield = team.crestPicture
                partnerConfirmedForParticipation?.let {
                    squad.partnerConfirmed = it == ChallengeParticipantTeamStatusEnum.ACCEPTED
                }
            } ?: run {
                squad.partnerName = null
                squad.partnerShield = null
                squad.partnerConfirmed = false
            }
        }

        // Views are refreshed once after all fields are set, on both the empty and the filled
        // path.
        squad.updateViews()
    }

    /**
     * Nothing changes when the market status or its value is absent. When it equals 1 the round
     * winner or loser text is shown; any other value shows the partials label for accepted
     * challenges and the status text otherwise.
     */
    private fun setupLabelInfoAccordingMarketStatus(data: Challenge) {
        elravex.marketStatusVO?.marketStatus?.let {
            if (it == 1) {
                statusText.visibility = View.VISIBLE
                partialsLabel.visibility = View.GONE
                setupRunningStatusInfo(data)
            } else {
                partialsLabel.visibility = if (data.status == ChallengeStatusEnum.ACCEPTED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                statusText.visibility = if (data.status != ChallengeStatusEnum.ACCEPTED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Returns the accepted text only when all four statuses are ACCEPTED; any null or other status
     * gives the pending text.
     */
    private fun getHeadToHeadStatus(
        ownerStatus: ChallengeParticipantTeamStatusEnum?,
        partnerStatus: ChallengeParticipantTeamStatusEnum?,
        opponentLeaderStatus: ChallengeParticipantTeamStatusEnum?,
        opponentPairStatus: ChallengeParticipantTeamStatusEnum?
    ): String =
        if (ownerStatus == ChallengeParticipantTeamStatusEnum.ACCEPTED && partnerStatus == ChallengeParticipantTeamStatusEnum.ACCEPTED &&
            opponentLeaderStatus == ChallengeParticipantTeamStatusEnum.ACCEPTED && opponentPairStatus == ChallengeParticipantTeamStatusEnum.ACCEPTED
        ) {
            itemView.resources.getString(R.string.view_holder_head_to_head_disputes_item_accepted_status)
        } else {
            itemView.resources.getString(R.string.view_holder_head_to_head_disputes_item_pending_status)
        }

    /**
     * The winner is the leader view when the result's winner id matches the partners squad id,
     * otherwise the opponent view; the loser is dimmed to 20% opacity and the winner gets the
     * confetti drawable.
     */
    private fun setupChampionBackground(result: ChallengeResult, leaderSquadId: Int) {
        val (winnerSquad, loserSquad) = if (result.winnerSquadId == leaderSquadId) {
            leaderSquadView to opponentSquadView
        } else {
            opponentSquadView to leaderSquadView
        }
        loserSquad.alpha = 0.2f
        winnerSquad.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.vector_champions_confetti
        )
    }

    private fun resetSquadsBackground() {
        leaderSquadView.alpha = 1f
        opponentSquadView.alpha = 1f
        leaderSquadView.background = null
        opponentSquadView.background = null
    }

    /**
     * Sums each squad's points over all confrontations. For two confrontations where the opponent
     * scored 3 and 1 and the partners scored 2 and 2, both totals come out as 4.
     */
    private fun setupScoreBoard(data: Challenge) {
        if (data.result.confrontationList.isNotEmpty()) {
            var opponentScore = 0
            var leaderScore = 0
            data.result.confrontationList.forEach {
                // A confrontation adds 0 for a squad when its score list is null or holds zero or
                // several entries with that squad id.
                opponentScore += it.scoreList?.singleOrNull { scoreVO ->
                    scoreVO.squadId == data.opponentSquad.id
                }?.score ?: 0
                leaderScore += it.scoreList?.singleOrNull { scoreVO ->
                    scoreVO.squadId == data.partnersSquad.id
                }?.score ?: 0
            }
            opponentScoreText.setValidText(opponentScore.toString())
            leaderScoreText.setValidText(leaderScore.toString())
        } else {
            // With no confrontations both scores show 0 instead of keeping values from an earlier
            // bind.
            opponentScoreText.setValidText(0.toString())
            leaderScoreText.setValidText(0.toString())
        }
    }

    /**
     * The plural quantity is the number of confrontations, so with 3 entries the round plural is
     * chosen for 3.
     */
    private fun setupRunningStatusInfo(data: Challenge) {
        val roundCount = data.result.confrontationList.size
        // Any winner id other than the partners squad id, including one matching neither squad, is
        // treated as an opponent win.
        val winnerSquad = if (data.result.winnerSquadId == data.partnersSquad.id) {
            data.partnersSquad
        } else data.opponentSquad

        // The current team counts as winning only if exactly one entry in the winning squad has
        // its team id.
        val isWinner = winnerSquad.participantTeamList?.singleOrNull {
            it.id == elravex.myTeamVO?.teamVO?.teamId
        } != null
        statusText.text = itemView.context.resources.getQuantityString(
            if (isWinner) {
                R.plurals.view_holder_head_to_head_disputes_item_round_winner
            } else {
                R.plurals.view_holder_head_to_head_disputes_item_round_looser
            },
            roundCount
        )
    }

    /**
     * Uses the same winner choice as setupRunningStatusInfo, but any matching entry is enough, so
     * duplicates still count as a win.
     */
    private fun isChampion(data: Challenge): Boolean {
        val championSquad = if (data.result.winnerSquadId == data.partnersSquad.id) {
            data.partnersSquad
        } else {
            data.opponentSquad
        }
        val userLoggedWin = championSquad.participantTeamList?.any {
            it.id == elravex.myTeamVO?.teamVO?.teamId
        } == true
        return userLoggedWin
    }

    /**
     * Passes clean-up to both squad views; it is separate from bind and must be called by whoever
     * owns the row.
     */
    fun cleanUp() {
        leaderSquadView.cleanUp()
        opponentSquadView.cleanUp()
    }
}
