package com.selvoro.cartolafc.dralelio.user_registration.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.user.repository.service.exception.TornezoUserRegistrationException
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import app.valsavio.repository.TornezoUserRegistrar
import java.io.IOException
import kotlinx.coroutines.Deferred
import org.koin.core.KoinComponent
import org.koin.core.inject
import ui.progress.VisibilityController
import app.validation2.MinLengthValidator
import app.validation2.Validator

/**
 * Controller of the user registration process.
 *
 * @param registrationRepository the repository interface to save the user.
 * @param nickNameView the view interface to show the user filled nickname error.
 * @param nickNameValidationView the view interface to show the nickname validation state.
 * @param loadingIndicator the loading view that indicates that the controller is in some processing stage.
 * @param errorPresenter the presenter used to show and hide loading errors.
 * @param userSession the listener used when the registration is done.
 */
class UserRegistrationController(
    registrationRepository: TornezoUserRegistrar,
    private val nickNameView: RegistrationErrorListener,
    private val nickNameValidationView: RegistrationStateListener,
    private val loadingIndicator: VisibilityController,
    private val errorPresenter: ErrorPresenter,
    private val userSession: RegistrationListener
) : ViewModel() {

    /**
     * The concrete registrar is accepted but kept only as the TornezoUserRegistrar interface, so
     * this class relies on nothing beyond that interface.
     */
    private val registrationRepository: TornezoUserRegistrar = registrationRepository

    /**
     * Validator for the nickname field.
     */
    private val nickNameValidator: Validator = MinLengthValidator.INSTANCE

    /**
     * Fetches the user nickname from the repository.
     */
    fun fetchItems(): Deferred<Unit> {
        return launchInScope {
            // Any earlier error is cleared before loading starts, so a retry does not leave a
            // stale error on screen.
            errorPresenter.hideError()
            loadingIndicator.show()
            try {
                // The views update on the main thread; the request runs on IO.
                val user = asyncInScope { registrationRepository.getUserValsavio() }.await()

                nickNameView.showError(user.nickName)

                val nickNameIsValid = nickNameValidator.isValid(user.nickName)
                // The first argument is always false from this method.
                nickNameValidationView.onStateChanged(false, nickNameIsValid)

            } catch (e: IOException) {
                // Only IOException is presented here; any other exception escapes after the
                // finally block runs.
                errorPresenter.presentError(e)
            } finally {
                // Runs on success, on IOException and on any other exception, so every show() is
                // matched by a hide().
                loadingIndicator.hide()
            }
        }
    }

    /**
     * Requests the registration of the user nickname.
     *
     * @param nickName the filled nickname to register.
     */
    fun save(nickName: String): Deferred<Boolean> = launchInScope {
        try {
            loadingIndicator.show()
            asyncInScope { registrationRepository.register(nickName) }.await()

            // Reached only when register returns without throwing, so a failed registration never
            // dismisses.
            userSession.onDismiss()

            true
        } catch (e: TornezoUserRegistrationException) {
            nickNameView.showSuccess(e.message)
            // Each caught failure yields false; any other exception fails the Deferred instead.
            false
        } catch (e: IOException) {
            nickNameView.showSuccess("Não foi possível salvar. Tente novamente")
            false
        } finally {
            loadingIndicator.hide()
        }
    }

    /**
     * Controller builder used with the Builder Pattern.
     */
    class Builder : KoinComponent {

        var auth: Auth? = null
        var nickNameView: RegistrationErrorListener? = null
        var nickNameValidationView: RegistrationStateListener? = null

        var loadingIndicator: VisibilityController? = null
        var errorPresenter: ErrorPresenter? = null

        /**
         * Resolved by Koin on first access, not when the builder is created.
         */
        private val service: RegistrationListener by inject()
    }
}
