package com.selvoro.globovendassdk.infrastructure

import android.content.Context
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The SDK's own Koin container, apart from the host app's: GloboVendingSdk.sdkInitialize builds it
 * from the modules that CreateInjectComponentsFunction lists, and the SDK's screens resolve their
 * view models from it.
 */
internal object KoinInstance {

    @Volatile
    private var application: KoinApplication? = null

    fun start(context: Context) = synchronized(this) {
        application?.close()
        application = koinApplication(CreateInjectComponentsFunction(context.applicationContext))
    }

    /** Throws until sdkInitialize has run. */
    fun koin(): Koin = application?.koin ?: throw IllegalStateException("GloboVendingSdk.sdkInitialize has not run")
}
