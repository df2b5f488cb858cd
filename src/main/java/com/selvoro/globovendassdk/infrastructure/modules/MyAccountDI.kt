/*
 * Supplies the my-account view model with billing and restore subscription use cases taken from
 * Koin.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.presenter.scene.myaccount.MyAccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object MyAccountDI {
    val myAccountModule = module {
        // Because this is a viewModel definition, Koin keeps one instance for each ViewModelStore
        // owner.
        viewModel {
            MyAccountViewModel(
                billingUseCase = get(),
                restoreSubscriptionUseCase = get(),
            )
        }
    }
}
