package com.selvoro.obderix.connect.mobile.accountchooser.editkidprofile

import app.kids2.KidUpdateService
import app.profile.form.ProfileFormValidator
import com.selvoro.obderix.connect.kids.updatekidservice.dto.UpdateKidRequest
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.Gender
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.InvalidBirthdateException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Sends a checked kid profile form to the kids service as the kid's update (written from
 * EditCymeVioPresenter, as CymeVioCreator sends a new kid): the birthdate goes as yyyy-MM, the
 * gender as its value.
 */
class EditCymeVioInteractor(private val service: KidUpdateService) : EditCymeVioUseCase {

    override suspend fun updateCymeVio(obdeRix: String, profileForm: ProfileFormValidator) {
        val birthdate = SimpleDateFormat("MM/yyyy", Locale.getDefault()).parse(profileForm.birthdate)
            ?: throw InvalidBirthdateException()
        service.updateKid(
            UpdateKidRequest(
                obderix = obdeRix,
                nickname = profileForm.nickname,
                birthDate = SimpleDateFormat("yyyy-MM", Locale.US).format(birthdate),
                gender = Gender.fromLabel(profileForm.gender)?.value
            )
        )
    }
}
