/*
 * Asks the controller to leave the league with this slug, waits for the result, and reloads the
 * detail only on true.
 */
package com.selvoro.cartolafc.league.detail.classic

internal suspend fun onClickButtonLeaveEditorialSystemLeague(
        activity: LordeTiaActivity,
        leagueSlug: String
) {
    if (activity.controller.leaveEditorialSystemLeague(leagueSlug).await()) {
        activity.loadLeagueDetail()
    }
}
