/*
 * Awaits the controller's participate call for the slug; a true result triggers loadLeagueDetail,
 * and false skips the reload.
 */
package com.selvoro.cartolafc.league.detail.classic

internal suspend fun onClickButtonParticipate(
        activity: LordeTiaActivity,
        leagueSlug: String
) {
    if (activity.controller.participateEditorialSystemLeague(leagueSlug).await()) {
        activity.loadLeagueDetail()
    }
}
