/*
 * Turns a validated profile form into a kid-creation request and sends it through the
 * CreateKidContract. The birthdate is reparsed from month/year into year-month form, and the
 * gender label is mapped to its code through Gender. The origin service id is read from the shared
 * settings holder, which must be set first, or the call throws.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.createkidprofile

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import app.profile.form.ProfileFormValidator
import com.selvoro.obderix.connect.kids.createkidservice.dto.CreateKidRequest
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.Gender
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.InvalidBirthdateException
import java.text.SimpleDateFormat
import java.util.Locale
import kids.CreateKidContract
import kids.CreateKidService

class CymeVioCreator(
    contract: CreateKidService
) : CreateCymeVioUseCase {
    private val contract: CreateKidContract = contract

    override suspend fun createCymeVio(profileForm: ProfileFormValidator) {
        // New formatters are made on each call, so no SimpleDateFormat is shared between IO
        // threads. Input uses the device locale and output a fixed US locale; for example,
        // "03/2015" is parsed and then formatted as "2015-03".
        val inputFormatter = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        val outputFormatter = SimpleDateFormat("yyyy-MM", Locale.US)

        with(profileForm) {
            val birthdateSimpleDateFormat = inputFormatter.parse(profileForm.birthdate)
                ?: throw InvalidBirthdateException()
            // Null when the label matches no Gender, and in that case the request is sent with a
            // null gender.
            val genderValue = Gender.fromLabel(gender)?.value
            // Shared ObdeRix settings must have been set before a kid profile is created
            val settings = GloboIdSettingsHolder.obdeRixSettings
                ?: throw UninitializedPropertyAccessException("lateinit property obdeRixSettings has not been initialized")
            contract.createKid(
                    CreateKidRequest(
                            nickname = nickname,
                            birthDate = outputFormatter.format(birthdateSimpleDateFormat),
                            gender = genderValue,
                            originService = settings.serviceID.toInt()
                    )
            )
        }
    }
}
