/*
 * Wires the forms feature into Koin: a MapStruct converter feeds one shared repository, and each
 * new use case instance wraps that repository.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.mappers.FormsConverter
import com.selvoro.globovendassdk.data.repo.FormsRepoImpl
import com.selvoro.globovendassdk.domain.repositories.FormsRepository
import com.selvoro.globovendassdk.domain.usecases.FormsUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.FormsUseCaseImpl
import org.mapstruct.factory.Mappers
import org.koin.dsl.module

internal object FormsDI {
    val formsModule = module {

        // This is a factory, so each lookup calls getMapper again and returns a new converter.
        factory { Mappers.getMapper(FormsConverter::class.java) }

        single<FormsRepository> {
            FormsRepoImpl(
                converter = get(),
                service = get()
            )
        }

        // A new use case is built for each request, and all of them share the one repository
        // above.
        factory<FormsUseCase> {
            FormsUseCaseImpl(
                repository = get(),
            )
        }
    }
}
