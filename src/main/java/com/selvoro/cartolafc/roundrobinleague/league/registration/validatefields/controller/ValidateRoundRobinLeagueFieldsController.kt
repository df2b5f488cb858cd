/*
 * Validates the league form in a fixed order: name through the registrar, description on the IO
 * dispatcher, then the privacy and participant-count selections. The first failure stops the
 * remaining checks, so at most one error is shown per call. It returns true only if every check
 * passes, and each caught failure sends its message to the matching view and calls hideLoading.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.loading.LoadingController
import app.roundrobin.registration.RoundRobinLeagueRegistrar
import app.roundrobin.validation.DescriptionValidator
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.description.exception.DescriptionValidationException
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.NameValidationException

import java.io.IOException

class ValidateRoundRobinLeagueFieldsController(
    private val validator: RoundRobinLeagueRegistrar,
    private val view: ValidateFieldsView,
    private val leagueRepository: DescriptionValidator,
    private val errorView: FieldErrorView,
    private val eventTracker: LoadingController
) {

    suspend fun validateFields(
        initialLeagueName: String?,
        leagueName: String?,
        leagueDescription: String?,
        isPrivacySelected: Boolean,
        isNumberOfParticipantsSelected: Boolean
    ): Boolean {
        // Stays false on every caught failure; only the success branch sets it.
        var isLeagueFieldsValid = false
        try {
            // Both error views are cleared first so a message from an earlier run is not left
            // showing.
            view.hide()
            errorView.hide()
            validator.register(
                initialLeagueName,
                leagueName
            )
            withContext(Dispatchers.IO) { leagueRepository.validate(leagueDescription) }
            if (!isPrivacySelected) {
                // A plain Exception matches none of the specific catches and lands in the last
                // one, which shows no message.
                throw Exception()
            } else if (!isNumberOfParticipantsSelected) {
                throw Exception()
            } else {
                // Valid fields turn the save button on; any failure turns it off.
                eventTracker.showLoading()
                isLeagueFieldsValid = true
            }
        } catch (e: IOException) {
            // A connection failure shows the name dialog that offers a retry.
            view.showProgress()
            eventTracker.hideLoading()
        } catch (exception: NameValidationException) {
            view.showError(exception.message)
            eventTracker.hideLoading()
        } catch (exception: DescriptionValidationException) {
            errorView.showError(exception.message)
            eventTracker.hideLoading()
        } catch (e: Exception) {
            eventTracker.hideLoading()
        }
        return isLeagueFieldsValid
    }
}
