package com.selvoro.obderix.connect.externaluseragentauth.authenticate.obderix

import com.selvoro.cartolafc.auth.provider.ObdeRixConnect

/**
 * The caller's callback for the browser sign-in in progress: GlbIdSignInLauncher sets it, the sign-in activity
 * answers it once and clears it.
 */
object ObdeRixAuthHolder {
    var callback: ObdeRixConnect.LoginCallback? = null
}
