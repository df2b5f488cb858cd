/*
 * Declares a Koin module with two factory definitions: HorizonHelper backed by HorizonHelperImpl,
 * and HorizonService backed by HorizonServiceImpl, whose factory pulls its HorizonHelper from the
 * same scope that resolves the service.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import androidx.compose.foundation.f0_2
import horizonhelper.HorizonHelper
import horizonhelper.HorizonHelperImpl
import horizonservice.HorizonService
import horizonservice.HorizonServiceImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.b_2

object VendasSdkHorizonDI {
    val module = f0_2.g(false, { module ->
        val helperScope = module.a
        val helperOptions = module.a(false)
        b_2.a(
            helperScope,
            BeanDefinition<HorizonHelper>(
                helperScope, HorizonHelper::class, null, { _, _ -> HorizonHelperImpl() }, Kind.Factory,
                emptyList(), helperOptions
            )
        )
        // The service definition depends on the helper registered above, looked up at creation
        // time; since both are Kind.Factory, each resolved service is built with a newly created
        // helper.
        val serviceScope = module.a
        val serviceOptions = module.a(false)
        b_2.a(
            serviceScope,
            BeanDefinition<HorizonService>(
                serviceScope, HorizonService::class, null, { scope, _ ->
                    HorizonServiceImpl(
                        androidx.compose.foundation.gestures.b_2.e(scope),
                        scope.a(null, HorizonHelper::class, null) as HorizonHelper
                    )
                }, Kind.Factory, emptyList(), serviceOptions
            )
        )
    }, 3)
}
