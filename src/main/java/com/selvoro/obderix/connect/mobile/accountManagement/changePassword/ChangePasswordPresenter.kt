/*
 * Validates a change-password form, submits it on the IO dispatcher and turns each outcome into
 * calls on the view. save runs the form's own validation first and maps each
 * ChangePasswordException subtype to one view method, so the submitter only ever receives forms
 * that passed validation. performChangePassword shows a dialog, awaits the submitter, then clears
 * and closes the view on success. An ObdeRixConnectException is sorted by its cause, and any other
 * exception propagates to the caller of save.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.changePassword

import analytics.AnalyticsTracker
import changepassword.ChangePasswordForm
import com.selvoro.obderix.connect.accountManagement.changePassword.exception.PasswordAlreadyUsedException
import com.selvoro.obderix.connect.accountManagement.changePassword.exception.PasswordValidationException
import com.selvoro.obderix.connect.analytics.events.types.HitEventType
import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.obderix.connect.core.exception.ObdeRixConnectException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.ChangePasswordException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.CurrentPasswordEmptyException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordConfirmationEmptyException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordConfirmationNotEqualsException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordEmptyException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordEqualsCurrentException
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model.NewPasswordInvalidLengthException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangePasswordPresenter(
    private val view: ChangePasswordView,
    formSubmitter: ChangePasswordSubmitter
) : ChangePasswordHandler {

    /**
     * Only performChangePassword reads this submitter.
     */
    private val useCase: ChangePasswordSubmitter = formSubmitter

    override fun onStart() {
        AnalyticsTracker.trackScreenView(ScreenViewEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD)
    }

    override fun onCancel() {
        AnalyticsTracker.trackHit(HitEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD_SAVE_NEW_PASSWORD)
    }

    /**
     * Only ChangePasswordException is caught here; performChangePassword handles
     * ObdeRixConnectException itself.
     */
    override suspend fun save(form: ChangePasswordForm) {
        try {
            form.validate()
            performChangePassword(form)
        } catch (e: ChangePasswordException) {
            // Any ChangePasswordException subtype not listed below makes no view call and is still
            // swallowed.
            when (e) {
                is CurrentPasswordEmptyException -> view.showLoading()
                is NewPasswordEmptyException -> view.showSuccess()
                is NewPasswordInvalidLengthException -> view.showFailure()
                is NewPasswordEqualsCurrentException -> view.showNewPasswordError()
                is NewPasswordConfirmationEmptyException -> view.showOldPasswordError()
                is NewPasswordConfirmationNotEqualsException -> view.showConfirmError()
            }
        }
    }

    private suspend fun performChangePassword(changePasswordForm: ChangePasswordForm) {
        // Shown on the caller's dispatcher before the switch to IO.
        view.showDialog()
        try {
            // Suspends until submission finishes, then resumes on the caller's context, so the
            // view calls that follow run there too.
            withContext(Dispatchers.IO) {
                useCase.submitPassword(changePasswordForm)
            }
            // Reached only if submitPassword returns normally; exceptions other than
            // ObdeRixConnectException propagate to the caller.
            view.clearFields()
            view.close()
        } catch (exception: ObdeRixConnectException) {
            // Runs for every failure before the cause is examined.
            view.clearFields()
            // A null or unrecognised cause reaches the else branch, where fillFields refills the
            // fields from the form that was just cleared.
            when (val reason = exception.cause) {
                is PasswordAlreadyUsedException -> {
                    view.showGeneralError()
                    view.hideLoading()
                }
                is PasswordValidationException -> {
                   view.showGeneralError()
                   view.hideKeyboard()
                }
                else -> view.fillFields(changePasswordForm)

            }
        }
    }
}
