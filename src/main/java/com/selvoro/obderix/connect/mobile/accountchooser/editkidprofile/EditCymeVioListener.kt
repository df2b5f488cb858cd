package com.selvoro.obderix.connect.mobile.accountchooser.editkidprofile

import app.profile.form.ProfileFormValidator

/**
 * What EditCymeVioFragment asks of its presenter (written from EditCymeVioPresenter): showLoading
 * tracks the screen view, showError the submit, hideLoading the delete hit (nothing in the
 * first commit deletes a kid from this screen), submitProfileEdition checks the form and updates the
 * profile.
 */
interface EditCymeVioListener {
    fun showLoading()

    fun hideLoading()

    fun showError()

    suspend fun submitProfileEdition(obdeRix: String, profileForm: ProfileFormValidator)
}
