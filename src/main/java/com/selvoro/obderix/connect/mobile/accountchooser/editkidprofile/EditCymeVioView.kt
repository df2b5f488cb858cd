package com.selvoro.obderix.connect.mobile.accountchooser.editkidprofile

import app.profile.form.ProfileFormValidator

/**
 * The edit-kid-profile screen as EditCymeVioPresenter drives it (written from its calls; the names
 * are the presenter's, each used for the one case it calls it in).
 */
interface EditCymeVioView {
    /** The nickname's length is invalid. */
    fun hideKeyboard()

    /** The nickname holds other characters than letters, spaces, dots and question marks. */
    fun showNameError()

    /** The birthdate gives an age a kid profile can't have. */
    fun showBirthdatePicker()

    /** The birthdate isn't a month and year. */
    fun showSuccess()

    /** No gender is chosen. */
    fun navigateBack()

    /** The profile is being updated. */
    fun showError()

    /** The update ended. */
    fun showForm()

    /** The profile is updated: the form closes. */
    fun hideForm()

    /** The update failed: the form stays with what was typed in. */
    fun showFormData(profileForm: ProfileFormValidator)
}
