package com.selvoro.obderix.connect.authz.data.model

import androidx.annotation.Keep
import com.selvoro.obderix.connect.authz.domain.model.AEID

/**
 * Pairs a list of AEID entries with one obderix string and is kept through shrinking.
 */
@Keep
internal data class AuthZResponse(
    val aeids: List<AEID>,
    val obderix: String
)
