/*
 * Builds the SDK's object graph from an Android context, a logging flag and an environment, and
 * returns it bundled in a Dependency. Each component is a local lazy delegate, created on first
 * read and reused for the rest of this call. A cache database feeds the local repository. The HTTP
 * client reads that repository, and its services and converters feed the remote data sources
 * behind the remote repository. Billing, subscription and product-detail components combine the
 * billing repository with the local or remote one. Each call to this function builds its own set
 * of delegates.
 */
package com.selvoro.globovendassdk.infrastructure

import analytics2.HorizonEventSender
import android.content.Context
import com.selvoro.globovendassdk.Environment
import com.selvoro.globovendassdk.data.billing.GoogleBillingDataSource
import com.selvoro.globovendassdk.data.billing.repository.GoogleBillingRepositoryImpl
import com.selvoro.globovendassdk.data.cache.CachePlatformClient
import com.selvoro.globovendassdk.data.cache.datasource.AuthenticatedUserDataSource
import com.selvoro.globovendassdk.data.cache.datasource.BasketDataSource
import com.selvoro.globovendassdk.data.cache.datasource.DraftCartDataSource
import com.selvoro.globovendassdk.data.cache.datasource.GooglePurchaseDataSource
import com.selvoro.globovendassdk.data.cache.datasource.InstanceIdDataSource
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
import com.selvoro.globovendassdk.data.remote.datasource.PlanInformationDataSource
import com.selvoro.globovendassdk.data.remote.datasource.PreCheckoutDataSource
import com.selvoro.globovendassdk.data.remote.datasource.PreCheckoutV2DataSource
import com.selvoro.globovendassdk.data.remote.datasource.StatesDataSource
import com.selvoro.globovendassdk.data.remote.repositories.ParamsConfigRepositoryImpl
import com.selvoro.globovendassdk.data.remote.repositories.RemoteRepositoryImpl
import com.selvoro.globovendassdk.data.remote.service.HeaderInterceptor
import com.selvoro.globovendassdk.data.remote.service.PlatformClient
import com.selvoro.globovendassdk.domain.billing.usecases.BuyProductUseCase
import com.selvoro.globovendassdk.domain.cache.usecases.impl.CreateSalesFlowTrackingIdUseCaseImpl
import com.selvoro.globovendassdk.domain.cache.usecases.impl.IsValidAuthenticatedUserUseCaseImpl
import com.selvoro.globovendassdk.domain.cache.usecases.impl.SubscriptionRepositoryImpl
import com.selvoro.globovendassdk.feature.requestproduct.RequestProductDetailsImpl
import com.selvoro.globovendassdk.domain.remote.usecases.DecisionFlowByFormUseCaseImpl
import com.selvoro.globovendassdk.presenter.error.ErrorFactoryImpl
import dependency.Dependency

/**
 * The logs flag and environment both go to PlatformClient.
 */
