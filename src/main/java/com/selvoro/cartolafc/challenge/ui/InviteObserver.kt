package com.selvoro.cartolafc.challenge.ui

import android.view.View
import androidx.lifecycle.Observer
import app.challenge.ChallengeInvite

class InviteObserver(val activity: HeadToHeadDetailsWithInviteActivity) : Observer<Any?> {
    /**
     * A null invite hides the view. Otherwise the names and the click listener are set before
     * render() is called.
     */
    override fun onChanged(value: Any?) {
        (value as ChallengeInvite?)?.let { model ->
            with(activity.binding) {
                customViewInvite.visibility = View.VISIBLE

                with(customViewInvite) {
                    setSenderTeamName(model.senderName)
                    setCompetitionName(model.challengeName)
                    setListener(HeadToHeadInviteClickListener(0, model, activity))
                    render()
                }
            }
        } ?: run {
            activity.binding.customViewInvite.visibility = View.GONE
        }
    }
}
