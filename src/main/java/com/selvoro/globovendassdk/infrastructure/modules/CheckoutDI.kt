/*
 * Binds the checkout feature in Koin: a MapStruct converter, one shared repository that combines
 * it with a service and a qualified screen-message converter, and a per-request use case over that
 * repository.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.mappers.CheckoutConverter
import com.selvoro.globovendassdk.data.repo.CheckoutRepoImpl
import com.selvoro.globovendassdk.domain.repositories.CheckoutRepository
import com.selvoro.globovendassdk.domain.usecases.CheckoutUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.CheckoutUseCaseImpl
import org.koin.core.module.Module
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.mapstruct.factory.Mappers

object CheckoutDI {
    val module: Module = module {

        factory {
            Mappers.getMapper(
                CheckoutConverter::class.java
            )
        }


        // The screen-message converter is looked up by the qualifier named after ScreenMessage
        // rather than by type, so a definition registered under that exact qualifier is required.
        single<CheckoutRepository> {
            CheckoutRepoImpl(
                converter = get(),
                service = get(),
                screenMessageConverter = get(named<ScreenMessage>())
            )
        }

        factory<CheckoutUseCase> { CheckoutUseCaseImpl(repository = get()) }
    }
}
