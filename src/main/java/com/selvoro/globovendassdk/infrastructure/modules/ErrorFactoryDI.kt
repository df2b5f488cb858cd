/*
 * Registers two ErrorFactory singletons that come from different packages under the same simple
 * name.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.presenter.error.ErrorFactory
import com.selvoro.globovendassdk.presenter.error.ErrorFactoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object ErrorFactoryDI {

    val errorFactoryModule: Module = module {
        // Koin keys definitions by their full type, so this one and the next one coexist without
        // overriding each other.
        single<ErrorFactory> { ErrorFactoryImpl() }
        // The older flow's (SubscriptionFlowViewModel's), another type of the same name.
        single<com.selvoro.globovendassdk.presenter.scene.error.ErrorFactory> {
            com.selvoro.globovendassdk.presenter.scene.error.ErrorFactoryImpl()
        }
    }
}
