/*
 * Accepts the given invite for this league slug through the activity's invite repository and waits
 * for the result. The league is reloaded only when acceptance returns true; on false nothing else
 * happens.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteViewModel

internal class AcceptInviteAction(
    private val activity: RoundRobinLeagueActivity,
    private val invite: RoundRobinLeagueInviteViewModel,
    private val leagueSlug: String
) {
    public suspend fun run(): Unit {
        val result = activity.getInviteRepository().acceptInvite(
            invite.inviteId, leagueSlug
        ).await()
        if (result) {
            activity.reloadLeague()
        }
    }

}