internal fun createDependencies(
    context: Context,
    logs: Boolean,
    environment: Environment
) : Dependency {

    // Every cache data source below receives this single database instance, so they all work over
    // the same storage.
    val database by lazy {
        CachePlatformClient.getDatabase(context)
    }

    val localRepository by lazy {
        val authenticatedUserDataSource = AuthenticatedUserDataSource(database)
        val sessionDataSource = SessionDataSource(database)
        val googlePurchaseDataSource = GooglePurchaseDataSource(database)
        DraftCartDataSource(database)
        InstanceIdDataSource(database)
        // The authenticated-user source is passed by position and the rest by name. All four
        // sources share the database above.
        LocalRepositoryImpl(
            authenticatedUserDataSource,
            sessionDataSource = sessionDataSource,
            googlePurchaseDataSource = googlePurchaseDataSource,
            basketDataSource = BasketDataSource(database)
        )
    }

    val headerInterceptor by lazy {
        HeaderInterceptor(localRepository)
    }

    val url by lazy {
        when(environment) {
            Environment.MOCK -> "http://vendas-mock-dev.example"
            Environment.DEV1 -> "https://iap-bff-dev1.sales-qa.example"
            Environment.QA1 -> "https://iap-bff-qa1.sales-qa.example"
            Environment.UAT1 -> "https://iap-bff-uat1.sales-qa.example"
            Environment.STG1 -> "https://iap-bff-stg1.sales-qa.example"
            Environment.STG -> "https://iap-bff-stg1.sales-qa.example"
            Environment.PROD -> "https://iap-bff.sales.example"
        }
    }

    // Reading api first builds localRepository, and therefore the database, because the client is
    // constructed with it.
    val api by lazy {
        PlatformClient(
            logs,
            environment = environment,
            localRepository = localRepository
        )
    }

    // Every remote data source shares the one salesService, so a change to that service or its
    // interceptors affects all of them.
    val remoteRepository by lazy {
        val salesService = api.salesService
        val salesConverter = api.salesConverter
        // Arguments are positional, so their order must match the constructor. The V1 sources
        // decode with salesConverter, the V2 pre-checkout and checkout sources with api.converter,
        // and the states, cities and V2 agreement sources take only the service.
        RemoteRepositoryImpl(
            localRepository,
            ColivingDataSource(salesService, salesConverter),
            EligibilityStoreDataSource(salesService, salesConverter),
            PreCheckoutDataSource(salesService, salesConverter),
            CheckoutDataSource(salesService, salesConverter),
            PlanInformationDataSource(salesService, salesConverter),
            StatesDataSource(salesService),
            CitiesDataSource(salesService),
            AgreementDataSource(salesService, salesConverter),
            FormDataSource(salesService, salesConverter),
            PreCheckoutV2DataSource(salesService, api.converter),
            CheckoutV2DataSource(salesService, api.converter),
            AgreementV2DataSource(salesService)
        )
    }

    // Reading this builds api, and with it localRepository and the database, because it needs
    // salesService.
    val paramsConfigRepository by lazy {
        ParamsConfigRepositoryImpl(context, api.salesService)
    }

    val googleBillingDataSource: GoogleBillingDataSource by lazy {
        GoogleBillingDataSource.getInstance(context)
    }

    val googleBillingRepository by lazy {
        GoogleBillingRepositoryImpl(googleBillingDataSource)
    }

    // Joins locally cached state with the billing repository, so its first read builds both
    // chains.
    val subscriptionRepository by lazy {
        SubscriptionRepositoryImpl(localRepository, googleBillingRepository)
    }

    // The first read builds the billing data source and the whole remote chain, since both
    // repositories must exist first.
    val requestProductDetails by lazy {
        RequestProductDetailsImpl.getInstance(googleBillingRepository, remoteRepository)
    }

    val horizon by lazy {
        HorizonEventSender(context)
    }

    val errorFactory by lazy {
        ErrorFactoryImpl()
    }

    val isValidAuthenticatedUserUseCase by lazy {
        IsValidAuthenticatedUserUseCaseImpl()
    }

    val createSalesFlowTrackingIdUseCase by lazy {
        CreateSalesFlowTrackingIdUseCaseImpl()
    }

    // Combines billing with the parameters repository, so building it also builds the HTTP client.
    val buyProductUseCase by lazy {
        BuyProductUseCase(googleBillingRepository, paramsConfigRepository)
    }

    // Kotlin evaluates these arguments in the order written, which sets the build order.
    // localRepository is read first and opens the database. remoteRepository then builds api,
    // which reuses that repository. decisionFlowByFormUseCase is not lazy, and it is created here
    // around the same remoteRepository instance.
    return Dependency(
        localRepository = localRepository,
        remoteRepository = remoteRepository,
        paramsConfigRepository = paramsConfigRepository,
        googleBillingRepository = googleBillingRepository,
        subscriptionRepository = subscriptionRepository,
        errorFactory = errorFactory,
        buyProductUseCase = buyProductUseCase,
        horizon = horizon,
        decisionFlowByFormUseCase = DecisionFlowByFormUseCaseImpl(remoteRepository),
        createSalesFlowTrackingIdUseCase = createSalesFlowTrackingIdUseCase,
        googleBillingDataSource = googleBillingDataSource,
        requestProductDetails = requestProductDetails
    )
}
