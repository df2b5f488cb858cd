package com.selvoro.horizonclient

import android.content.Context
import android.util.Log
import auth.RequestCallback
import auth.SessionCallback
import com.selvoro.horizonclient.config.HorizonEnvironment
import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.identification.provider.TokenCallback
import java.util.UUID

/**
 * The Horizon analytics client. Its collection server is not rebuilt: events are written to the
 * log. The session id (hsid) and the logged user's token live in the app's preferences.
 */
class HorizonClient private constructor(private val context: Context) {

    fun send(
        type: String,
        version: String,
        platform: String,
        attributeId: String,
        cookieId: String,
        attrs: Map<String, Any>,
        transactionId: String?,
        responseCallback: RequestCallback?
    ) {
        val user = preferences(context).getString(KEY_LOGGED_USER, null)
        val tenant = preferences(context).getString(KEY_TENANT, null)
        Log.d("HorizonClient", "$tenant $type $version $platform user=$user $attrs")
    }

    /** A hit of one event on a resource, with its properties; written to the log like the others. */
    fun send(event: String, action: String, category: String, context: Context, resource: String, properties: Map<String, String>) {
        send(event, action, category, resource, "", properties, null, null)
    }

    companion object {
        private const val PREFERENCES = "horizon_client"
        private const val KEY_HSID = "hsid"
        private const val KEY_LOGGED_USER = "logged_user"
        private const val KEY_TENANT = "tenant"
        private const val KEY_ENVIRONMENT = "environment"

        private fun preferences(context: Context) =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

        @JvmStatic
        fun get(context: Context): HorizonClient = HorizonClient(context.applicationContext ?: context)

        @JvmStatic
        fun get(context: Context, callback: SessionCallback?): HorizonClient = get(context)

        /** The tenant and environment that the following events are sent under. */
        @JvmStatic
        @JvmOverloads
        fun useSettings(context: Context, tenant: String, environment: HorizonEnvironment, callback: SessionCallback? = null) {
            preferences(context).edit().putString(KEY_TENANT, tenant).putString(KEY_ENVIRONMENT, environment.name).apply()
        }

        /**
         * The session id, made once and kept for the following calls.
         */
        @JvmStatic
        fun getHsid(context: Context, callback: TokenCallback) {
            val preferences = preferences(context)
            val hsid = preferences.getString(KEY_HSID, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_HSID, it).apply() }
            callback.onSuccess(hsid)
        }

        @JvmStatic
        fun setLoggedUser(context: Context, type: TokenType, token: String) {
            preferences(context).edit().putString(KEY_LOGGED_USER, "${type.tokenName}:$token").apply()
        }

        @JvmStatic
        fun removeLoggedUser(context: Context) {
            preferences(context).edit().remove(KEY_LOGGED_USER).apply()
        }
    }
}
