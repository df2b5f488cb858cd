/*
 * Declines the invite by its id through the controller and suspends until that finishes; the
 * league detail is reloaded only when the result is true.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel

internal suspend fun onClickDeclineInvite(
        activity: LordeTiaActivity,
        invite: InviteViewModel
) {
    if (activity.controller.declineInvitation(invite.inviteId).await()) {
        activity.loadLeagueDetail()
    }
}
