/*
 * Handles submission of the kid profile form for the fragment: it validates the form, then either
 * sends it through the use case or turns each validation error into an analytics event plus a view
 * call. showLoading and hideLoading only send analytics, a screen view and a submit hit. Creation
 * is dispatched to the IO pool and its outcome is reported back through the view; every failure
 * other than cancellation is caught.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.createkidprofile

import analytics.AnalyticsTracker
import app.profile.form.ProfileFormValidator
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.InvalidAgeKidBirthdateException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.InvalidBirthdateException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.NicknameInvalidContentException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.NicknameInvalidLengthException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.ProfileFormValidationException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.UnselectedGenderException
import events.ErrorEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private typealias MobileHitEventType = com.selvoro.obderix.connect.analytics.events.types.HitEventType
private typealias MobileScreenViewEventType = com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
private typealias MobileErrorEventType = com.selvoro.obderix.connect.analytics.events.types.ErrorEventType

class CreateCymeVioPresenter(
        private val view: CreateCymeVioView,
        repository: CymeVioCreator
) : CreateCymeVioListener {

    /**
     * Held through the use-case interface; only createCymeVio is called on it.
     */
    private val repository: CreateCymeVioUseCase = repository

    override fun showLoading() {
        AnalyticsTracker.trackScreenView(MobileScreenViewEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE)
    }

    override suspend fun createCymeVio(
            profileForm: ProfileFormValidator
    ) {
        try {
            // A ProfileFormValidationException from validate skips creation and is handled below;
            // other exceptions from validate propagate to the caller.
            profileForm.validate()
            performProfileCreation(profileForm)
        } catch (e: ProfileFormValidationException) {
            // Each collected error is tracked by field (name, birthdate or gender) and mapped to
            // one view call; error types not listed here are skipped.
            profileForm.errors.toList().forEach { exception ->
                when (exception) {
                    is NicknameInvalidLengthException -> {
                        trackNameValidationError()
                        view.hideKeyboard()
                    }
                    is NicknameInvalidContentException -> {
                        trackNameValidationError()
                        view.showNameError()
                    }
                    is InvalidAgeKidBirthdateException -> {
                        trackBirthdateValidationError()
                        view.showBirthdatePicker()
                    }
                    is InvalidBirthdateException -> {
                        trackBirthdateValidationError()
                        view.showInvalidBirthdateError()
                    }
                    is UnselectedGenderException -> {
                        trackGenderValidationError()
                        view.navigateBack()
                    }
                }
            }
        }
    }

    override fun hideLoading() {
        AnalyticsTracker
                .trackHit(MobileHitEventType.ACCOUNT_CHOOSER_SUBMIT_CREATE_KID_PROFILE)
    }

    private suspend fun performProfileCreation(profileForm: ProfileFormValidator) {
        view.showError()
        try {
            // Only the use-case call runs on the IO dispatcher; the view calls after it resume on
            // the caller's context.
            withContext(Dispatchers.IO) {
                repository.createCymeVio(profileForm)
            }
            view.showSuccess()
            view.hideForm()
        } catch (exception: Throwable) {
            // Cancellation is rethrown so that a cancelled scope, such as a destroyed fragment
            // view, stops instead of updating the view.
            if (exception is CancellationException) throw exception
            view.showSuccess()
            // Any other failure, including InvalidBirthdateException or the missing-settings error
            // from the creator, lands here and hands the form back to the view.
            view.showFormData(profileForm)
        }
    }

    /**
     * Each track helper sends an ErrorEvent carrying the value of its field's error type.
     */
    private fun trackGenderValidationError() {
        AnalyticsTracker.trackError(
            ErrorEvent(MobileErrorEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE_GENDER_VALIDATION_ERROR.value))
    }

    private fun trackBirthdateValidationError() {
        AnalyticsTracker.trackError(
            ErrorEvent(MobileErrorEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE_BIRTHDATE_VALIDATION_ERROR.value))
    }

    private fun trackNameValidationError() {
        AnalyticsTracker.trackError(
            ErrorEvent(MobileErrorEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE_NAME_VALIDATION_ERROR.value))
    }
}
