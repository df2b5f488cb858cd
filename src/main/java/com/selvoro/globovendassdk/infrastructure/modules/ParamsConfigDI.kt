/*
 * Binds ParamsConfigRepository, internal to this module, as a lazily created singleton that is
 * built from the application context and the ServiceApi.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.remote.repositories.ParamsConfigRepositoryImpl
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.remote.repositories.ParamsConfigRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

internal object ParamsConfigDI {

    val paramsConfigModule: Module = module {
        single<ParamsConfigRepository> {
            ParamsConfigRepositoryImpl(
                context = androidContext(),
                service = get<ServiceApi>(),
            )
        }
    }
}
