package com.selvoro.globovendassdk.infrastructure.modules

import horizon.HorizonService
import horizon.HorizonServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object HorizonDI {

    val horizonModule: Module = module {
        // factory creates a new HorizonServiceImpl, with the Android context, on every injection.
        factory<HorizonService> {
            HorizonServiceImpl(
                context = androidContext()
            )
        }
    }
}
