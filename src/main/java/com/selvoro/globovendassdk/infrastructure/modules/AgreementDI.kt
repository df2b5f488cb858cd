/*
 * Registers the agreement feature with Koin. It declares a MapStruct converter, one shared
 * repository built from that converter and a service, and a use case that wraps the repository.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.mappers.AgreementConverter
import com.selvoro.globovendassdk.data.repo.AgreementRepositoryImpl
import com.selvoro.globovendassdk.domain.repositories.AgreementRepository
import com.selvoro.globovendassdk.domain.usecases.AgreementUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.AgreementUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import org.mapstruct.factory.Mappers

object AgreementDI {
    val module: Module = module {
        // As a factory, this runs Mappers.getMapper on every resolution, but the single repository
        // below asks for it only once.
        factory {
            Mappers.getMapper(
                AgreementConverter::class.java
            )
        }

        single<AgreementRepository> {
            AgreementRepositoryImpl(
                converter = get(),
                service = get()
            )
        }

        // The use case is rebuilt on every request yet always receives the same repository
        // instance.
        factory<AgreementUseCase> {
            AgreementUseCaseImpl(repositoryAgreement = get())
        }
    }
}
