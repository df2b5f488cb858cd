/*
 * Implements AuthenticateService sign-in. It stores the caller's LoginCallback in
 * ObdeRixAuthHolder and builds a devices-host sign-in URL from the service ID, the sign-in return
 * deep link, the platform, the app id and any extra parameters. It then starts
 * GlbIdAuthenticateUserAgentActivity with that URL. The callback must be stored first, because the
 * activity reaches the caller only through ObdeRixAuthHolder.
 */
package com.selvoro.obderix.connect.externaluseragentauth.authenticate.obderix

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import androidx.core.content.ContextCompat
import com.selvoro.cartolafc.auth.provider.ObdeRixConnect
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import com.selvoro.obderix.connect.devices.DevicesConfiguration
import com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateParameters
import authservice.AuthenticateService

class GlbIdSignInLauncher(
    private val context: Context,
    val settings: ObdeRixConnectSettings,
) : AuthenticateService {
    override fun startSignIn(
        signInParams: AuthenticateParameters,
        callback: ObdeRixConnect.LoginCallback,
        requestCode: String?,
    ) {
        // Replaces any callback an earlier, unfinished sign-in left there.
        ObdeRixAuthHolder.callback = callback

        val authUrl = DevicesConfiguration(
            environment = settings.environment,
        ).host()
            .append("/auth/sign-in/${settings.serviceID}")
            .append("?return_url=${GlbIdRedirectUris.signInReturnUrl}")
            .append("&platform=android-app")
            .append("&app_id=${GloboIdSettingsHolder.obdeRixSettings.appId}")

        // Extra parameters are appended with key and value encoded by Uri.encode; for example, key
        // "k" with value "a&b" adds "&k=a%26b".
        for (key in signInParams.additionalParameters.keys) {
            val value = signInParams.additionalParameters[key]
            authUrl.append("&${Uri.encode(key)}=${Uri.encode(value)}")
        }

        val intent = Intent(context, GlbIdAuthenticateUserAgentActivity::class.java)
        intent.putExtra("externalUserAgentSession", authUrl.toString())
        // requestCode may be null; the activity keeps it across recreation.
        intent.putExtra("requestCodeKey", requestCode)
        ContextCompat.startActivity(context, intent, null)
    }
}
