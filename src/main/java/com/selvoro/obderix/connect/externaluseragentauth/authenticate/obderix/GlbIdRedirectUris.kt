package com.selvoro.obderix.connect.externaluseragentauth.authenticate.obderix

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder

object GlbIdRedirectUris {
    /**
     * Computed once, when the object is first used, so later appId changes are not seen.
     */
    private val deepLinkUrlScheme: String = "obderix-sdk-connect.${GloboIdSettingsHolder.obdeRixSettings.appId}"
    val signInReturnUrl: String
        get() {
            return "$deepLinkUrlScheme://glbid-sign-in"
        }
    val signUpReturnUrl: String
        get() {
            return "$deepLinkUrlScheme://glbid-sign-up"
        }
}
