/*
 * Creates a league from the controller's current league data plus the chosen trophy pattern and
 * color. The controller's resource provider is shown first and hidden in the finally block on
 * every exit path. The request runs on the IO dispatcher, and its result goes to the league
 * validator's onSuccess. An offensive-text rejection is reported through onInfo with its message,
 * and an IOException through onError. Any other exception still hides the provider, then
 * propagates.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.create.controller

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.trophy.Trophy
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service.RoundRobinLeagueOffensiveTextException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrophyCreateAction internal constructor(
    private val controller: TrophyCreateController,
    private val patternId: Int,
    private val colorId: Int
) {

    suspend operator fun invoke() {
        try {
            controller.resourceProvider.show()
            val league = controller.league
            // The league fields are copied as they are. The trophy keeps its pngUrl, but its id
            // becomes patternId and its color becomes colorId.
            val leagueRequest =
                RoundRobinLeague(
                    name = league.name,
                    description = league.description,
                    privacy = league.privacy,
                    memberCount = league.memberCount,
                    isDoubleRound = league.isDoubleRound,
                    sponsorId = league.sponsorId,
                    trophy = Trophy(
                        id = patternId,
                        pngUrl = league.trophy.pngUrl,
                        color = colorId
                    )
                )

            val callback = controller.leagueValidator
            // The views update on the main thread; the request runs on IO.
            callback.onSuccess(withContext(Dispatchers.IO) { controller.leagueRepository.createLeague(leagueRequest) })
        } catch (e: RoundRobinLeagueOffensiveTextException) {
            controller.leagueValidator.onInfo(e.errorMessage)
        } catch (e: IOException) {
            controller.leagueValidator.onError()
        } finally {
            // This runs even when an exception propagates, so the indicator shown at the start is
            // never left on.
            controller.resourceProvider.hide()
        }
    }
}
