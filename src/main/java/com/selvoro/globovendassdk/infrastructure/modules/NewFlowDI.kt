/*
 * Registers the Koin bindings for the sales flow, from HTTP access and database-backed caches up
 * to the use cases and view models that consume them. View models ask for repositories, and
 * repositories ask for data sources. Remote data sources get a ServiceApi and a response
 * converter, each taken from a PlatformClient that is itself built around a LocalRepository. Data
 * sources are singletons, created lazily on first resolution and then reused. Repositories, use
 * cases, the ServiceApi and the converter are factories, rebuilt on every resolution.
 */
@file:JvmName("NewFlowDI")

package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.data.cache.SalesDataBase
import com.selvoro.globovendassdk.data.cache.datasource.AuthenticatedUserDataSource
import com.selvoro.globovendassdk.data.cache.datasource.BasketDataSource
import com.selvoro.globovendassdk.data.cache.datasource.GooglePurchaseDataSource
import com.selvoro.globovendassdk.data.cache.datasource.SessionDataSource
import com.selvoro.globovendassdk.data.cache.repository.LocalRepositoryImpl
import com.selvoro.globovendassdk.data.remote.datasource.AgreementDataSource
import com.selvoro.globovendassdk.data.remote.datasource.AgreementV2DataSource
import com.selvoro.globovendassdk.data.remote.datasource.CheckoutDataSource
import com.selvoro.globovendassdk.data.remote.datasource.CheckoutV2DataSource
import com.selvoro.globovendassdk.data.remote.datasource.CitiesDataSource
import com.selvoro.globovendassdk.data.remote.datasource.ColivingDataSource
import com.selvoro.globovendassdk.data.remote.datasource.EligibilityStoreDataSource
import com.selvoro.globovendassdk.data.remote.datasource.FormDataSource
import com.selvoro.globovendassdk.data.remote.datasource.NotificationEmailDataSource
import com.selvoro.globovendassdk.data.remote.datasource.PlanInformationDataSource
import com.selvoro.globovendassdk.data.remote.datasource.PreCheckoutDataSource
import com.selvoro.globovendassdk.data.remote.datasource.PreCheckoutV2DataSource
import com.selvoro.globovendassdk.data.remote.datasource.StatesDataSource
import com.selvoro.globovendassdk.data.remote.model.ScreenMessageDTO
import com.selvoro.globovendassdk.data.remote.repositories.RemoteRepositoryImpl
import com.selvoro.globovendassdk.data.remote.service.PlatformClient
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.billing.repository.GoogleBillingRepository
import com.selvoro.globovendassdk.domain.billing.usecases.BuyProductUseCase
import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.cache.usecases.SubscriptionRepository
import com.selvoro.globovendassdk.domain.cache.usecases.impl.SubscriptionRepositoryImpl
import com.selvoro.globovendassdk.domain.remote.repositories.ParamsConfigRepository
import com.selvoro.globovendassdk.domain.remote.repositories.RemoteRepository
import com.selvoro.globovendassdk.domain.remote.usecases.DecisionFlowByFormUseCase
import com.selvoro.globovendassdk.domain.remote.usecases.DecisionFlowByFormUseCaseImpl
import com.selvoro.globovendassdk.presenter.coliving.CoLivingViewModel
import com.selvoro.globovendassdk.presenter.coliving.DebounceViewModel
import com.selvoro.globovendassdk.presenter.error.ErrorFactory
import com.selvoro.globovendassdk.presenter.viewmodel.FormViewModel
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionPurchaseViewModel
import analytics2.EventSender
import debug.DebugMode
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Converter

/**
 * Several types resolved below (SalesDataBase, GoogleBillingRepository, ParamsConfigRepository,
 * ErrorFactory, EventSender) are
 * not declared in this module, so another loaded module must provide them or Koin throws on first
 * resolution.
 */
