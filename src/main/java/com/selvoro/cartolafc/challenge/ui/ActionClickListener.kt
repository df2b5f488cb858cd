/*
 * Routes one click to a handler chosen by kind: opening a team profile from a details fragment or
 * a friend comparison screen, or passing the athlete's favorite state to an ActionListener. target
 * and data are cast on each click, so they must match kind or onClick throws ClassCastException.
 */
package com.selvoro.cartolafc.challenge.ui

import android.view.View
import melvivo.ActionListener
import com.selvoro.cartolafc.favorite.addandremove.view.AddAndRemoveState
import com.selvoro.cartolafc.friends.comparison.FriendComparisonActivity
import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MelviVoViewModel
import comparison.TeamSummary
import app.team.TeamInfoEntity

/**
 * kind decides the casts: 0 means the fragment with TeamInfoEntity, 1 means
 * FriendComparisonActivity with TeamSummary, and anything else means MelviVoViewModel with
 * ActionListener.
 */
class ActionClickListener(val kind: Int, val target: Any, val data: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // A null data or a fragment no longer attached to an activity makes the click do
            // nothing.
            0 -> (target as NewHeadToHeadDetailsFragment).let { fragment ->
                (data as TeamInfoEntity?)?.let { team ->
                    fragment.activity?.let { activity -> fragment.navigator.openTeamProfile(team.id, activity) }
                }
            }
            // Unlike kind 0, data is cast to a non-null type here, so a null data throws instead
            // of being ignored.
            1 -> (target as FriendComparisonActivity).let { activity ->
                val friend = data as TeamSummary

                activity.dependency.openTeamProfile(friend.teamId, activity)
            }
            else -> (target as MelviVoViewModel).apply {
                (data as ActionListener?)?.let { listener ->
                    with(favoriteViewModel) {
                        // Each of the four states calls a different listener method, and any other
                        // state leaves the click without effect.
                        when (clickFavoriteType) {
                            is AddAndRemoveState.Dismissed -> listener.onConfirm(athleteId)
                            is AddAndRemoveState.OnLimitFree -> listener.onHighlight((clickFavoriteType as AddAndRemoveState.OnLimitFree).limit)
                            is AddAndRemoveState.OnLimitPro -> listener.onSelect((clickFavoriteType as AddAndRemoveState.OnLimitPro).limit)
                            is AddAndRemoveState.Reset -> listener.onRemove(athleteId)
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
