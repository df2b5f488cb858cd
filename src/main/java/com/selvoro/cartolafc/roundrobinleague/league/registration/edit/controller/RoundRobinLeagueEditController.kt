/*
 * Edits an existing league by fetching its current detail, building a new league that takes the
 * caller's name, description, privacy and sponsor and copies every other field from that detail,
 * then sending it to the repository. All repository calls run on the IO dispatcher, and a progress
 * indicator is shown before the first call and hidden in the finally block. Results go to the use
 * case: success, an offensive-text error with the server's message, or a connection error.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.edit.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service.RoundRobinLeagueOffensiveTextException

import java.io.IOException
import ui.progress.VisibilityController

class RoundRobinLeagueEditController(
    private val leagueId: String,
    private val resources: VisibilityController,
    private val myLeaguesRepository: MyRoundRobinLeaguesRepository,
    private val editUseCase: RoundRobinLeagueEditUseCase
) {

    suspend fun edit(privacy: Int?, name: String, description: String?, sponsorId: Int?) {
        try {
            resources.show()
            // The cast throws ClassCastException if data is not a RoundRobinLeagueDetail; that
            // exception is not caught here, so it leaves the method after the indicator is hidden.
            val leagueDetail = withContext(Dispatchers.IO) { myLeaguesRepository.getLeagueDetail(leagueId) }.data as RoundRobinLeagueDetail
            // Privacy input maps 0 to OPENED and any other non-null value (for example 1) to
            // CLOSED; null keeps the stored privacy. The sponsorId is used as given, so a null
            // replaces the stored sponsor.
            val league = RoundRobinLeague(
                id = leagueDetail.id,
                slug = leagueDetail.slug,
                name = name,
                description = description,
                privacy = privacy?.let { if (it == 0) Privacy.OPENED else Privacy.CLOSED } ?: leagueDetail.privacy,
                hasEnded = leagueDetail.hasEnded,
                trophy = leagueDetail.trophy,
                memberCount = leagueDetail.memberCount,
                isDoubleRound = leagueDetail.isDoubleRound,
                ownerTeamId = leagueDetail.ownerTeamId,
                isRaffled = leagueDetail.isRaffled,
                initialRound = leagueDetail.initialRound,
                finalRound = leagueDetail.finalRound,
                sponsorId = sponsorId,
                null,
                null
            )
            withContext(Dispatchers.IO) { myLeaguesRepository.updateLeague(league) }
            // Runs only after updateLeague returns without throwing, so a failed update leaves the
            // stored detail for this id untouched.
            withContext(Dispatchers.IO) { myLeaguesRepository.invalidateLeagueDetail(leagueId) }
            // Reached only when both the update and the invalidation succeed.
            editUseCase.onSuccess()
        } catch (exception: RoundRobinLeagueOffensiveTextException) {
            editUseCase.onOffensiveTextError(exception.errorMessage)
        } catch (exception: IOException) {
            editUseCase.onConnectionError()
        } finally {
            // Runs on every path, including exceptions not caught above, which still propagate
            // after the indicator is hidden.
            resources.hide()
        }
    }
}
