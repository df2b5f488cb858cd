/*
 * Fills one list row with a head-to-head dispute. `bind` first clears the winner styling, then
 * branches on the dispute's status string: "A" means running, "F" means finished, and any other
 * value means pending. Each branch sets the title and decides which of the status, partials,
 * congratulations and score views are visible. After the branch, `bind` fills in the fields every
 * row shares: the creation date, the president badge, both squad views and the click listener. The
 * view lookups are cached for the life of the holder, so a recycled row keeps whatever an earlier
 * bind left unless the current bind sets it again.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.coreview.view.CustomViewSquad
import com.selvoro.cartolafc.market.status.StatusEnum
import com.selvoro.core.DateTime
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.HeadToHeadHistoryEntity
import com.selvoro.domain.SquadEntity

class HeadToHeadItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The lookup runs on first access and its result is reused on later binds of this recycled
     * holder.
     */
    private val disputeTitle by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.title)
    }
    private val creationDate by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.creation_date)
    }
    private val statusText by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.status)
    }
    private val presidentBadge by lazyUIUnsafe {
        itemView.findViewById<AppCompatImageView>(R.id.president_badge)
    }
    private val partnerSquadView by lazyUIUnsafe {
        itemView.findViewById<CustomViewSquad>(R.id.leader_squad)
    }
    private val opponentSquadView by lazyUIUnsafe {
        itemView.findViewById<CustomViewSquad>(R.id.opponent_squad)
    }
    private val partialsLabel by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.partials_label)
    }
    private val congratulationsTitle by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.congratulations_title)
    }
    private val partnerScoreText by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.leader_squad_score)
    }
    private val opponentScoreText by lazyUIUnsafe {
        itemView.findViewById<AppCompatTextView>(R.id.opponent_squad_score)
    }

    /**
     * `marketStatus` is only read when the status is "A". The listener receives the dispute id and
     * the raw status string, and a null listener makes clicks do nothing.
     */
    fun bind(
        headToHeadDetails: HeadToHeadDetailsEntity,
        loggedTeamId: Int?,
        listener: ((Int, String) -> Unit)?,
        marketStatus: StatusEnum? = null
    ) {
        // This must run before the status branch. The finished branch dims the loser and adds
        // confetti, and a recycled row bound later to another dispute would otherwise keep that
        // styling.
        resetSquadsBackground()

        when (headToHeadDetails.status) {
            "A" -> setupRunningHeadToHead(headToHeadDetails, loggedTeamId, marketStatus)
            "F" -> setupChampionHeadToHead(headToHeadDetails, loggedTeamId)
            else -> setupPendingHeadToHead(headToHeadDetails)
        }

        // The stored date is parsed with the first pattern and shown in day/month/year form inside
        // the `created_date` string.
        creationDate.text = itemView.context.getString(
            R.string.created_date,
            DateTime.format(headToHeadDetails.createDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
        )

        // The badge shows only when the owner id equals the logged team id.
        val isLoggedTeamOwner = (headToHeadDetails.ownerTeamId == loggedTeamId)
        presidentBadge.visibility = if (isLoggedTeamOwner) View.VISIBLE else View.GONE

        setupSquadInfo(partnerSquadView, headToHeadDetails.partnerSquad)
        setupSquadInfo(opponentSquadView, headToHeadDetails.opponentSquad)
        // The click handler is replaced on every bind, so it always reports the dispute bound most
        // recently.
        itemView.setOnClickListener { listener?.invoke(headToHeadDetails.id, headToHeadDetails.status) }
    }

    /**
     * This block of code sets the background of component to null. It means: We're removing any color or UI
     * components like a gradient for example.
     */
    private fun resetSquadsBackground() {
        // Alpha goes back to full because `setupChampionBackground` sets the losing squad to 0.2.
        partnerSquadView.alpha = 1.0f
        opponentSquadView.alpha = 1.0f
        partnerSquadView.background = null
        opponentSquadView.background = null
    }

    private fun setupChampionHeadToHead(headToHeadDetails: HeadToHeadDetailsEntity, loggedTeamId: Int?) {
        // With no logged team the check is skipped, so the congratulations title stays hidden.
        val isChampion = loggedTeamId?.let { headToHeadDetails.isChampion(loggedTeamId) } ?: false

        congratulationsTitle.isVisible = isChampion
        statusText.isVisible = false
        partialsLabel.isVisible = false
        partnerScoreText.isVisible = true
        opponentScoreText.isVisible = true
        disputeTitle.text = itemView.context.getString(R.string.title_champions, headToHeadDetails.title)
        // The first history entry is shown as the latest result. An empty history shows 0 for both
        // squads.
        setupScoreBoard(headToHeadDetails.historyList.firstOrNull())
        setupChampionBackground(headToHeadDetails)
    }

    private fun setupRunningHeadToHead(headToHeadDetails: HeadToHeadDetailsEntity, loggedTeamId: Int?, marketStatus: StatusEnum?) {
        statusText.isVisible = true
        congratulationsTitle.isVisible = false
        partnerScoreText.isVisible = true
        opponentScoreText.isVisible = true
        // Unlike the finished case, the title is shown as stored, without the champions format.
        disputeTitle.text = headToHeadDetails.title
        setupScoreBoard(headToHeadDetails.historyList.firstOrNull())
        // The partials label's visibility is decided here, based on the market status.
        setupLabelInfoAccordingMarketStatus(headToHeadDetails, loggedTeamId, marketStatus)
    }

    private fun setupPendingHeadToHead(headToHeadDetails: HeadToHeadDetailsEntity) {
        statusText.isVisible = true
        congratulationsTitle.isVisible = false
        partnerScoreText.isVisible = false
        opponentScoreText.isVisible = false
        partialsLabel.isVisible = false
        disputeTitle.text = headToHeadDetails.title
        // A missing leader or member counts as unconfirmed, which keeps the row marked as pending.
        val isPartnershipLeaderConfirmed = headToHeadDetails.partnerSquad.getSquadLeader()?.isConfirmed() ?: false
        val isPartnershipMemberConfirmed = headToHeadDetails.partnerSquad.getSquadMember()?.isConfirmed() ?: false
        val isOpponentLeaderConfirmed = headToHeadDetails.opponentSquad.getSquadLeader()?.isConfirmed() ?: false
        val isOpponentMemberConfirmed = headToHeadDetails.opponentSquad.getSquadMember()?.isConfirmed() ?: false

        // Arguments go in the order partner leader, partner member, opponent leader, opponent
        // member. They match the parameters by position, not by name.
        statusText.text = getHeadToHeadStatus(
            isPartnershipLeaderConfirmed,
            isPartnershipMemberConfirmed,
            isOpponentLeaderConfirmed,
            isOpponentMemberConfirmed
        )
    }

    private fun setupScoreBoard(lastRoundResult: HeadToHeadHistoryEntity?) {
        // A null round shows "0" rather than an empty text.
        partnerScoreText.text = (lastRoundResult?.partnerSquadScore ?: 0).toString()
        opponentScoreText.text = (lastRoundResult?.opponentSquadScore ?: 0).toString()
    }

    private fun setupChampionBackground(headToHeadDetails: HeadToHeadDetailsEntity) {
        // Any winner id that differs from the partner squad's id, null included, makes the
        // opponent the winner.
        val isWinnerPartnershipSquad = (headToHeadDetails.partnerSquad.id == headToHeadDetails.winnerSquadId)
        val winnerSquad: CustomViewSquad
        val looserSquad: CustomViewSquad

        if (isWinnerPartnershipSquad) {
            winnerSquad = partnerSquadView
            looserSquad = opponentSquadView
        } else {
            winnerSquad = opponentSquadView
            looserSquad = partnerSquadView
        }

        // The loser fades to 20% opacity, and the winner gets the confetti drawable as its
        // background.
        looserSquad.alpha = 0.2f
        winnerSquad.background = AppCompatResources.getDrawable(itemView.context, R.drawable.vector_champions_confetti)
    }

    /**
     * According to the market status, different information is presented to the user:
     * - If the market is closed, the partials label is shown instead of the status text.
     * - Otherwise, the status text tells whether the logged team's squad is winning or losing.
     */
    private fun setupLabelInfoAccordingMarketStatus(headToHeadDetails: HeadToHeadDetailsEntity, loggedTeamId: Int?, marketStatus: StatusEnum?) {
        // A null market status, which is the default in `bind`, takes the else branch and shows
        // the winning or losing text.
        if (marketStatus == StatusEnum.CLOSED) {
            partialsLabel.isVisible = true
            statusText.isVisible = false
        } else {
            statusText.isVisible = true
            partialsLabel.isVisible = false
            setupRunningStatusInfo(headToHeadDetails, loggedTeamId)
        }
    }

    private fun setupRunningStatusInfo(headToHeadDetails: HeadToHeadDetailsEntity, loggedTeamId: Int?) {
        // The number of history entries is used as the plural quantity. For example, 3 entries
        // picks the plural form for 3, and an empty list picks the form for 0.
        val lastRoundIndex = headToHeadDetails.historyList.size
        // This uses the same winner fallback as `setupChampionBackground`: anything other than the
        // partner id means the opponent is the winner.
        val winnerSquad = if (headToHeadDetails.partnerSquad.id == headToHeadDetails.winnerSquadId) {
            headToHeadDetails.partnerSquad
        } else {
            headToHeadDetails.opponentSquad
        }

        // With no logged team, the row always gets the losing label.
        val isPlayerWinnerSquad = loggedTeamId?.let { winnerSquad.isSquadParticipant(loggedTeamId) } ?: false
        val statusLabelRes = if (isPlayerWinnerSquad) R.plurals.round_winner else R.plurals.round_looser

        statusText.text = itemView.context.resources.getQuantityString(statusLabelRes, lastRoundIndex)
    }

    /**
     * The accepted text appears only when all four flags are true. Any single false flag gives the
     * pending text.
     */
    private fun getHeadToHeadStatus(
        ownerIsConfirmed: Boolean,
        partnerIsConfirmed: Boolean,
        opponentLeaderIsConfirmed: Boolean,
        opponentPairIsConfirmed: Boolean
    ): String =
        if (ownerIsConfirmed && partnerIsConfirmed && opponentLeaderIsConfirmed && opponentPairIsConfirmed) {
            itemView.resources.getString(R.string.accepted_status)
        } else {
            itemView.resources.getString(R.string.pending_status)
        }

    /**
     * A participant counts as confirmed only when its status is exactly "A". A missing participant
     * leaves its name and shield null and its confirmed flag false.
     */
    private fun setupSquadInfo(squad: CustomViewSquad, squadEntity: SquadEntity) {
        val squadLeader = squadEntity.getSquadLeader()
        val squadMember = squadEntity.getSquadMember()

        squad.leaderName = squadLeader?.teamInfo?.name
        squad.leaderShield = squadLeader?.teamInfo?.shieldPicture
        squad.leaderConfirmed = squadLeader?.status == "A"

        squad.partnerName = squadMember?.teamInfo?.name
        squad.partnerShield = squadMember?.teamInfo?.shieldPicture
        squad.partnerConfirmed = squadMember?.status == "A"

        // This is called after all six properties are assigned, so the squad view draws with the
        // complete set of values.
        squad.updateViews()
    }

}
