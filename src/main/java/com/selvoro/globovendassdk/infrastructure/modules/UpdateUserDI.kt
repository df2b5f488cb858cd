/*
 * Wires the update-user chain: a MapStruct PreCheckoutRequestConverter and BFFServiceApi feed one
 * shared UpdateUserRepoImpl, and each new UpdateUserUseCaseImpl wraps it. With override = true,
 * these definitions replace earlier ones for the same types instead of failing.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.mappers.precheckout.PreCheckoutRequestConverter
import com.selvoro.globovendassdk.data.repo.UpdateUserRepoImpl
import com.selvoro.globovendassdk.domain.repositories.UpdateUserRepository
import com.selvoro.globovendassdk.domain.usecases.UpdateUserUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.UpdateUserUseCaseImpl
import org.mapstruct.factory.Mappers
import org.koin.dsl.module

@Suppress("MaxLineLength")
internal object UpdateUserDI {
    val updateUserModule = module(override = true) {

        factory<PreCheckoutRequestConverter> {
            // getMapper loads the MapStruct-generated implementation of the converter interface.
            Mappers.getMapper(PreCheckoutRequestConverter::class.java)
        }

        // Single, so the converter is fetched once, when the repository is first built.
        single<UpdateUserRepository> {
            UpdateUserRepoImpl(
                get<PreCheckoutRequestConverter>(),
                get<BFFServiceApi>()
            )
        }

        factory<UpdateUserUseCase> {
            UpdateUserUseCaseImpl(get<UpdateUserRepository>())
        }
    }
}
