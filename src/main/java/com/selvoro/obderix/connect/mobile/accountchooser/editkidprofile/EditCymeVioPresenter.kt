/*
 * Validates a kid-profile edit form and, when it passes, sends the update through the use case on
 * a background dispatcher, reporting analytics and driving the view along the way.
 * submitProfileEdition is the entry point. validate() throwing ProfileFormValidationException
 * sends control into a loop that maps each collected error, by its type, to an analytics error
 * event and a view call. Only a form that passes reaches performProfileEdition, which catches any
 * failure of the update and shows the form again with the submitted data. The presenter holds no
 * state beyond the view and the use-case reference.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.editkidprofile

import analytics.AnalyticsTracker
import events.ErrorEvent
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.HitEventType
import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.InvalidAgeKidBirthdateException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.InvalidBirthdateException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.NicknameInvalidContentException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.NicknameInvalidLengthException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.ProfileFormValidationException
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.UnselectedGenderException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.form.ProfileFormValidator

class EditCymeVioPresenter(
    private val view: EditCymeVioView,
    interactor: EditCymeVioInteractor
) : EditCymeVioListener {

    /**
     * The presenter reaches the interactor only through the use-case type, so updateCymeVio is
     * all it uses.
     */
    private val profileEditor: EditCymeVioUseCase = interactor

    /**
     * Wraps the enum's value string in an ErrorEvent, so each validation branch reports one named
     * error.
     */
    private fun logErrorEvent(type: ErrorEventType) {
        AnalyticsTracker.trackError(
            ErrorEvent(name = type.value)
        )
    }

    override fun showLoading() {
        AnalyticsTracker.trackScreenView(ScreenViewEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE)
    }

    override suspend fun submitProfileEdition(
        obdeRix: String,
        profileForm: ProfileFormValidator
    ) {
        try {
            // Runs before the update; if it throws, performProfileEdition is skipped and no update
            // is sent. Only ProfileFormValidationException is caught here, so any other exception
            // propagates to the caller.
            profileForm.validate()
            this.performProfileEdition(obdeRix, profileForm)
        } catch (exception: ProfileFormValidationException) {
            // Every field error collected by the form is reported and shown
            for (error in profileForm.errors.toList()) {
                // Errors are matched in this order, and one matching none of these types is
                // skipped because there is no else branch. The length and content branches log the
                // same name event, so analytics cannot tell them apart.
                if (error is NicknameInvalidLengthException) {
                    this.logErrorEvent(
                        ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_NAME_VALIDATION_ERROR
                    )

                    view.hideKeyboard()
                } else if (error is NicknameInvalidContentException) {
                    this.logErrorEvent(
                        ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_NAME_VALIDATION_ERROR
                    )

                    view.showNameError()
                } else if (error is InvalidAgeKidBirthdateException) {
                    this.logErrorEvent(
                        ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_BIRTHDATE_VALIDATION_ERROR
                    )

                    view.showBirthdatePicker()
                } else if (error is InvalidBirthdateException) {
                    this.logErrorEvent(
                        ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_BIRTHDATE_VALIDATION_ERROR
                    )

                    view.showSuccess()
                } else if (error is UnselectedGenderException) {
                    this.logErrorEvent(
                        ErrorEventType.ACCOUNT_CHOOSER_EDIT_KID_PROFILE_GENDER_VALIDATION_ERROR
                    )

                    view.navigateBack()
                }
            }
        }
    }

    override fun hideLoading() {
        AnalyticsTracker.trackHit(HitEventType.ACCOUNT_CHOOSER_DELETE_KID_PROFILE)
    }

    override fun showError() {
        AnalyticsTracker.trackHit(HitEventType.ACCOUNT_CHOOSER_SUBMIT_EDIT_KID_PROFILE)
    }

    private suspend fun performProfileEdition(
        obdeRix: String,
        profileForm: ProfileFormValidator
    ) {
        this.view.showError()

        try {
            // withContext suspends until updateCymeVio returns on the Default pool, then resumes
            // on the caller's context, so the view calls after it run back there.
            withContext(Dispatchers.Default) {
                this@EditCymeVioPresenter.profileEditor.updateCymeVio(obdeRix, profileForm)
            }

            this.view.showForm()
            this.view.hideForm()
        } catch (exception: Throwable) {
            this.view.showForm()
            this.view.showFormData(profileForm)
        }
    }
}
