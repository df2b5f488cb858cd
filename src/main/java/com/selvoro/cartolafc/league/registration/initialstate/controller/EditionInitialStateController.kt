/*
 * A ViewModel that fills the name, description, privacy and without-captain fields from an
 * existing league, then puts registration into edition mode. setInitialState runs in a coroutine.
 * It clears any earlier error and shows loading, then fetches the league detail, and hides loading
 * in every case.
 */
package com.selvoro.cartolafc.league.registration.initialstate.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.core.launch
import app.error2.ErrorPresenter
import form.DescriptionField
import form.NameField
import form.PrivacyField
import form.WithoutCaptainField
import ui.progress.VisibilityController
import mode.RegistrationMode
import mode.RegistrationModeImpl
import java.io.IOException

class EditionInitialStateController(
    private val leagueId: String,
    private val loadingView: VisibilityController,
    private val nameField: NameField,
    private val descriptionField: DescriptionField,
    private val privacyField: PrivacyField,
    private val withoutCaptainField: WithoutCaptainField,
    navigator: RegistrationModeImpl,
    repository: MyLeaguesRepositoryImpl,
    private val errorView: ErrorPresenter
) : ViewModel(), MisaRioTabConfigurator {

    private val navigator: RegistrationMode = navigator
    private val repository: MyLeaguesRepository = repository

    override fun setInitialState() = launch {
        try {
            errorView.hideError()
            loadingView.show()

            // Edition mode is applied only after every field has been set from the fetched league.
            repository.getLeagueDetail(leagueId).data.league.apply {
                nameField.setValue(name)
                descriptionField.setValue(description)
                privacyField.setValue(privacy)
                withoutCaptainField.setValue(isWithoutCaptain)
            }
            navigator.applyEditionMode()
        } catch (e: IOException) {
            errorView.presentError(e)
        } finally {
            loadingView.hide()
        }
    }
}
