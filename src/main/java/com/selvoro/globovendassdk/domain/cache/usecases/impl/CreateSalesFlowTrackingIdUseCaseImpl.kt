package com.selvoro.globovendassdk.domain.cache.usecases.impl

import com.selvoro.globovendassdk.domain.cache.usecases.CreateSalesFlowTrackingIdUseCase

class CreateSalesFlowTrackingIdUseCaseImpl : CreateSalesFlowTrackingIdUseCase {

    override operator fun invoke(channel: String, obdeRix: String): String {
        // With channel "app", obdeRix "42" and time 1000 this gives "app-42-1000". The same inputs
        // within one millisecond give the same id.
        return "${channel}-$obdeRix-${System.currentTimeMillis()}"
    }
}
