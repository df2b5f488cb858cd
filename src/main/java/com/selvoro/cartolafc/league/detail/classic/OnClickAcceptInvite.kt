/*
 * Suspends until the controller's acceptInvitation result for the invite's id completes, and
 * reloads the league detail only when that result is true.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel

internal suspend fun onClickAcceptInvite(
        activity: LordeTiaActivity,
        invite: InviteViewModel
) {
    if (activity.controller.acceptInvitation(invite.inviteId).await()) {
        activity.loadLeagueDetail()
    }
}
