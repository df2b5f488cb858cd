/*
 * Runs a league name check while a loading indicator is shown, then reports the outcome to both
 * the view and the creation repository. A connection failure shows a connection error, while any
 * other failure shows the exception's message. The indicator is hidden on every path.
 */
package com.selvoro.cartolafc.league.registration.validatename.controller

import leaguename.LeagueNameValidator
import java.io.IOException
import java.util.concurrent.CancellationException

class ValidateLeagueNameController(
    private val nameValidator: LeagueNameValidator,
    private val view: ValidateLeagueNameView,
    private val session: LoadingView,
    private val creationRepository: LeagueCreationRepository
) {

    /**
     * Returns true only if validation and onValidName both finish; every caught failure other
     * than cancellation calls onInvalidName.
     */
    private suspend fun validateName(initialLeagueName: String, leagueName: String): Boolean {
        var isValid = false
        try {
            session.show()
            // Any exception here skips onValidName and view.hide, leaving isValid false.
            nameValidator.validate(initialLeagueName, leagueName)
            creationRepository.onValidName()
            view.hide()
            isValid = true
        } catch (exception: IOException) {
            view.showConnectionError()
            creationRepository.onInvalidName()
        } catch (exception: CancellationException) {
            // Rethrown before the generic catch so coroutine cancellation is not reported as an
            // invalid name.
            throw exception
        } catch (exception: Exception) {
            view.showError(exception.message)
            creationRepository.onInvalidName()
        } finally {
            session.hide()
        }
        return isValid
    }
}
