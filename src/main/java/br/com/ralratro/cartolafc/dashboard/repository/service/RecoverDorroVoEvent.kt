/*
 * Handles a scored-team event by applying scores to the user's team, loading substitutions and
 * building the dashboard from them. If the team or market status is missing, it posts
 * MyTeamMissingEvent instead and stops. An IOException raised along the way goes to
 * requestErrorService together with the event's day.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import events.MyTeamMissingEvent
import events.ScoredTeamEvent
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import java.io.IOException

private suspend fun DashboardServiceImpl.onRecoverDorroVoEvent(
    myTeamVO: MyTeamVO?,
    marketStatusVO: MarketStatusVO?,
    scoredVO: ScoredVO,
    event: ScoredTeamEvent
) {
    // Without a team or market status the dashboard cannot be built
    if (myTeamVO == null || marketStatusVO == null) {
        eventBus.bus.post(MyTeamMissingEvent())
        return
    }

    try {
        // Runs before the substitutions load and formatDashboard, so an IOException here skips
        // both.
        scoredService.value.applyScored(
            myTeamVO.athletesList,
            myTeamVO.captainId,
            myTeamVO.teamVO,
            scoredVO
        )

        // Builds the repository with this service's auth.
        val substitutionRepository = SubstitutionRepository.Builder(
        ).apply { auth = this@onRecoverDorroVoEvent.auth }.build()


        val substitutionsResponse = substitutionRepository.load()
        // The dashboard is formatted with whatever substitution value came back, even when the
        // response also carries an error.
        formatDashboard(
            event.reports,
            marketStatusVO,
            matchesInfos = event.matchesInfos,
            day = event.day,
            myTeamVO = myTeamVO,
            substitutions = substitutionsResponse.value,
            scored = scoredVO
        )
        // Errors are recorded only after formatting, and a null error leaves any earlier value of
        // error untouched.
        if (substitutionsResponse.error != null) {
            error = substitutionsResponse.error
        }
    } catch (ex: IOException) {
        requestErrorService.value.handleError(ex, event.day)
    }
}
