package com.selvoro.obderix.connect.kids.listkidsservice.dto

import androidx.annotation.Keep

/**
 * originService and obderix default to 0 and an empty string when omitted.
 */
@Keep
data class ListKidsResponse(
    val nickname: String,
    val birthDate: String,
    val gender: String?,
    val originService: Int = 0,
    val obderix: String = ""
)