val newFlowModule = module {

    // Each get builds a whole PlatformClient, resolving a fresh LocalRepository for it, and keeps
    // only its salesService; the client object itself is not retained.
    factory<ServiceApi> {
        // The environment (and the salesBffUrl setting) is read each time this factory runs, not
        // when the module loads.
        val platformClient = PlatformClient(DebugMode.isEnabled, GloboVendingSdk.environment, get<LocalRepository>())
        platformClient.salesService
    }

    // This builds a second, separate PlatformClient, so a data source's ServiceApi and converter
    // never come from the same client instance.
    factory<Converter<ResponseBody, ScreenMessageDTO>> {
        val platformClient = PlatformClient(DebugMode.isEnabled, GloboVendingSdk.environment, get<LocalRepository>())
        platformClient.salesConverter
    }

    // The four cache data sources are singletons over one shared SalesDataBase, so every
    // LocalRepositoryImpl built below reads and writes through the same four instances.
    single<AuthenticatedUserDataSource> {
        AuthenticatedUserDataSource(get<SalesDataBase>())
    }

    single<SessionDataSource> {
        SessionDataSource(get<SalesDataBase>())
    }

    single<GooglePurchaseDataSource> {
        GooglePurchaseDataSource(get<SalesDataBase>())
    }

    single<BasketDataSource> {
        BasketDataSource(get<SalesDataBase>())
    }

    // A factory, so every get creates a new LocalRepositoryImpl; any fields held by the impl
    // itself are not shared between resolutions, only the singleton data sources it wraps.
    factory<LocalRepository> {
        LocalRepositoryImpl(
            get<AuthenticatedUserDataSource>(), get<SessionDataSource>(), get<GooglePurchaseDataSource>(), get<BasketDataSource>()
        )
    }

    // As singletons, the remote data sources keep the ServiceApi and converter made on their first
    // resolution. Unlike the V2 sources built inside RemoteRepository, they do not pick up an
    // environment change made after that point.
    single<AgreementDataSource> {
        AgreementDataSource(get<ServiceApi>(), get<Converter<ResponseBody, ScreenMessageDTO>>())
    }

    single<PlanInformationDataSource> {
        PlanInformationDataSource(get<ServiceApi>(), get<Converter<ResponseBody, ScreenMessageDTO>>())
    }

    single<CheckoutDataSource> {
        CheckoutDataSource(get<ServiceApi>(), get<Converter<ResponseBody, ScreenMessageDTO>>())
    }

    single<ColivingDataSource> {
        ColivingDataSource(get<ServiceApi>(), get<Converter<ResponseBody, ScreenMessageDTO>>())
    }

    single<EligibilityStoreDataSource>{
        EligibilityStoreDataSource(get<ServiceApi>(), get<Converter<ResponseBody, ScreenMessageDTO>>())
    }

    single<PreCheckoutDataSource> {
        PreCheckoutDataSource(get<ServiceApi>(), get<Converter<ResponseBody, ScreenMessageDTO>>())
    }
    // States, cities and notification e-mail sources take only the ServiceApi and get no message
    // converter.
    single<StatesDataSource> {
        StatesDataSource(get<ServiceApi>())
    }
    single<CitiesDataSource> {
        CitiesDataSource(get<ServiceApi>())
    }
    single<FormDataSource> {
        FormDataSource(get<ServiceApi>(), get<Converter<ResponseBody, ScreenMessageDTO>>())
    }
    single<NotificationEmailDataSource> {
        NotificationEmailDataSource(get<ServiceApi>())
    }

    // Each resolution builds a new RemoteRepositoryImpl with its own LocalRepository; the data
    // sources behind both stay shared.
    // The V2 data sources read in-app messages with the client's own converter.
    factory<RemoteRepository> {
        // This resolves LocalRepository twice, once for the client and once for
        // RemoteRepositoryImpl, giving two distinct instances. One RemoteRepository resolution
        // therefore yields one PlatformClient, two LocalRepositoryImpl objects and three new V2
        // data sources.
        val platformClient = PlatformClient(DebugMode.isEnabled, GloboVendingSdk.environment, get<LocalRepository>())
        RemoteRepositoryImpl(
            get<LocalRepository>(),
            get<ColivingDataSource>(),
            get<EligibilityStoreDataSource>(),
            get<PreCheckoutDataSource>(),
            get<CheckoutDataSource>(),
            get<PlanInformationDataSource>(),
            get<StatesDataSource>(),
            get<CitiesDataSource>(),
            get<AgreementDataSource>(),
            get<FormDataSource>(),
            PreCheckoutV2DataSource(platformClient.salesService, platformClient.converter),
            CheckoutV2DataSource(platformClient.salesService, platformClient.converter),
            AgreementV2DataSource(platformClient.salesService)
        )
    }

    // Rebuilt on each get, with its own LocalRepositoryImpl. GoogleBillingRepository comes from
    // whatever another module registers.
    factory<SubscriptionRepository> {
        SubscriptionRepositoryImpl(get<LocalRepository>(), get<GoogleBillingRepository>())
    }

    // Koin's androidx viewModel binding keeps one instance per ViewModelStoreOwner, so the
    // RemoteRepository resolved here lives as long as that view model.
    viewModel<CoLivingViewModel> {
        CoLivingViewModel(
            get<RemoteRepository>(),
            get<NotificationEmailDataSource>()
        )
    }

    // ParamsConfigRepository is provided outside this module, as the header notes.
    viewModel<DebounceViewModel> {
        DebounceViewModel(
            get<ParamsConfigRepository>()
        )
    }

    viewModel<FormViewModel> {
        FormViewModel(
            get<RemoteRepository>()
        )
    }

    // A new use case on every get, also used as a constructor argument of
    // SubscriptionPurchaseViewModel.
    factory<BuyProductUseCase> {
        BuyProductUseCase(
            get<GoogleBillingRepository>(),
            get<ParamsConfigRepository>()
        )
    }

    // Each use case holds its own RemoteRepository, separate from any other consumer's.
    factory<DecisionFlowByFormUseCase> {
        DecisionFlowByFormUseCaseImpl(get<RemoteRepository>())
    }

    // The factories fan out on construction. The direct LocalRepository gives one impl,
    // RemoteRepository gives two, SubscriptionRepository gives one, and
    // DecisionFlowByFormUseCase's RemoteRepository gives two more. That makes six
    // LocalRepositoryImpl objects, two RemoteRepositoryImpl and two PlatformClient objects, all
    // backed by the same singleton data sources.
    viewModel<SubscriptionPurchaseViewModel> {
        SubscriptionPurchaseViewModel(
            get<LocalRepository>(),
            get<RemoteRepository>(),
            get<GoogleBillingRepository>(),
            get<SubscriptionRepository>(),
            get<ErrorFactory>(),
            get<BuyProductUseCase>(),
            get<EventSender>(),
            get<DecisionFlowByFormUseCase>()
        )
    }

}
