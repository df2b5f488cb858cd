/*
 * Turns each send call into an InternalEvent and publishes it on one process-wide EventBus, which
 * the companion builds on demand from a Room database, an OkHttp transport, a user-agent token
 * provider and a sender bound to the tenant. The tenant, environment, logged user and session id
 * all live in the private "horizon_client" preferences, and send reads them at call time, so
 * useSettings and setLoggedUser reach only events sent after them. Every event takes the next
 * value of one shared sequence counter. A change of context or tenant replaces the bus and stops
 * the previous ticker.
 */
package com.selvoro.horizonclient

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.room.Room
import app.identification.EventValidatorImpl
import app.model.wrapper.ModelHolder
import app.network.OkHttpTransport
import auth.RequestCallback
import auth.SessionCallback
import com.selvoro.horizonclient.bus.EventBus
import com.selvoro.horizonclient.config.HorizonEnvironment
import com.selvoro.horizonclient.database.HorizonRoomDatabase
import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.identification.provider.TokenCallback
import com.selvoro.horizonclient.identification.provider.UserAgentTokenProvider
import com.selvoro.horizonclient.model.InternalEvent
import com.selvoro.horizonclient.storage.EventsRepository
import com.selvoro.horizonclient.ticker.TickerThread
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import sender.HorizonInternalEventSender

/**
 * The Horizon analytics client. Each event is stored in the client's own database and sent by the
 * event bus to the collection server (not rebuilt: a stand-in, see HorizonInternalEventSender).
 * The session id (hsid) and the logged user's token live in the app's preferences.
 */
class HorizonClient private constructor(private val context: Context) {

    /**
     * The attrs map is copied into a new HashMap, so later changes by the caller do not reach the
     * queued event.
     */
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
        Log.d("HorizonClient", "$tenant $type $version $platform $attrs")
        // The stored user "glbid:abc" splits at its first colon into {glbid=abc}, and any further
        // colons stay in the token. A value with no colon, or no logged user, gives an empty map.
        // The first event of the process gets sequence 1.
        val event = InternalEvent(
            id = type,
            version = version,
            contentType = platform,
            url = attributeId,
            properties = HashMap(attrs),
            horizonClientReferer = "",
            horizonClientVersion = BuildConfig.VERSION_NAME,
            horizonRelationId = transactionId,
            horizonActionSequence = sequence.incrementAndGet(),
            horizonClientContextID = cookieId,
            user = user?.split(":", limit = 2)?.takeIf { it.size == 2 }?.let { hashMapOf(it[0] to it[1]) } ?: hashMapOf()
        )
        // A tenant that was never set is passed as an empty string, so the event is still
        // published, on a bus keyed by that empty name.
        bus(context, tenant.orEmpty()).publish(event, true, null)
    }

    /** A hit of one event on a resource, with its properties; written to the log like the others. */
    fun send(event: String, action: String, category: String, context: Context, resource: String, properties: Map<String, String>) {
        // Maps event, action and category onto type, version and platform, and resource onto
        // attributeId, with an empty cookie id and no transaction id or callback.
        send(event, action, category, resource, "", properties, null, null)
    }

    companion object {
        private const val PREFERENCES = "horizon_client"
        private const val KEY_HSID = "hsid"
        private const val KEY_LOGGED_USER = "logged_user"
        private const val KEY_TENANT = "tenant"
        private const val KEY_ENVIRONMENT = "environment"
        private const val DATABASE = "horizon-events"

        /**
         * Shared by every client in the process, so sequence numbers rise across all events rather
         * than per client or per tenant.
         */
        private val sequence = AtomicInteger()
        /**
         * The current bus and the context, tenant and ticker it was built for. They are read and
         * replaced only inside the synchronized bus().
         */
        private var eventBus: EventBus? = null
        private var busContext: Context? = null
        private var busTenant: String? = null
        private var busTicker: TickerThread? = null

        /** One bus for the application: its database, queue and ticker. */
        @Synchronized
        private fun bus(context: Context, tenant: String): EventBus {
            // Reuse needs the very same context object (identity, not equality) and an equal
            // tenant. Because get() keeps the application context, calls made from different
            // screens still match.
            eventBus?.takeIf { busContext === context && busTenant == tenant }?.let { return it }
            // The replaced bus stops ticking, so no stored event goes out under its tenant.
            busTicker?.stop()
            // Each replacement builds a new ticker, database handle and OkHttp client. The
            // database is opened under the same file name each time.
            val ticker = TickerThread()
            val database = Room.databaseBuilder(context, HorizonRoomDatabase::class.java, DATABASE).build()
            val providers = listOf(UserAgentTokenProvider(context.packageName, Build.VERSION.SDK_INT, Build.MODEL))
            return EventBus(
                ticker,
                EventsRepository(ModelHolder(database.getEventsDao())),
                OkHttpTransport(OkHttpClient()),
                EventValidatorImpl(providers),
                HorizonInternalEventSender(tenant)
            ).also {
                // All four are recorded together so the next call compares against exactly what
                // this bus was built for.
                eventBus = it
                busContext = context
                busTenant = tenant
                busTicker = ticker
            }
        }

        /**
         * Every key the client keeps lives in this one private file.
         */
        private fun preferences(context: Context) =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

        /**
         * Keeps the application context when there is one, which lets the identity check in bus()
         * match across activities.
         */
        @JvmStatic
        fun get(context: Context): HorizonClient = HorizonClient(context.applicationContext ?: context)

        @JvmStatic
        fun get(context: Context, callback: SessionCallback?): HorizonClient = get(context)

        /** The tenant and environment that the following events are sent under. */
        @JvmStatic
        @JvmOverloads
        fun useSettings(context: Context, tenant: String, environment: HorizonEnvironment, callback: SessionCallback? = null) {
            // apply() writes in the background but updates the in-memory preferences at once, so a
            // send straight after already sees the new tenant. The environment is stored by its
            // enum name, such as "PROD".
            preferences(context).edit().putString(KEY_TENANT, tenant).putString(KEY_ENVIRONMENT, environment.name).apply()
        }

        /**
         * The session id, made once and kept for the following calls.
         */
        @JvmStatic
        fun getHsid(context: Context, callback: TokenCallback) {
            val preferences = preferences(context)
            // The first call makes a random UUID and stores it. Every later call returns the
            // stored value until the preferences are cleared.
            val hsid = preferences.getString(KEY_HSID, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_HSID, it).apply() }
            // The callback runs on the calling thread before getHsid returns.
            callback.onSuccess(hsid)
        }

        @JvmStatic
        fun setLoggedUser(context: Context, type: TokenType, token: String) {
            // Stored as "tokenName:token", so GLBID with "abc" becomes "glbid:abc", which send()
            // splits back at the first colon.
            preferences(context).edit().putString(KEY_LOGGED_USER, "${type.tokenName}:$token").apply()
        }

        @JvmStatic
        fun removeLoggedUser(context: Context) {
            // After removal, send() attaches an empty user map.
            preferences(context).edit().remove(KEY_LOGGED_USER).apply()
        }
    }
}
