/*
 * Declares the Koin module for the draft cart: one shared mapper and a use case built on the cache
 * manager repository, which comes from another loaded module.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.data.mappers.eligible.DraftCartConverter
import com.selvoro.globovendassdk.domain.usecases.DraftCartUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.DraftCartUseCaseImpl
import org.mapstruct.factory.Mappers
import org.koin.dsl.module

object DraftCartDI {
    /**
     * override = true lets these definitions replace earlier ones of the same type instead of
     * raising a conflict when modules load together.
     */
    val draftCartModule = module(override = true) {
        // The converter is a generated mapper, obtained from the mapper provider
        single {
            Mappers.getMapper(DraftCartConverter::class.java)
        }

        // A new use case per lookup, given only the cache manager repository.
        factory<DraftCartUseCase> {
            DraftCartUseCaseImpl(
                get<CacheManagerRepository>(),
            )
        }
    }
}
