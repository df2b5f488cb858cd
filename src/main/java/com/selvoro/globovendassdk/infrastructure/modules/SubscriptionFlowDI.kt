/*
 * Registers with Koin how to build the subscription flow entry point and its screen view model.
 * Each request for SubscriptionFlow gets a new SubscriptionFlowImpl, while the view model is built
 * from fifteen dependencies resolved by type from other modules. Every get here needs a matching
 * definition in a loaded module, or Koin fails when the view model is created.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import analytics2.EventSender
import com.selvoro.globovendassdk.domain.usecases.AuthenticateUserUseCase
import com.selvoro.globovendassdk.domain.usecases.BillingUseCase
import com.selvoro.globovendassdk.domain.usecases.CheckEmailUseCase
import com.selvoro.globovendassdk.domain.usecases.CheckoutUseCase
import com.selvoro.globovendassdk.domain.usecases.DraftCartUseCase
import com.selvoro.globovendassdk.domain.usecases.EligibleUseCase
import com.selvoro.globovendassdk.domain.usecases.PreCheckoutUseCase
import com.selvoro.globovendassdk.domain.usecases.PurchaseUseCase
import com.selvoro.globovendassdk.domain.usecases.QuerySubscriptionUseCase
import com.selvoro.globovendassdk.domain.usecases.SalesFlowTrackingIdUseCase
import com.selvoro.globovendassdk.domain.usecases.SalesPlatformActiveUseCase
import com.selvoro.globovendassdk.domain.usecases.SessionUseCase
import com.selvoro.globovendassdk.domain.usecases.SubscriptionConfirmationUseCase
import com.selvoro.globovendassdk.feature.subscription.impl.SubscriptionFlowImpl
import com.selvoro.globovendassdk.presenter.scene.error.ErrorFactory
import com.selvoro.globovendassdk.presenter.scene.ui.SubscriptionFlowViewModel
import flow.SubscriptionFlow
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

@Suppress("MaxLineLength")
internal object SubscriptionFlowDI {
    val subscriptionFlowModule = module {

        @Suppress("USELESS_CAST")
        factory<SubscriptionFlow> {
            // A factory, so callers never share a SubscriptionFlowImpl instance.
            SubscriptionFlowImpl()
        }

        // Koin's viewModel definition ties the instance to the Android ViewModel lifecycle, so its
        // owner keeps one instance across configuration changes.
        viewModel {
            // Arguments are positional, so their order must follow the constructor's parameter
            // order.
            SubscriptionFlowViewModel(
                get<BillingUseCase>(),
                get<PurchaseUseCase>(),
                get<EligibleUseCase>(),
                get<DraftCartUseCase>(),
                get<SessionUseCase>(),
                get<QuerySubscriptionUseCase>(),
                get<CheckEmailUseCase>(),
                get<PreCheckoutUseCase>(),
                get<AuthenticateUserUseCase>(),
                get<CheckoutUseCase>(),
                get<SalesFlowTrackingIdUseCase>(),
                get<SubscriptionConfirmationUseCase>(),
                get<ErrorFactory>(),
                get<EventSender>(),
                get<SalesPlatformActiveUseCase>()
            )
        }
    }
}
