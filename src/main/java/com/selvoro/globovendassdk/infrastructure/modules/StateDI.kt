/*
 * Wires the state feature in Koin, where each use case wraps a shared repository that combines a
 * MapStruct converter with the BFF service API. With createdAtStart = false, nothing here is built
 * until first requested.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.mappers.StateConverter
import com.selvoro.globovendassdk.data.repo.StateRepoImpl
import com.selvoro.globovendassdk.domain.repositories.StateRepository
import com.selvoro.globovendassdk.domain.usecases.StateUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.StateUseCaseImpl
import org.koin.dsl.module
import org.mapstruct.factory.Mappers

object StateDI {
    val module =
            module(createdAtStart = false) {
                factory<StateConverter> { Mappers.getMapper(StateConverter::class.java) }
                // single keeps one repository per Koin container, so every StateUseCase from the
                // factory below shares it. BFFServiceApi is not declared in this module, so
                // another loaded module must provide it or resolution fails.
                single<StateRepository> { StateRepoImpl(get<StateConverter>(), get<BFFServiceApi>()) }
                factory<StateUseCase> { StateUseCaseImpl(get<StateRepository>()) }
            }
}
