/*
 * Wires the billing layer into Koin. The Google billing data source feeds the Google billing
 * repository. A separate BillingRepository, built on BillingDataSource, backs the older flow's use
 * case. Each single is created lazily on its first resolution and then reused for the life of the
 * Koin container.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.data.billing.BillingDataSource
import com.selvoro.globovendassdk.data.billing.GoogleBillingDataSource
import com.selvoro.globovendassdk.data.billing.repository.GoogleBillingRepositoryImpl
import com.selvoro.globovendassdk.data.repo.BillingRepoImpl
import com.selvoro.globovendassdk.domain.billing.repository.GoogleBillingRepository
import com.selvoro.globovendassdk.domain.repositories.BillingRepository
import com.selvoro.globovendassdk.domain.usecases.BillingUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.BillingUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object BillingDI {
    val billingModule: Module = module {
        // The application context from androidContext() is used here, so Koin must be started with
        // an Android context before this resolves.
        single<GoogleBillingDataSource> {
            GoogleBillingDataSource.getInstance(androidContext())
        }

        single<GoogleBillingRepository> {
            // get() resolves the GoogleBillingDataSource single declared just above, so both share
            // one instance.
            GoogleBillingRepositoryImpl(googleBillingDataSource = get())
        }

        // The older flow's billing (the account screen's purchase query and the restore).
        single<BillingRepository> { BillingRepoImpl(BillingDataSource.getInstance(androidContext())) }
        // A new use case is built on every injection, but the repository it gets from get() is
        // whatever single Koin holds for that parameter type.
        factory<BillingUseCase> { BillingUseCaseImpl(get()) }
    }
}
