package com.selvoro.obderix.connect.externaluseragentauth.authenticate.obderix

import androidx.compose.material.i0_2

object GlbIdRedirectUris {
    private val deepLinkUrlScheme: String = "obderix-sdk-connect.${i0_2.a.appId}"
    val signInReturnUrl: String
        get() {
            return "$deepLinkUrlScheme://glbid-sign-in"
        }
    val signUpReturnUrl: String
        get() {
            return "$deepLinkUrlScheme://glbid-sign-up"
        }
}
