/*
 * Wires subscription confirmation in Koin as a chain from request converter to repository to use
 * case. The repository is a lazily created singleton that also needs a ScreenMessage-qualified
 * dependency and the BFF service API. The converter and use case are rebuilt on every lookup.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.mappers.SubscriptionConfirmationRequestConverter
import com.selvoro.globovendassdk.data.repo.SubscriptionConfirmationRepoImpl
import com.selvoro.globovendassdk.domain.repositories.SubscriptionConfirmationRepository
import com.selvoro.globovendassdk.domain.usecases.SubscriptionConfirmationUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.SubscriptionConfirmationUseCaseImpl
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.mapstruct.factory.Mappers

object SubscriptionConfirmationDI {

    val module = module(createdAtStart = false) {
        factory<SubscriptionConfirmationRequestConverter> {
            Mappers.getMapper(SubscriptionConfirmationRequestConverter::class.java)
        }
        single<SubscriptionConfirmationRepository> {
            // named<ScreenMessage>() resolves by qualifier, and the type comes from the
            // repository's second constructor parameter. No such definition exists in this module,
            // so another loaded module must supply it.
            SubscriptionConfirmationRepoImpl(get<SubscriptionConfirmationRequestConverter>(),
                get(named<ScreenMessage>()), get<BFFServiceApi>())
        }
        // Each lookup creates a new use case, but all of them wrap the same single repository.
        factory<SubscriptionConfirmationUseCase> {
            SubscriptionConfirmationUseCaseImpl(get<SubscriptionConfirmationRepository>())
        }
    }
}
