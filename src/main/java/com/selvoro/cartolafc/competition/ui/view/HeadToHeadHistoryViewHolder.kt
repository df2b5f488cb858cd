/*
 * Fills one list row for a past head-to-head match: a round label, each side's two teams, score
 * and points, and a highlight on the winning side. bind is the entry point; it calls setupSquad
 * once per side, then setupSquadPoints once per side, then setupSquadWinner with the winner's
 * views first. The view fields are looked up lazily from itemView on first use. Each bind sets the
 * background and alpha of both sides, so a reused holder keeps nothing of the previous row's
 * highlight.
 */
package com.selvoro.cartolafc.competition.ui.view

import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View

import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.coreview.view.CustomTextColorView
import com.selvoro.cartolafc.coreview.view.CustomViewSquad
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.HeadToHeadHistoryEntity
import com.selvoro.domain.SquadEntity

class HeadToHeadHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is found once, on first access, and reused for later binds of this holder.
     */
    private val partnerSquadView: CustomViewSquad by lazyUIUnsafe { itemView.findViewById<CustomViewSquad>(R.id.partner_squad) }
    private val opponentSquadView: CustomViewSquad by lazyUIUnsafe { itemView.findViewById<CustomViewSquad>(R.id.opponent_squad) }
    private val partnerSquadScoreView: AppCompatTextView by lazyUIUnsafe { itemView.findViewById<AppCompatTextView>(R.id.partner_squad_score) }
    private val opponentSquadScoreView: AppCompatTextView by lazyUIUnsafe { itemView.findViewById<AppCompatTextView>(R.id.opponent_squad_score) }
    private val partnerSquadPointsView: CustomTextColorView by lazyUIUnsafe { itemView.findViewById<CustomTextColorView>(R.id.partner_squad_points) }
    private val opponentSquadPointsView: CustomTextColorView by lazyUIUnsafe { itemView.findViewById<CustomTextColorView>(R.id.opponent_squad_points) }
    private val roundView: AppCompatTextView by lazyUIUnsafe { itemView.findViewById<AppCompatTextView>(R.id.history_round) }

    /**
     * A null totalRounds puts the empty_traces placeholder where the total would go. When
     * totalRounds equals currentRound (for example 38 of 38), the final-round string is used
     * instead of the normal round string.
     */
    fun bind(headToHeadHistoryEntity: HeadToHeadHistoryEntity, currentRound: Int, totalRounds: Int?) {
        totalRounds?.let {
            val totalRoundsText = totalRounds.toString()
            roundView.text = itemView.context.getString(if (totalRounds == currentRound) R.string.history_final_round else R.string.history_round, currentRound, totalRoundsText)
        } ?: {
            val emptyTraces = itemView.context.getString(R.string.empty_traces)
            roundView.text = itemView.context.getString(R.string.history_round, currentRound, emptyTraces)
        }()

        setupSquad(partnerSquadView, headToHeadHistoryEntity.partnerSquad)
        setupSquad(opponentSquadView, headToHeadHistoryEntity.opponentSquad)

        partnerSquadScoreView.text = headToHeadHistoryEntity.partnerSquadScore.toString()
        opponentSquadScoreView.text = headToHeadHistoryEntity.opponentSquadScore.toString()

        setupSquadPoints(partnerSquadPointsView, headToHeadHistoryEntity.partnerSquadPoints)
        setupSquadPoints(opponentSquadPointsView, headToHeadHistoryEntity.opponentSquadPoints)

        // Any winnerSquadId other than the partner squad's id highlights the opponent side.
        if (headToHeadHistoryEntity.winnerSquadId == headToHeadHistoryEntity.partnerSquad.id) setupSquadWinner(partnerSquadView, partnerSquadPointsView, partnerSquadScoreView, opponentSquadView, opponentSquadPointsView, opponentSquadScoreView)
        else setupSquadWinner(opponentSquadView, opponentSquadPointsView, opponentSquadScoreView, partnerSquadView, partnerSquadPointsView, partnerSquadScoreView)
    }

    /**
     * The leader is the participant whose teamId equals leaderTeamId, and the partner is the one
     * whose teamId differs. singleOrNull gives null when participantList is null, when nothing
     * matches, or when more than one matches. In those cases the name and shield setters receive
     * null.
     */
    private fun setupSquad(squadView: CustomViewSquad, squadEntity: SquadEntity) {
        val leader = squadEntity.participantList?.singleOrNull {
            it.teamId == squadEntity.leaderTeamId
        }?.teamInfo
        val partner = squadEntity.participantList?.singleOrNull {
            it.teamId != squadEntity.leaderTeamId
        }?.teamInfo

        squadView.setLeaderName(leader?.name)
        squadView.setLeaderShield(leader?.shieldPicture)
        // Both members are marked confirmed regardless of the entity's data.
        squadView.setLeaderConfirmed(true)
        squadView.setPartnerName(partner?.name)
        squadView.setPartnerShield(partner?.shieldPicture)
        squadView.setPartnerConfirmed(true)
        // build runs after all setters so the view renders with the values set above.
        squadView.build()
    }

    /**
     * Null points show the empty_traces default. Otherwise the value is passed with the
     * points_format pattern.
     */
    private fun setupSquadPoints(squadPointsView: CustomTextColorView, points: Double?) {
        points?.let {
            squadPointsView.setValue(points, itemView.context.getString(R.string.points_format))
        } ?: squadPointsView.setDefaultValue(R.string.empty_traces)
    }

    /**
     * The winner gets the confetti background at full opacity. The other side has its background
     * cleared, and its squad, points and score views are dimmed to 0.2 alpha.
     */
    private fun setupSquadWinner(winnerSquad: CustomViewSquad, winnerPoints: CustomTextColorView, winnerScore: AppCompatTextView,
                                 looserSquad: CustomViewSquad, looserPoints: CustomTextColorView, looserScore: AppCompatTextView) {
        winnerSquad.background = AppCompatResources.getDrawable(itemView.context, R.drawable.vector_champions_confetti)
        winnerSquad.alpha = 1f
        winnerPoints.alpha = 1f
        winnerScore.alpha = 1f

        looserSquad.background = null
        looserSquad.alpha = 0.2f
        looserPoints.alpha = 0.2f
        looserScore.alpha = 0.2f
    }
}
