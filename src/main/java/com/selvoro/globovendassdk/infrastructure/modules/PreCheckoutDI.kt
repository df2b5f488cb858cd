/*
 * Wires pre-checkout into Koin: MapStruct request and response converters feed one shared
 * repository, and each new use case instance wraps it. Passing true asks Koin to create the
 * module's singles when it starts, not on first use.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.mappers.precheckout.PreCheckoutRequestConverter
import com.selvoro.globovendassdk.data.mappers.precheckout.PreCheckoutResponseConverter
import com.selvoro.globovendassdk.data.repo.PreCheckoutRepoImpl
import com.selvoro.globovendassdk.domain.repositories.PreCheckoutRepository
import com.selvoro.globovendassdk.domain.usecases.PreCheckoutUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.PreCheckoutUseCaseImpl
import org.mapstruct.factory.Mappers
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object PreCheckoutDI {
    val preCheckoutModule = module(true) {

        factory { Mappers.getMapper(PreCheckoutRequestConverter::class.java) }
        // The two converters have different types, so each get() below picks its converter by the
        // parameter type.
        factory { Mappers.getMapper(PreCheckoutResponseConverter::class.java) }

        single<PreCheckoutRepository> {
            PreCheckoutRepoImpl(
                service = get(),
                converterRequest = get(),
                converterResponse = get(),
                screenMessageConverter = get(named<ScreenMessage>()),
            )
        }

        factory<PreCheckoutUseCase> {
            PreCheckoutUseCaseImpl(
                repository = get(),
            )
        }
    }
}
