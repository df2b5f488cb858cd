/*
 * Drives a nickname registration screen. fetchItems clears any shown error, loads the current
 * user, shows the nickname and whether it passes the validator. save submits a new nickname and
 * yields true only on success. Both show the loading indicator before the request and hide it in
 * finally, so it clears even when the call throws. Only IOException is caught, and the two methods
 * report errors in different places: fetchItems uses errorView, while save uses view.
 */
package com.selvoro.cartolafc.tornezo.user.registration.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.user.repository.service.exception.TornezoUserRegistrationException
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import ui.progress.VisibilityController
import app.valsavio.repository.TornezoUserRegistrar
import app.valsavio.repository.TornezoUserService
import app.validation2.MinLengthValidator
import app.validation2.Validator
import app.error2.ErrorPresenter
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope

class TornezoUserRegistrationController(
    service: TornezoUserRegistrar,
    val view: RegistrationView2,
    val formView: RegistrationFormView,
    val loadingIndicator: VisibilityController,
    val errorView: ErrorPresenter
) : ViewModel() {

    val service: TornezoUserService = service

    /**
     * Only isValid is used, on the fetched nickname, to set the form's valid flag.
     */
    val validator: Validator = MinLengthValidator.INSTANCE

    fun fetchItems(): Job = launchInScope {
        errorView.hideError()
        loadingIndicator.show()
        try {
            // The views update on the main thread; the request runs on IO.
            val user = asyncInScope { service.getUserValsavio() }.await()
            view.showNickName(user.nickName)
            formView.setNicknameValid(validator.isValid(user.nickName))
        } catch (e: IOException) {
            errorView.presentError(e)
        } finally {
            loadingIndicator.hide()
        }
    }

    fun save(nickName: String): Deferred<Boolean> = launchInScope {
        // Stays false unless the request returns without throwing, so every caught failure yields
        // false.
        var saved = false
        try {
            loadingIndicator.show()
            // The views update on the main thread; the request runs on IO.
            asyncInScope { service.register(nickName) }.await()
            saved = true
        } catch (e: TornezoUserRegistrationException) {
            // A registration failure shows the exception's own message, while an IOException gets
            // a fixed text instead.
            view.showError(e.message)
        } catch (e: IOException) {
            view.showError("N\u00e3o foi poss\u00edvel salvar. Tente novamente")
        } finally {
            loadingIndicator.hide()
        }
        return@launchInScope saved
    }

    class Builder {
        /**
         * All fields are lateinit, so reading one before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var authProvider: Auth
        lateinit var view: RegistrationView2
        lateinit var formView: RegistrationFormView
        lateinit var loadingIndicator: VisibilityController
        lateinit var errorView: ErrorPresenter
    }

}
