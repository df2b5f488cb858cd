/*
 * Wires the user-data chain with factories only, so each UserDataUseCase request builds a new
 * UserDataUseCaseImpl over a new UserDataRepoImpl, given a fresh converter and the BFFServiceApi
 * from another module.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.mappers.UserDataConverter
import com.selvoro.globovendassdk.data.repo.UserDataRepoImpl
import com.selvoro.globovendassdk.domain.repositories.UserDataRepository
import com.selvoro.globovendassdk.domain.usecases.UserDataUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.UserDataUseCaseImpl
import org.mapstruct.factory.Mappers
import org.koin.dsl.module

@Suppress("MaxLineLength")
internal object UserDataDI {
    val userDataModule = module {

        // A factory, so every request calls Mappers.getMapper again.
        factory<UserDataConverter> {
            Mappers.getMapper(UserDataConverter::class.java)
        }

        // No single here, so no repository state carries over between requests.
        factory<UserDataRepository> {
            UserDataRepoImpl(
                get<UserDataConverter>(),
                get<BFFServiceApi>()
            )
        }

        // Resolving this builds the whole chain again each time.
        factory<UserDataUseCase> {
            UserDataUseCaseImpl(get<UserDataRepository>())
        }
    }
}
