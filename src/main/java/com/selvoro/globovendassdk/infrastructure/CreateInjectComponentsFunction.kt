/*
 * Configures a Koin application for the SDK. Given a KoinApplication, it binds the Android
 * context, registers the feature and infrastructure modules in one list, and then builds the eager
 * singletons. The steps must run in that order. The context has to be present before any
 * definition asks for it. Eager creation has to follow registration so that every createdAtStart
 * definition in the list, and everything it depends on, is already known.
 */
package com.selvoro.globovendassdk.infrastructure

import android.content.Context

import com.selvoro.globovendassdk.infrastructure.modules.AgreementDI
import com.selvoro.globovendassdk.infrastructure.modules.AuthenticateUserDI
import com.selvoro.globovendassdk.infrastructure.modules.BillingDI
import com.selvoro.globovendassdk.infrastructure.modules.CacheDI
import com.selvoro.globovendassdk.infrastructure.modules.CheckEmailDI
import com.selvoro.globovendassdk.infrastructure.modules.CheckoutDI
import com.selvoro.globovendassdk.infrastructure.modules.CityDI
import com.selvoro.globovendassdk.infrastructure.modules.DraftCartDI
import com.selvoro.globovendassdk.infrastructure.modules.EligibleDI
import com.selvoro.globovendassdk.infrastructure.modules.ErrorFactoryDI
import com.selvoro.globovendassdk.infrastructure.modules.FormsDI
import com.selvoro.globovendassdk.infrastructure.modules.HorizonDI
import com.selvoro.globovendassdk.infrastructure.modules.MyAccountDI
import com.selvoro.globovendassdk.infrastructure.modules.ParamsConfigDI
import com.selvoro.globovendassdk.infrastructure.modules.PreCheckoutDI
import com.selvoro.globovendassdk.infrastructure.modules.PurchaseDI
import com.selvoro.globovendassdk.infrastructure.modules.SalesFlowTrackingIdDI
import com.selvoro.globovendassdk.infrastructure.modules.SalesPlatformActiveDI
import com.selvoro.globovendassdk.infrastructure.modules.SessionDI
import com.selvoro.globovendassdk.infrastructure.modules.StateDI
import com.selvoro.globovendassdk.infrastructure.modules.SubscriptionConfirmationDI
import com.selvoro.globovendassdk.infrastructure.modules.SubscriptionFlowDI
import com.selvoro.globovendassdk.infrastructure.modules.TokenDI
import com.selvoro.globovendassdk.infrastructure.modules.UpdateUserDI
import com.selvoro.globovendassdk.infrastructure.modules.UserDataDI
import com.selvoro.globovendassdk.infrastructure.modules.newFlowModule
import com.selvoro.globovendassdk.infrastructure.modules.querySubscriptionModule
import com.selvoro.globovendassdk.infrastructure.modules.registrationViewModelModule
import com.selvoro.globovendassdk.infrastructure.modules.restoreSubscriptionModule
import com.selvoro.globovendassdk.infrastructure.modules.retrofitModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * A function of KoinApplication, the shape Koin's startup builders accept for configuration, so an
 * instance can be passed where such a lambda is expected. The held context is its only field.
 */
internal class CreateInjectComponentsFunction(private val context: Context) : (KoinApplication) -> Unit {
    /**
     * All work happens inside this call and nothing is kept between calls, so each KoinApplication
     * passed in gets its own full registration.
     */
    override fun invoke(koinApp: KoinApplication) {
        // run makes the KoinApplication the receiver, so androidContext, modules and
        // createEagerInstances all act on the instance passed in.
        koinApp.run {
            // Must come before createEagerInstances, because any eager definition that resolves
            // androidContext() would fail with no context registered.
            androidContext(context)
            // Koin registers every module before resolving anything, so a module may depend on
            // definitions from one listed after it. Where two modules declare the same type and
            // qualifier, list position decides which registration is kept, so reordering entries
            // can change what gets injected. The list mixes properties of holder objects with
            // top-level module values. A new feature module has to be added here, or its
            // definitions are never registered.
            val moduleList = listOf(
                CacheDI.cacheModule,
                AuthenticateUserDI.authenticateUserModule,
                BillingDI.billingModule,
                SalesFlowTrackingIdDI.modules,
                PurchaseDI.purchaseModule,
                ErrorFactoryDI.errorFactoryModule,
                HorizonDI.horizonModule,
                newFlowModule,
                ParamsConfigDI.paramsConfigModule,
                // The account screen and the older flow's restore it runs, on the sales API's
                // older client (BFFServiceApi) and the core cache.
                MyAccountDI.myAccountModule,
                restoreSubscriptionModule,
                retrofitModule,
                SessionDI.module,
                DraftCartDI.draftCartModule,
                TokenDI.tokenModule,
                CheckEmailDI.module,
                PreCheckoutDI.preCheckoutModule,
                CheckoutDI.module,
                UserDataDI.userDataModule,
                querySubscriptionModule,
                EligibleDI.eligibleModule,
                // The older product-change screen's two view models (the flow's and the
                // registration form's) and the use cases they take besides the above.
                SubscriptionFlowDI.subscriptionFlowModule,
                registrationViewModelModule,
                SubscriptionConfirmationDI.module,
                SalesPlatformActiveDI.module,
                StateDI.module,
                CityDI.cityModule,
                AgreementDI.module,
                FormsDI.formsModule,
                UpdateUserDI.updateUserModule,
            )
            // Registers the module list with the Koin application
            modules(moduleList)
            // Builds the definitions marked createdAtStart in those modules.
            createEagerInstances()
        }
    }
}
