/*
 * Restyles the profile's contextual action button whenever the observed action changes. It sets
 * the icon in the bottom drawable slot, the description and text from the action's string
 * resource, and a click listener chosen by the action's kind.
 */
package com.selvoro.cartolafc.profile

import androidx.lifecycle.Observer
import viewmodel.ContextualButton

class ActionButtonObserver(private val activity: ProfileActivity) : Observer<Any?> {
    override fun onChanged(action: Any?) {
        // The value must be a ContextualButton: a null or any other type makes this cast throw.
        // After the cast, action is smart-cast for the lines below.
        activity.binding.leaguesPager.actionButton.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            (action as ContextualButton).drawableResId
        )
        activity.binding.leaguesPager.actionButton.contentDescription =
            activity.resources.getString(action.textResId)
        // The placeholder art carries no word: the button shows its state's text too.
        activity.binding.leaguesPager.actionButton.text = activity.binding.leaguesPager.actionButton.contentDescription

        activity.binding.leaguesPager.actionButton.setOnClickListener(
            when (action) {
                is ContextualButton.Follow -> FollowClickListener(activity)
                is ContextualButton.AddFriend -> AddFriendClickListener(activity)
                is ContextualButton.RemoveFriend -> RemoveFriendClickListener(activity)
                is ContextualButton.Custom -> ProfileActionClickListener(0, activity, action.extra)
            }
        )
    }
}
