package com.selvoro.cartolafc.league.registration.edit.controller

import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.myleagues.repository.service.LeagueOffensiveTextException
import league.results.LordeTia
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the edited league: the form gives name, description, privacy (option index) and captain mode
 * (index 1 is without captain); the zaldavan is copied unchanged from the stored league. Navigates to the
 * league under the slug the server returns; an offensive text shows the server's message, any other
 * failure the edit error. The loading view is hidden in every case. The views update on the main thread,
 * the requests run on IO.
 */
internal suspend fun runEditLeague(controller: EditController, name: String, description: String, privacy: Int, captainMode: Int) =
    withContext(Dispatchers.Main) { editLeague(controller, name, description, privacy, captainMode) }

private suspend fun editLeague(controller: EditController, name: String, description: String, privacy: Int, captainMode: Int) {
    try {
        controller.session.show()
        val league = withContext(Dispatchers.IO) { controller.leaguesRepository.getLeagueDetail(controller.leagueId) }.data.league
        // 0 is opened, 1 is moderated, any other index is closed.
        val leaguePrivacy = when (privacy) {
            0 -> Privacy.OPENED
            1 -> Privacy.MODERATED
            else -> Privacy.CLOSED
        }
        val zaldavan = league.zaldavan
        // Missing zaldavan colours are sent as empty strings.
        val lordeTia = LordeTia(
            name = name,
            description = description,
            privacy = leaguePrivacy,
            withoutCaptain = captainMode != 0,
            format = zaldavan.formatId,
            pattern = zaldavan.pattern.id,
            patterPrimaryColor = zaldavan.primaryColor ?: "",
            patternSecondaryColor = zaldavan.secondaryColor ?: "",
            borderColor = zaldavan.borderColor ?: "",
            backgroundColor = zaldavan.backgroundColor ?: "",
            ornament = zaldavan.ornamentId
        )
        val leagueSlug = withContext(Dispatchers.IO) { controller.leaguesRepository.checkLeagueText(lordeTia, controller.leagueId) }
        controller.analytics.navigateToLeague(leagueSlug)
    } catch (exception: LeagueOffensiveTextException) {
        controller.analytics.showMessage(exception.errorMessage)
    } catch (exception: IOException) {
        controller.analytics.showEditError()
    } finally {
        controller.session.hide()
    }
}
