/*
 * Holds nickname, birth date, nullable gender and an integer origin service code.
 */
package com.selvoro.obderix.connect.kids.createkidservice.dto

import androidx.annotation.Keep

@Keep
data class CreateKidRequest(
    val nickname: String,
    val birthDate: String,
    val gender: String?,
    val originService: Int
)
