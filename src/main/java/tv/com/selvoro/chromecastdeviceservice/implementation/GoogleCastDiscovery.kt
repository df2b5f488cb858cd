/*
 * Publishes the current list of cast devices to the DiscoveryListener stored under "listener". The
 * mediaRouter callback sends the whole filtered list after every route add, change or removal, and
 * notifyRoutes sends it on demand. The callback is registered by a task that init posts to the
 * main thread, using a control category built from config.applicationId. The routes property
 * rebuilds the list on every read, dropping routes that fail the listed test and removing
 * duplicates.
 */
package tv.com.selvoro.chromecastdeviceservice.implementation

import P0.O_2
import P0.P_2

import android.content.Context
import android.os.Bundle

import com.google.android.gms.cast.CastMediaControlIntent

import devices.CastDevice
import devices.CastPlayerHolder
import devices.DiscoveryListener

import tv.com.selvoro.chromecastdeviceservice.CastConfig
import tv.com.selvoro.chromecastdeviceservice.CastRoute
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher
import tv.com.selvoro.globocastsdk.commons.weakReferences.WeakReferenceHolder

internal class GoogleCastDiscovery(
        private val service: CastPlayerHolder,
        private val config: CastConfig,
        context: Context
): WeakReferenceHolder<DiscoveryListener>(), CastPlayerHolder.DiscoveryCallbacks {
    val mediaRouter: P_2 = P_2.d(context)

    private val routerCallback = object: P_2.a_2() {

        override fun onRouteAdded(router: P_2, route: P_2.h_2) {
            super.onRouteAdded(router, route)

            (getReference(SERVICE_KEY) as DiscoveryListener?)?.onDevicesChanged(this@GoogleCastDiscovery, routes)
        }

        override fun onRouteChanged(router: P_2, route: P_2.h_2) {
            super.onRouteChanged(router, route)

            (getReference(SERVICE_KEY) as DiscoveryListener?)?.onDevicesChanged(this@GoogleCastDiscovery, routes)
        }

        override fun onRouteRemoved(router: P_2, route: P_2.h_2) {
            super.onRouteRemoved(router, route)

            (getReference(SERVICE_KEY) as DiscoveryListener?)?.onDevicesChanged(this@GoogleCastDiscovery, routes)
        }

        // Selection changes only delegate to super and do not republish the list.
        override fun onRouteSelected(router: P_2, info: P_2.h_2) {
            super.onRouteSelected(router, info)
        }

        override fun onRouteUnselected(router: P_2, info: P_2.h_2) {
            super.onRouteUnselected(router, info)
        }

        override fun onRouteUnselected(router: P_2, info: P_2.h_2, reason: Int) {
            super.onRouteUnselected(router, info, reason)
        }

    }

    /**
     * Posted rather than run inline, so registration happens on the main thread after construction
     * returns.
     */
    init {
        ThreadDispatcher.Main.post {
            updateCategoryFilter()
        }
    }

    /**
     * Throws IllegalArgumentException when categoryForCast yields null. Because this runs inside
     * the posted task, the throw happens on the main thread rather than in the constructor.
     */
    private fun updateCategoryFilter() {
        val applicationId = config.applicationId
        val category = CastMediaControlIntent.categoryForCast(applicationId)
                ?: throw IllegalArgumentException("category must not be null")

        // Configure category filter
        val categories = arrayListOf<String>().apply {
            if (!contains(category)) add(category)
        }

        val bundle = Bundle().apply {
            putStringArrayList("controlCategories", categories)
        }

        mediaRouter.a(O_2(categories, bundle), routerCallback, 1)
    }

    /**
     * Evaluated twice for each route inside routes, so a missing default route makes listing throw
     * IllegalStateException.
     */
    private fun defaultRoute(): P_2.h_2 {
        P_2.b()
        return P_2.c().r
                ?: throw IllegalStateException("There is no default route.  The media router has not yet been fully initialized.")
    }

    private val routes: List<CastDevice> get() {

        val devices = P_2.f().mapNotNull { route ->
            P_2.b()
            // Skip the router's own routes and keep only routes of the expected device type
            val listed = P_2.c().s !== route &&
                    defaultRoute() !== route &&
                    route.c != defaultRoute().c &&
                    (route.d != P_2.g().d || route.c == P_2.g().c) &&
                    (route.m == 1 || route.m == 1)
            if (listed) CastRoute(route) else null
        }

        // distinct drops entries that are equal under CastRoute's equals, so two listed routes
        // that compare equal appear once.
        return devices.distinct().toList()
    }

    override val serviceName: String
        get() = "GoogleCast"

    /**
     * Intentionally empty; discovery begins from init's posted registration instead.
     */
    override fun onStart() {
    }

    override fun notifyRoutes() {
        (getReference(SERVICE_KEY) as DiscoveryListener?)?.onDevicesChanged(this, routes)
    }

    companion object {
        private const val SERVICE_KEY = "listener"
    }
}
