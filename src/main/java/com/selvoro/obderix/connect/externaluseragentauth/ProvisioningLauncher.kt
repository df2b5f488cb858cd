/*
 * Starts a provisioning flow in an external user agent. The caller's callback is wrapped with
 * analytics and stored in SessionStore before anything is launched. A target URL is built on one
 * of three hosts, chosen by the request's environment. That URL is encoded and nested inside a
 * devices-host "/external" URL, along with a return deep link and the app id.
 * ExternalUserAgentSessionActivity is then started with the combined URL as an extra.
 */
package com.selvoro.obderix.connect.externaluseragentauth

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import compat.ContextColors
import com.selvoro.obderix.connect.alf.newtworking.AlfConfiguration
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.devices.DevicesConfiguration
import com.selvoro.obderix.connect.externaluseragentauth.provision.ProvisioningEnvironment
import com.selvoro.obderix.connect.externaluseragentauth.session.DeepLinkSchemes
import com.selvoro.obderix.connect.externaluseragentauth.session.ExternalUserAgentSessionActivity
import com.selvoro.obderix.connect.externaluseragentauth.session.SessionStore
import com.selvoro.obderix.connect.flow.networking.FlowConfiguration
import com.selvoro.obderix.connect.gsatmulti.networking.GsatMultiConfiguration
import app.provisioning.mapping.ProvisioningRequest
import tracking.AnalyticsTracker
import trackingevents.ErrorEvent
import java.net.URLEncoder

class ProvisioningLauncher(private val context: Context) {
    /**
     * The PROVISION operation event is sent first, so each attempt is counted even if building the
     * URL later throws.
     */
    fun startProvisioning(provisioningRequest: ProvisioningRequest, callback: ActivationCallback) {
        AnalyticsTracker.tracker.operation(OperationEventType.PROVISION)
        val settings = GloboIdSettingsHolder.obdeRixSettings
        // The wrapper sends the error or success analytics event and then forwards to the caller;
        // onStart is forwarded unchanged. Assigning it replaces any callback an earlier
        // provisioning left in SessionStore.
        SessionStore.callback = object : ActivationCallback() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onError(exception: Throwable) {
                AnalyticsTracker.tracker.error(ErrorEvent(ErrorEventType.PROVISION_ERROR.value))
                callback.onError(exception)
            }

            override fun onSuccess() {
                AnalyticsTracker.tracker.success(SuccessEventType.PROVISION)
                callback.onSuccess()
            }
        }

        // The environment picks the host and path prefix, and the request id is appended after it.
        // For example, an APPLICATIONS request with id "abc" becomes the GsatMulti host followed
        // by "/providers/abc".
        val baseUrl = when (provisioningRequest.environment) {
            ProvisioningEnvironment.SUBSCRIPTIONS ->
                FlowConfiguration(settings.environment)
                    .host()
                    .append("/provisionamento/")
                    .append(provisioningRequest.id)
                    .toString()

            ProvisioningEnvironment.APPLICATIONS ->
                GsatMultiConfiguration(settings.environment)
                    .host()
                    .append("/providers/")
                    .append(provisioningRequest.id)
                    .toString()

            ProvisioningEnvironment.LOGIN ->
                AlfConfiguration(settings.environment)
                    .host()
                    .append("/")
                    .append(provisioningRequest.id)
                    .toString()
        }

        val builder = Uri.parse(baseUrl).buildUpon()
        val paramsMap = provisioningRequest.params
        // Each request param becomes a query parameter of the target URL, with key and value
        // percent-encoded by appendQueryParameter, so a value "a b" is sent as "a%20b".
        for (key in paramsMap.keys) {
            builder.appendQueryParameter(key, paramsMap[key])
        }

        val encodedUrl = URLEncoder.encode(builder.build().toString(), "UTF-8")

        val authUrl = DevicesConfiguration(settings.environment).host()
            .append("/external")
            .append("?url=$encodedUrl")
            .append("&return_url=${DeepLinkSchemes.provisioningScheme}")
            .append("&app_id=${settings.appId}")

        // Only LOGIN requests carry the platform flag.
        if (provisioningRequest.environment == ProvisioningEnvironment.LOGIN) {
            authUrl.append("&platform=android-app")
        }

        // The finished URL is passed under the "externalUserAgentSession" key, and the activity is
        // started with no options Bundle.
        val intent = Intent(context, ExternalUserAgentSessionActivity::class.java)
        intent.putExtra("externalUserAgentSession", authUrl.toString())
        ContextColors.startActivity(context, intent, null)
    }
}
