/*
 * Declares the Koin module that wires city lookups: a mapper, a repository built from that mapper
 * and the BFF service API, and a use case over the repository. BFFServiceApi must be defined in
 * another loaded module, or resolving the repository throws.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.mappers.CityConverter
import com.selvoro.globovendassdk.data.repo.CityRepositoryImpl
import com.selvoro.globovendassdk.domain.repositories.CityRepository
import com.selvoro.globovendassdk.domain.usecases.CityUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.CityUseCaseImpl
import org.mapstruct.factory.Mappers
import org.koin.dsl.module

object CityDI {
    /**
     * With createdAtStart = false the repository singleton is built on its first request, not when
     * Koin starts.
     */
    val cityModule = module(createdAtStart = false) {
        // The converter is a generated mapper, obtained from the mapper provider
        factory {
            Mappers.getMapper(CityConverter::class.java)
        }

        // One repository instance is shared by every use case for the life of the Koin container.
        single<CityRepository> {
            CityRepositoryImpl(
                get<CityConverter>(),
                get<BFFServiceApi>(),
            )
        }

        // A new use case per lookup, each wrapping the same shared repository.
        factory<CityUseCase> {
            CityUseCaseImpl(
                get<CityRepository>(),
            )
        }
    }
}
