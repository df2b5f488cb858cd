/*
 * Registers in Koin a MapStruct session converter and a session use case that reads from the cache
 * manager repository.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.mappers.SessionConverter
import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.usecases.SessionUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.SessionUseCaseImpl
import org.koin.dsl.module
import org.mapstruct.factory.Mappers

object SessionDI {
    val module = module(override = true) {
        // getMapper loads MapStruct's generated implementation, and as a factory this runs again
        // on each lookup.
        factory<SessionConverter> { Mappers.getMapper(SessionConverter::class.java) }
        factory<SessionUseCase> { SessionUseCaseImpl(get<CacheManagerRepository>()) }
    }
}
