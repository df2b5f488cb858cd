package com.selvoro.videocontent.core.di

import android.content.Context
import com.selvoro.architecture.enum_.Tenant
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The video content SDK's own Koin container, kept apart from the app's: built once, on the first
 * start, with the tenant and the base address its network and repository modules read.
 */
object VideoContentKoin {
    lateinit var videoContentKoin: KoinApplication
    lateinit var tenant: Tenant
    var baseUrl: String? = null

    fun start(context: Context, tenant: Tenant, baseURL: String?) {
        this.tenant = tenant
        baseUrl = baseURL
        if (!::videoContentKoin.isInitialized) {
            videoContentKoin = koinApplication(VideoContentSdkInit(context.applicationContext))
        }
    }
}
