/*
 * Registers RegistrationViewModel in Koin's viewModel scope, with all eight constructor arguments
 * resolved by their inferred types.
 */
@file:JvmName("RegistrationViewModelDI")

package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.presenter.scene.registration.viewmodel.RegistrationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val registrationViewModelModule = module {
    viewModel {
        RegistrationViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
