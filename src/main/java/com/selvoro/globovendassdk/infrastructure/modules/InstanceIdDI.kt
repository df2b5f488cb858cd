/*
 * Provides a MapStruct converter for instance ids and an instance id use case that is built anew
 * on each request.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.mappers.InstanceIdConverter
import com.selvoro.globovendassdk.domain.usecases.InstanceIdUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.InstanceIdUseCaseImpl
import org.mapstruct.factory.Mappers
import org.koin.dsl.module

internal object InstanceIdDI {
    val instanceIdModule = module(true) {

        factory { Mappers.getMapper(InstanceIdConverter::class.java) }

        // The repository comes from whichever definition in the Koin graph matches its type.
        factory<InstanceIdUseCase> {
            InstanceIdUseCaseImpl(
                repository = get(),
            )
        }
    }
}
