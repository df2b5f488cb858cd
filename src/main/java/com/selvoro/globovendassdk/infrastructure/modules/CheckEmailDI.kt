/*
 * Wires the e-mail check feature into Koin. Two MapStruct converters and a service feed one shared
 * repository, and every use case resolution builds a new instance around that repository.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.mappers.CheckEmailConverter
import com.selvoro.globovendassdk.data.mappers.CheckEmailRequestConverter
import com.selvoro.globovendassdk.data.repo.CheckEmailRepositoryImpl
import com.selvoro.globovendassdk.domain.repositories.CheckEmailRepository
import com.selvoro.globovendassdk.domain.usecases.CheckEmailUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.CheckEmailUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import org.mapstruct.factory.Mappers

object CheckEmailDI {
    val module: Module = module {
        // Each get() in the repository is matched by type, so these two mapper definitions resolve
        // to separate arguments only because their converter types differ.
        factory {
            Mappers.getMapper(
                CheckEmailConverter::class.java
            )
        }

        factory {
            Mappers.getMapper(
                CheckEmailRequestConverter::class.java
            )
        }

        // Created once on first request, so both converters are obtained a single time and then
        // held for the app's lifetime.
        single<CheckEmailRepository> {
            CheckEmailRepositoryImpl(
                converter = get(),
                converterRequest = get(),
                service = get()
            )
        }

        factory<CheckEmailUseCase> {
            CheckEmailUseCaseImpl(repository = get())
        }
    }
}
