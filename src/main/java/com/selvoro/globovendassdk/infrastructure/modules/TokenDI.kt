/*
 * Registers one shared ManageTokenUseCaseImpl over the cache repository; createdAtStart makes Koin
 * build it eagerly at startup, so CacheManagerRepository must resolve then.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.usecases.ManageTokenUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.ManageTokenUseCaseImpl
import org.koin.dsl.module

@Suppress("MaxLineLength")
internal object TokenDI {
    val tokenModule = module(createdAtStart = true) {

        // Any state this instance holds is shared by all callers.
        single<ManageTokenUseCase> {
            ManageTokenUseCaseImpl(
                get<CacheManagerRepository>()
            )
        }
    }
}
