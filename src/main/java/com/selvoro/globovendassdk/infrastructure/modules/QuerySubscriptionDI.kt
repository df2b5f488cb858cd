/*
 * Wires the subscription query chain into Koin: two MapStruct converters, a repository that takes
 * both plus a service, and a use case over that repository. Resolving the use case pulls in the
 * repository, which pulls in the converters and the service.
 */
@file:JvmName("QuerySubscriptionDI")

package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.mappers.QuerySubscriptionRequestConverter
import com.selvoro.globovendassdk.data.mappers.QuerySubscriptionResponseConverter
import com.selvoro.globovendassdk.data.repo.QuerySubscriptionRepoImpl
import com.selvoro.globovendassdk.domain.repositories.QuerySubscriptionRepository
import com.selvoro.globovendassdk.domain.usecases.QuerySubscriptionUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.QuerySubscriptionUseCaseImpl
import org.koin.dsl.module
import org.mapstruct.factory.Mappers

val querySubscriptionModule = module {

    factory<QuerySubscriptionResponseConverter> {
        Mappers.getMapper(QuerySubscriptionResponseConverter::class.java)
    }

    factory<QuerySubscriptionRequestConverter> {
        Mappers.getMapper(QuerySubscriptionRequestConverter::class.java)
    }

    // Declared single, so every use case instance shares one repository and the converters it
    // received on first resolution.
    single<QuerySubscriptionRepository> {
        QuerySubscriptionRepoImpl(
            converter = get(),
            converterRequest = get(),
            service = get(),
        )
    }

    factory<QuerySubscriptionUseCase> {
        QuerySubscriptionUseCaseImpl(
            repository = get(),
        )
    }
}
