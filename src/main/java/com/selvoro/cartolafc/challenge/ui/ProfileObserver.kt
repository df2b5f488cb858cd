/*
 * Fills the head-to-head details fragment from a HeadToHeadDetails value: title, description, a
 * two-line date and rule text, four profile slots with status labels for the leader and the other
 * member of each squad, and the enabled state of a button. Every view is reached through safe
 * calls on binding, so a fragment without a binding ignores the update, and a null value changes
 * nothing.
 */
package com.selvoro.cartolafc.challenge.ui

import androidx.lifecycle.Observer
import com.selvoro.core.DateUtils
import app.team.HeadToHeadDetails

class ProfileObserver(val fragment: NewHeadToHeadDetailsFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as HeadToHeadDetails?)?.let { model ->
            fragment.binding?.footer?.text = model.title
            fragment.binding?.subtitle?.text = model.description

            val typeText = fragment.getString(R.string.champions_rule, when (model.rule) {
                3 -> fragment.getString(R.string.champions_rule_possessions)
                4 -> fragment.getString(R.string.champions_rule_cartoletas)
                else -> fragment.getString(R.string.empty_traces)
            })
            val dateText = fragment.getString(
                R.string.champions_created_at,
                DateUtils.reformatDate(model.createDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
            )
            // Date and rule share one text, separated by a newline.
            fragment.binding?.title?.text = "$dateText\n$typeText"

            model.partnerSquad.let { team ->
                val teamLeader = team.findLeader()
                fragment.bindProfile(teamLeader?.teamInfo, fragment.binding?.profileHeader?.avatar2, null)
                // The status is true only for the string "A", and a missing leader gives false.
                fragment.updateStatusLabel(fragment.binding?.profileHeader?.value, teamLeader?.status == "A")

                val player = team.findOpponent()
                fragment.bindProfile(player?.teamInfo, fragment.binding?.profileHeader?.avatar, R.string.cl_partner)
                fragment.updateStatusLabel(fragment.binding?.profileHeader?.info, player?.status == "A")
            }

            model.opponentSquad.let { team ->
                val teamLeader = team.findLeader()
                fragment.bindProfile(teamLeader?.teamInfo, fragment.binding?.profileHeader?.avatar4, R.string.cl_partner)
                fragment.updateStatusLabel(fragment.binding?.profileHeader?.value2, teamLeader?.status == "A")

                val player = team.findOpponent()
                fragment.bindProfile(player?.teamInfo, fragment.binding?.profileHeader?.avatar3, R.string.cl_opponent_team)
                fragment.updateStatusLabel(fragment.binding?.profileHeader?.value5, player?.status == "A")
            }

            // The button is enabled only for rule 3 or 4 together with a title of at least three
            // characters.
            fragment.binding?.button?.isEnabled = (model.rule == 3 || model.rule == 4) && model.title.length >= 3
        }
    }
}
