package com.selvoro.obderix.connect.mobile.accountchooser.editkidprofile

import app.profile.form.ProfileFormValidator

/** Updates a kid profile (obdeRix) from a checked form (EditCymeVioInteractor, through the kids service). */
interface EditCymeVioUseCase {
    suspend fun updateCymeVio(obdeRix: String, profileForm: ProfileFormValidator)
}
