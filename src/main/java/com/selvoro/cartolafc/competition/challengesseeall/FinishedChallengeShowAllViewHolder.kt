/*
 * Holds the views of one finished-challenge row and fills a squad widget from a Squad. Each view
 * is looked up by id on first read and then reused by the holder. bindSquads copies the leader's
 * and the opponent's name, shield and confirmation into a CustomViewSquad, then calls updateViews
 * so the widget redraws from those fields.
 */
package com.selvoro.cartolafc.competition.challengesseeall

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.team.Squad
import com.selvoro.cartolafc.coreview.view.CustomViewSquad

class FinishedChallengeShowAllViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Lazy delegates run findViewById once per holder, on first access, not when the holder is
     * created.
     */
    val disputeTitle: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.dispute) }
    val statusText: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.status) }
    val presidentBadge: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.president_badge) }

    val partnerSquadView: CustomViewSquad by lazy { itemView.findViewById<CustomViewSquad>(R.id.partner_squad) }
    val opponentSquadView: CustomViewSquad by lazy { itemView.findViewById<CustomViewSquad>(R.id.opponent_squad) }
    val partnerScoreText: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.partner_score) }
    val opponentScoreText: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.opponent_score) }

    companion object {
        const val INITIAL_VALUE = 0
        fun bindSquads(
            squadView: CustomViewSquad,
            squad: Squad
        ) {
            val leader = squad.findLeader()
            val opponent = squad.findOpponent()
            // apply returns the widget itself, so updateViews runs only after all six fields are
            // set.
            squadView.apply {
                leaderName = leader?.teamInfo?.name
                leaderShield = leader?.teamInfo?.shieldPicture
                // A member counts as confirmed only when its status is exactly "A"; a null leader
                // leaves the name and shield null and confirmed false.
                leaderConfirmed = leader?.status == "A"

                partnerName = opponent?.teamInfo?.name
                partnerShield = opponent?.teamInfo?.shieldPicture
                partnerConfirmed = opponent?.status == "A"
            }.updateViews()
        }
    }
}
