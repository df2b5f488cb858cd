package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.mappers.SessionConverter
import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.usecases.SessionUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.SessionUseCaseImpl
import org.koin.dsl.module

object SessionDI {
    /**
     * override = true lets this module redefine types another loaded module already bound.
     */
    val module = module(override = true) {
        factory<SessionConverter> { t30.a_2.b(SessionConverter::class.java) }
        factory<SessionUseCase> { SessionUseCaseImpl(get<CacheManagerRepository>()) }
    }
}
