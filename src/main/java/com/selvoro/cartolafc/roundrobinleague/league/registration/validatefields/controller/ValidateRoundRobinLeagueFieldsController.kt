package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller

import app.roundrobin.registration.RoundRobinLeagueRegistrar
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.description.exception.DescriptionValidationException
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.NameValidationException

import java.io.IOException

class ValidateRoundRobinLeagueFieldsController(
    private val validator: RoundRobinLeagueRegistrar,
    private val view: RoundRobinLeagueFieldsView,
    private val leagueRepository: RoundRobinLeagueRepository,
    private val errorView: ErrorView,
    private val eventTracker: EventTracker
) {

    suspend fun validateFields(
        initialLeagueName: String,
        leagueName: String,
        leagueDescription: String,
        isPrivacySelected: Boolean,
        isNumberOfParticipantsSelected: Boolean
    ): Boolean {
        // Stays false unless every check passes.
        var isLeagueFieldsValid = false
        try {
            // Both error views are cleared first so errors from an earlier attempt do not linger.
            view.hide()
            errorView.hide()
            // The first failing check stops the rest, so only one error is shown.
            validator.register(
                initialLeagueName = initialLeagueName,
                leagueName = leagueName
            )
            leagueRepository.validateDescription(description = leagueDescription)
            if (!isPrivacySelected) {
                // A plain Exception falls to the last catch: tracked as invalid, with no message
                // shown.
                throw Exception()
            } else if (!isNumberOfParticipantsSelected) {
                throw Exception()
            } else {
                eventTracker.trackValidFields()
                isLeagueFieldsValid = true
            }
        } catch (e: IOException) {
            view.showNetworkError()
            eventTracker.trackInvalidFields()
        } catch (exception: NameValidationException) {
            view.showNameError(exception.message)
            eventTracker.trackInvalidFields()
        } catch (exception: DescriptionValidationException) {
            errorView.showError(exception.message)
            eventTracker.trackInvalidFields()
        } catch (e: Exception) {
            eventTracker.trackInvalidFields()
        }
        return isLeagueFieldsValid
    }
}
