/*
 * Adds a suspend step to TrophyEditController that saves a new trophy pattern and color for the
 * league. It shows the resource provider, loads the league detail on the IO dispatcher, and
 * rebuilds the league with a new Trophy. It then sends the update and calls
 * invalidateLeagueDetail, and reports success or an error through the editor. The finally block
 * hides the resource provider on every outcome.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.edit.controller

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.trophy.Trophy
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrophyEditController.editTrophy(patternId: Int, colorId: Int) {
    try {
        resourceProvider.show()
        // The views update on the main thread; the requests run on IO.
        val currentTrophy = withContext(Dispatchers.IO) { leagueRepository.getLeagueDetail(leagueId) }.data
        // Every field is copied from the loaded league except the trophy: its pattern and color
        // come from the arguments, while pngUrl is kept. The last two positional arguments are
        // passed as null.
        val editedTrophy = RoundRobinLeague(
                id = currentTrophy.id,
                slug = currentTrophy.slug,
                name = currentTrophy.name,
                description = currentTrophy.description,
                privacy = currentTrophy.privacy,
                hasEnded = currentTrophy.hasEnded,
                trophy = Trophy(patternId, currentTrophy.trophy.pngUrl, colorId),
                memberCount = currentTrophy.memberCount,
                isDoubleRound = currentTrophy.isDoubleRound,
                ownerTeamId = currentTrophy.ownerTeamId,
                isRaffled = currentTrophy.isRaffled,
                initialRound = currentTrophy.initialRound,
                finalRound = currentTrophy.finalRound,
                sponsorId = currentTrophy.sponsorId,
                null,
                null
        )
        // invalidateLeagueDetail runs only after updateLeague returns without throwing.
        withContext(Dispatchers.IO) {
            leagueRepository.updateLeague(editedTrophy)
            leagueRepository.invalidateLeagueDetail(leagueId)
        }
        editor.showSaveSuccess()
    } catch (exception: IOException) {
        editor.showEditError()
    } finally {
        resourceProvider.hide()
    }
}
