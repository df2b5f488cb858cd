/*
 * Clears any shown error, fetches the team, then routes the outcome to the listener or to the
 * error dispatcher.
 */
package com.selvoro.cartolafc.teamview.registration.welcome.controller

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import java.io.IOException

internal suspend fun TeamRegistrationWelcomeController.loadTeam() {
    try {
        dispatcher.hideError()
        val result = repository.getTeam()
        // The result's exception picks the outcome; only a null exception reaches the empty state,
        // since every branch makes let return Unit.
        result.exception?.let { exception ->
            when (exception) {
                is ElravexException.InexistentTeamException -> listener.showTeam(null)
                is NeedToSelectSponsorException -> listener.showTeam(exception.team)
                else -> dispatcher.presentError(exception)
            }
        } ?: listener.showEmptyState()
    } catch (exception: ElravexException.InexistentTeamException) {
        // Thrown exceptions map as returned ones do; throwables other than these and IOException
        // propagate.
        listener.showTeam(null)
    } catch (exception: NeedToSelectSponsorException) {
        listener.showTeam(exception.team)
    } catch (exception: IOException) {
        dispatcher.presentError(exception)
    }
}
