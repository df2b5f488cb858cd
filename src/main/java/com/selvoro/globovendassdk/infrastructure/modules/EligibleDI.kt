/*
 * Declares the Koin module for the eligibility flow: two mappers, a repository combining them with
 * the BFF service API and a qualified error-body converter, and a use case over that repository
 * plus the cache manager. Every definition here is a factory, so each use case lookup builds a new
 * repository and new mappers.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.mappers.eligible.EligibleConverter
import com.selvoro.globovendassdk.data.mappers.eligible.EligibleRequestConverter
import com.selvoro.globovendassdk.data.repo.EligibleRepoImpl
import com.selvoro.globovendassdk.domain.repositories.EligibleRepository
import com.selvoro.globovendassdk.domain.usecases.EligibleUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.EligibleUseCaseImpl
import org.mapstruct.factory.Mappers
import org.koin.core.qualifier.named
import org.koin.dsl.module
import okhttp3.ResponseBody
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import retrofit2.Converter

object EligibleDI {
    /**
     * override = true lets these definitions replace same-typed ones already registered.
     */
    val eligibleModule = module(override = true) {
        // The converters are generated mappers, obtained from the mapper provider
        factory {
            Mappers.getMapper(EligibleConverter::class.java)
        }

        factory {
            Mappers.getMapper(EligibleRequestConverter::class.java)
        }

        factory<EligibleRepository> {
            // Dependencies are resolved into locals, then passed in the constructor's own
            // parameter order.
            val eligibleConverter = get<EligibleConverter>()
            val eligibleRequestConverter = get<EligibleRequestConverter>()
            val bffServiceApi = get<BFFServiceApi>()
            // Converter's type arguments are erased at runtime, so the named<ScreenMessage>()
            // qualifier is what selects this converter; a definition with that qualifier must
            // exist in another loaded module.
            val converter = get<Converter<ResponseBody, ScreenMessage>>(named<ScreenMessage>())
            // Arguments are positional: request mapper, response mapper, error converter, then the
            // API.
            EligibleRepoImpl(
                eligibleRequestConverter,
                eligibleConverter,
                converter,
                bffServiceApi,
            )
        }

        // Because the repository is also a factory, each new use case gets its own repository
        // instance.
        factory<EligibleUseCase> {
            EligibleUseCaseImpl(
                get<EligibleRepository>(),
                get<CacheManagerRepository>(),
            )
        }
    }
}
