package com.selvoro.obderix.connect.mobile.accountchooser.createkidprofile

import app.profile.form.ProfileFormValidator

/** Creates a kid profile from a checked form (CymeVioCreator, through the kids service). */
interface CreateCymeVioUseCase {
    suspend fun createCymeVio(profileForm: ProfileFormValidator)
}
