/*
 * Declares the four Koin modules that LGPDBannerSDK loads into one graph. Each definition resolves
 * its dependencies from that same container, and the Context must come from androidContext.
 */
@file:JvmName("ModulesKt")

package com.selvoro.nativesdk.core.di

import android.content.Context
import com.selvoro.nativesdk.LGPDViewModel
import com.selvoro.nativesdk.data.LGPDBannerRepositoryImpl
import com.selvoro.nativesdk.domain.usecase.LGPDBannerUseCase
import app.lgpd.LgpdRepository
import app.lgpd.LgpdRepositoryImpl
import app.data.lgpd.LgpdDataSource
import org.koin.android.error.MissingAndroidContextException
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val serviceModule = module {
    // Each Koin application holds one LgpdRepositoryImpl, exposed only as LgpdRepository.
    single<LgpdRepository> { LgpdRepositoryImpl() }
}

val repositoryModule = module {
    single<LgpdDataSource> {
        LGPDBannerRepositoryImpl(
                try {
                    // Any failure to resolve Context is rethrown as MissingAndroidContextException
                    // with a setup hint.
                    get<Context>()
                } catch (e: Exception) {
                    throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
                },
                get())
    }
}

val useCaseModule = module {
    single { LGPDBannerUseCase(get()) }
}

val viewModelModule = module {
    // Unlike the single definitions, this builds a new view model for each ViewModel owner.
    viewModel {
        LGPDViewModel(
                try {
                    get<Context>()
                } catch (e: Exception) {
                    throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
                },
                get())
    }
}
