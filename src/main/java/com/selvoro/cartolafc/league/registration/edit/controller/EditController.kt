/*
 * Loads the stored league, rebuilds it from the form's edited fields plus its existing zaldavan
 * values, and submits it through the repository's text check. The loading view is shown first and
 * hidden in finally on every exit. On success the id returned by the check drives navigation; an
 * offensive-text rejection shows its own message and an IOException shows a generic edit error.
 */
package com.selvoro.cartolafc.league.registration.edit.controller

import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.myleagues.repository.LeaguesRepository
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import com.selvoro.cartolafc.league.myleagues.repository.service.LeagueOffensiveTextException
import leagueedit.EditLeagueView
import league.results.LordeTia
import java.io.IOException

/**
 * Updates an existing league: the form supplies name, description, privacy and captain mode, and
 * the zaldavan is copied unchanged from the stored league.
 */
class EditController(
    private val leagueId: String,
    private val session: LoadingView,
    private val leaguesRepository: LeaguesRepository,
    private val analytics: EditLeagueView
) {
    private suspend fun editLeague(name: String, description: String, privacy: Int, captainMode: Int) {
        try {
            session.show()

            val response = leaguesRepository.getLeagueDetail(leagueId)
            // The cast assumes a LeagueDetail payload; a ClassCastException or any other uncaught
            // exception propagates once finally has hidden the loading view.
            val league = (response.data as LeagueDetail).league

            // Privacy option index as picked in the form
            val leaguePrivacy = when (privacy) {
                // For example, 2 or any other value outside 0 and 1 yields CLOSED.
                0 -> Privacy.OPENED
                1 -> Privacy.MODERATED
                else -> Privacy.CLOSED
            }

            val zaldavan = league.zaldavan
            val leagueFormat = zaldavan.format
            val leaguePatternId = zaldavan.pattern.id
            // Missing zaldavan pattern and shield values are sent as empty strings.
            val leaguePatternName = zaldavan.pattern.name ?: ""
            val leaguePatternUrl = zaldavan.pattern.url ?: ""
            val leagueShieldA = zaldavan.shieldA ?: ""
            val leagueShieldB = zaldavan.shieldB ?: ""
            val leaguePatternPrimaryColor = zaldavan.primaryColor

            // Any captainMode other than 0, such as 2, becomes true; the arguments are positional,
            // so their order follows LordeTia's constructor.
            val lordeTia = LordeTia(
                name,
                description,
                leaguePrivacy,
                (captainMode != 0),
                leagueFormat,
                leaguePatternId,
                leaguePatternName,
                leaguePatternUrl,
                leagueShieldA,
                leagueShieldB,
                leaguePatternPrimaryColor
            )

            // The right-hand leagueId is still the constructor property; the new local holds the
            // id returned by the check.
            val leagueId = leaguesRepository.checkLeagueText(lordeTia, leagueId)
            analytics.navigateToLeague(leagueId)

        } catch (exception: LeagueOffensiveTextException) {
            analytics.showMessage(exception.errorMessage)
        } catch (exception: IOException) {
            analytics.showEditError()
        } finally {
            session.hide()
        }
    }
}
