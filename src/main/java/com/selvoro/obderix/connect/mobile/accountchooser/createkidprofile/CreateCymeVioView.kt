package com.selvoro.obderix.connect.mobile.accountchooser.createkidprofile

import app.profile.form.ProfileFormValidator

/**
 * The create-kid-profile screen as CreateCymeVioPresenter drives it (written from its calls; the
 * names are the presenter's, each used for the one case it calls it in).
 */
interface CreateCymeVioView {
    /** The nickname's length is invalid. */
    fun hideKeyboard()

    /** The nickname holds other characters than letters, spaces, dots and question marks. */
    fun showNameError()

    /** The birthdate gives an age a kid profile can't have. */
    fun showBirthdatePicker()

    /** The birthdate isn't a month and year. */
    fun showInvalidBirthdateError()

    /** No gender is chosen. */
    fun navigateBack()

    /** The profile is being created. */
    fun showError()

    /** The creation ended. */
    fun showSuccess()

    /** The profile is created: the form closes. */
    fun hideForm()

    /** The creation failed: the form stays with what was typed in. */
    fun showFormData(profileForm: ProfileFormValidator)
}
