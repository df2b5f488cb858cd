/*
 * Bundles the sales SDK's repositories, use cases, billing data source, product-details requester,
 * error factory and analytics sender into one internal value, so the whole set can be built once
 * and handed around as a single object.
 */
package dependency

import analytics2.EventSender
import com.selvoro.globovendassdk.data.billing.GoogleBillingDataSource
import com.selvoro.globovendassdk.domain.billing.repository.GoogleBillingRepository
import com.selvoro.globovendassdk.domain.billing.usecases.BuyProductUseCase
import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.cache.usecases.CreateSalesFlowTrackingIdUseCase
import com.selvoro.globovendassdk.domain.cache.usecases.SubscriptionRepository
import com.selvoro.globovendassdk.domain.remote.repositories.ParamsConfigRepository
import com.selvoro.globovendassdk.domain.remote.repositories.RemoteRepository
import com.selvoro.globovendassdk.domain.remote.usecases.DecisionFlowByFormUseCase
import com.selvoro.globovendassdk.feature.requestproduct.RequestProductDetailsImpl
import com.selvoro.globovendassdk.presenter.error.ErrorFactory

/**
 * Being a data class, copy() can replace one collaborator and keep the other eleven, and equality
 * compares all twelve fields by their own equals.
 */
internal data class Dependency(
    val localRepository: LocalRepository,
    val remoteRepository: RemoteRepository,
    val paramsConfigRepository: ParamsConfigRepository,
    val googleBillingRepository: GoogleBillingRepository,
    val subscriptionRepository: SubscriptionRepository,
    val errorFactory: ErrorFactory,
    val buyProductUseCase: BuyProductUseCase,
    val horizon: EventSender,
    val decisionFlowByFormUseCase: DecisionFlowByFormUseCase,
    val createSalesFlowTrackingIdUseCase: CreateSalesFlowTrackingIdUseCase,
    val googleBillingDataSource: GoogleBillingDataSource,
    val requestProductDetails: RequestProductDetailsImpl,
)

/** The name the sales SDK's screens and view model factories give this holder. */
internal typealias Dependencies = Dependency
