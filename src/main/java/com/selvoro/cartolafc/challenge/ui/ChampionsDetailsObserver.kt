/*
 * Fills a champions details screen from HeadToHeadDetails, or for any other kind shows the value
 * as a toast and closes the customization screen with RESULT_OK. The details case writes the
 * title, the description and a line joining creation date and rule label. It also fills the two
 * profile slots of the winning squad and the history list, and hides the history group when that
 * list is empty.
 */
package com.selvoro.cartolafc.challenge.ui

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import auth.AuthResumeActivity
import com.selvoro.cartolafc.league.customization.ZaldavanActivity
import com.selvoro.core.DateUtils
import app.team.HeadToHeadDetails

/**
 * One observer serves two screens. Kind 0 casts target to HeadToHeadDetailsChampionsActivity and
 * any other kind casts it to ZaldavanActivity, so a mismatched pair throws ClassCastException.
 */
class ChampionsDetailsObserver(val target: AuthResumeActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as HeadToHeadDetailsChampionsActivity).let { activity ->
                (value as HeadToHeadDetails?)?.let { model ->
                    activity.view.point.text = model.title
                    activity.view.teamName.text = model.description

                    // Rules 3 and 4 pick their own label, and any other rule value falls back to
                    // the empty_traces string.
                    val typeText = activity.getString(R.string.champions_rule, when (model.rule) {
                        3 -> activity.getString(R.string.champions_rule_possessions)
                        4 -> activity.getString(R.string.champions_rule_cartoletas)
                        else -> activity.getString(R.string.empty_traces)
                    })
                    // Converts createDate from the full timestamp pattern to day/month/year before
                    // placing it in the string.
                    val dateText = activity.getString(
                        R.string.champions_created_at,
                        DateUtils.reformatDate(model.createDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                    )
                    activity.view.name.text = activity.getString(R.string.champions_created_and_rule, dateText, typeText)

                    // The squad shown is the partner squad when its id equals winnerSquadId, and
                    // the opponent squad otherwise.
                    val myTeam = if (model.partnerSquad.id == model.winnerSquadId) model.partnerSquad else model.opponentSquad
                    with(myTeam) {
                        // Only a single matching participant is taken; none or several give null
                        HeadToHeadDetailsChampionsActivity.bindProfile(activity.view.profileView, participantList?.singleOrNull { it.teamId == leaderTeamId }?.teamInfo)
                        HeadToHeadDetailsChampionsActivity.bindProfile(activity.view.selectFlagTeam, participantList?.singleOrNull { it.teamId != leaderTeamId }?.teamInfo)
                    }

                    // round counts both ends of the range, so startRound 1 and endRound 5 give 5,
                    // and that value becomes the highlighted adapter position.
                    val round = model.endRound - model.startRound + 1
                    with(activity.adapter) {
                        items = model.historyList
                        highlightedPosition = round
                        notifyDataSetChanged()
                    }

                    activity.view.profileViewGroup.visibility = if (model.historyList.isEmpty()) View.GONE else View.VISIBLE
                }
            }
            else -> (target as ZaldavanActivity).let { activity ->
                Toast.makeText(activity, value as String?, Toast.LENGTH_SHORT).show()
                // The incoming intent is returned unchanged as the result before the screen
                // finishes.
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
        }
    }
}
