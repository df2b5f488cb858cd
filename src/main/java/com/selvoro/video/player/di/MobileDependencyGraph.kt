/*
 * Registers the phone player's dependencies by type. The entries for the HTTP client, cookie
 * installer, GA4 repository, coroutine scopes and clock always return one shared instance, and the
 * first four are built on their first request. Every other entry builds a new object on each call.
 * The map is mutable, so registering a type again replaces its factory.
 */
package com.selvoro.video.player.di

import com.selvoro.video.player.internal.BaseSettings
import com.selvoro.video.player.internal.ConnectionTypeProvider
import com.selvoro.video.player.internal.CookieInstaller
import com.selvoro.video.player.internal.CoreEventFilter
import com.selvoro.video.player.internal.CoroutineScopes
import com.selvoro.video.player.internal.DefaultSettings
import com.selvoro.video.player.internal.DispatcherProvider
import com.selvoro.video.player.internal.GA4Repository
import com.selvoro.video.player.internal.HttpClient
import com.selvoro.video.player.internal.NetworkCapability
import com.selvoro.video.player.internal.PlatformInfo
import com.selvoro.video.player.internal.PlaybackSettings
import com.selvoro.video.player.internal.PluginRegistry
import com.selvoro.video.player.internal.Plugins
import com.selvoro.video.player.internal.TimeSource2
import io.meltaria.player.base.BaseObject
import java.net.CookieManager
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The phone player's dependencies. Shared services (HTTP client, cookies, stores) are made once,
 * on first use; settings and filters are made on each request.
 */
internal class MobileDependencyGraph : DependencyGraph {

    private val httpClient by lazy { HttpClient() }
    private val cookieInstaller by lazy { CookieInstaller(CookieManager()) }
    /**
     * Reads BaseObject.applicationContext on first use, so that context has to be set before the
     * repository is first requested.
     */
    private val ga4Repository by lazy { GA4Repository(BaseObject.applicationContext) }
    private val coroutineScopes by lazy {
        object : CoroutineScopes {
            /**
             * SupervisorJob keeps one failed coroutine from cancelling the rest of its scope, and
             * separate IO and Main scopes keep blocking work apart from UI work.
             */
            override val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            override val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }
    }

    /** Wall-clock time in milliseconds, for event timestamps. */
    private val wallClock = object : TimeSource2 {
        // Only playhead carries time, and it is read fresh on each access; duration stays 0.
        override val duration: Long = 0
        override val playhead: Long get() = System.currentTimeMillis()
    }

    /**
     * Lambdas that return a lazy property give the same instance every time, while constructor
     * lambdas such as DefaultSettings or NetworkCapability give a new one per request.
     */
    override val dependencies: MutableMap<KClass<*>, () -> Any> = mutableMapOf(
        CoreEventFilter::class to { object : CoreEventFilter() {} },
        BaseSettings::class to { DefaultSettings() },
        PlaybackSettings::class to { PlaybackSettings() },
        Plugins::class to { PluginRegistry() },
        CookieInstaller::class to { cookieInstaller },
        HttpClient::class to { httpClient },
        TimeSource2::class to { wallClock },
        PlatformInfo::class to { PlatformInfo(platformName = "android", domain = "android") },
        DispatcherProvider::class to { DispatcherProvider() },
        CoroutineScopes::class to { coroutineScopes },
        GA4Repository::class to { ga4Repository },
        NetworkCapability::class to { NetworkCapability(ConnectionTypeProvider(BaseObject.applicationContext)) },
    )
}
