/*
 * Sends a participation request for the slug, awaits it, and reloads the league detail only when
 * it returns true.
 */
package com.selvoro.cartolafc.league.detail.classic

internal suspend fun onClickButtonRequestParticipate(
    activity: LordeTiaActivity,
    leagueSlug: String
) {
    if (activity.controller.requestParticipate(leagueSlug).await()) {
        activity.loadLeagueDetail()
    }
}
