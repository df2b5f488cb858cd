package com.selvoro.obderix.connect.kids.updatekidservice.dto

import androidx.annotation.Keep

/**
 * The kid (obderix) and its new nickname, birthdate and gender; written from its caller,
 * EditCymeVioInteractor, as the create and delete requests are sent.
 */
@Keep
data class UpdateKidRequest(
    val obderix: String,
    val nickname: String,
    val birthDate: String,
    val gender: String?
)
