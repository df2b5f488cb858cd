/*
 * Defines the suspending under-age check and a builder that wraps an Auth into
 * UnderAgedUserCheckerImpl.
 */
package com.selvoro.cartolafc.auth.underaged

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.GetUserFailedException

interface UnderAgedUserChecker {
    @Throws(GetUserFailedException::class)
    suspend fun isUnderAged(): Boolean

    class UnderAgedUserCheckerBuilder {
        /**
         * Must be set before build(), or the lateinit read throws.
         */
        lateinit var auth: Auth

        fun build() = UnderAgedUserCheckerImpl(auth)
    }
}
