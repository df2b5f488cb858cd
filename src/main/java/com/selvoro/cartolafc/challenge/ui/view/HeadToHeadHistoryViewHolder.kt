/*
 * Holds the views of one head-to-head history row and offers helpers that fill them. bindPoints
 * writes a formatted score or a default text. bindSquads splits a Squad's participants into the
 * leader team and the other team and pushes their names and shields into a squad view.
 * highlightSquad shows one side at full opacity with a ripple background and dims the other to
 * 0.2. The helpers take their target views as arguments, so the caller decides which side gets
 * which data.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.coreview.view.CustomTextColorView
import com.selvoro.cartolafc.coreview.view.CustomViewSquad
import drawable.ContextDrawableHelper
import app.team.Squad

class HeadToHeadHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup runs once, on first access, and is then cached for the life of the holder, which
     * RecyclerView reuses across rows.
     */
    val partnerSquadView by lazy { view.findViewById<CustomViewSquad>(R.id.partnerSquadView) }
    val opponentSquadView by lazy { view.findViewById<CustomViewSquad>(R.id.opponentSquadView) }
    val partnerSquadScoreView by lazy { view.findViewById<AppCompatTextView>(R.id.partnerSquadScoreView) }
    val opponentSquadScoreView by lazy { view.findViewById<AppCompatTextView>(R.id.opponentSquadScoreView) }
    val partnerSquadPointsView by lazy { view.findViewById<CustomTextColorView>(R.id.partnerSquadPointsView) }
    val opponentSquadPointsView by lazy { view.findViewById<CustomTextColorView>(R.id.opponentSquadPointsView) }
    val roundView by lazy { view.findViewById<AppCompatTextView>(R.id.roundView) }

    fun bindPoints(
        view: CustomTextColorView,
        points: Double?
    ) {
        // A null points value shows the default score text instead of a formatted number.
        points?.let {
            view.setFormattedValue(it, itemView.context.getString(R.string.points_format))
        } ?: run {
            view.setDefaultValue(R.string.default_score)
        }
    }

    // The leader is the only participant whose team is the squad's leader team; the partner is the only other one.
    fun bindSquads(squad: CustomViewSquad, squadInfo: Squad) {
        // singleOrNull gives null when no participant matches or more than one does, and a null
        // participant list also gives null, so the name and shield are then set to null.
        val leaderInfo = squadInfo.participantList?.singleOrNull {
            it.teamId == squadInfo.leaderTeamId
        }?.teamInfo

        val opponentInfo = squadInfo.participantList?.singleOrNull {
            it.teamId != squadInfo.leaderTeamId
        }?.teamInfo

        squad.apply {
            leaderName = leaderInfo?.name
            leaderShield = leaderInfo?.shieldPicture
            // Both sides are marked confirmed whatever the data says.
            leaderConfirmed = true

            partnerName = opponentInfo?.name
            partnerShield = opponentInfo?.shieldPicture
            partnerConfirmed = true

            // Runs after every field is assigned, so the view redraws with the full set of values.
            updateViews()
        }
    }

    fun highlightSquad(
        partnerSquad: CustomViewSquad,
        partnerPoints: CustomTextColorView,
        partnerScore: AppCompatTextView,
        opponentSquad: CustomViewSquad,
        opponentPoints: CustomTextColorView,
        opponentScore: AppCompatTextView
    ) {
        partnerSquad.background =
                ContextDrawableHelper.getDrawable(
                    itemView.context,
                    R.drawable.selector_append_duels_item_ripple
                )
        partnerSquad.alpha = 1f
        partnerPoints.alpha = 1f
        partnerScore.alpha = 1f

        // Clearing the background removes any ripple this view kept from an earlier bind in which
        // it was the highlighted side.
        opponentSquad.background = null
        opponentSquad.alpha = 0.2f
        opponentPoints.alpha = 0.2f
        opponentScore.alpha = 0.2f
    }
}
