package com.selvoro.obderix.connect.mobile.accountchooser.createkidprofile

import app.profile.form.ProfileFormValidator

/**
 * What CreateCymeVioFragment asks of its presenter: showLoading tracks the screen view, hideLoading
 * the submit, createCymeVio checks the form and creates the profile.
 */
interface CreateCymeVioListener {
    fun showLoading()

    fun hideLoading()

    suspend fun createCymeVio(profileForm: ProfileFormValidator)
}
