package com.selvoro.globovendassdk.infrastructure.modules

import analytics2.EventSender
import analytics2.HorizonEventSender
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object HorizonDI {

    val horizonModule: Module = module {
        // factory creates a new HorizonEventSender, with the Android context, on every injection.
        factory<EventSender> {
            HorizonEventSender(
                context = androidContext()
            )
        }
    }
}
