/*
 * Drives a subscription purchase or plan change and reports every outcome through one LiveData of
 * result states. The caller first runs initialize, which stores the user and a session.
 * startPurchaseFlow then recovers existing purchases and runs a remote pre-checkout. That leads to
 * a base-plan and offer lookup and a store product-details query, which build and save a Basket.
 * buy later reads that saved basket and either checks out an existing purchase or asks the UI to
 * launch the billing flow. launchBillingFlow waits for the store's purchase update and then calls
 * checkout. Each step starts its own coroutine in viewModelScope and hands off to the next, so the
 * steps run in order without a caller awaiting them.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.billing.buildPriceDetails
import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.billing.model.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.billing.repository.GoogleBillingRepository
import com.selvoro.globovendassdk.domain.billing.usecases.CreateBillingFlowParamsUseCase
import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.cache.usecases.CreateSalesFlowTrackingIdUseCase
import com.selvoro.globovendassdk.domain.cache.usecases.SubscriptionRepository
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.domain.model.DisplayDetails
import com.selvoro.globovendassdk.domain.model.Platform
import com.selvoro.globovendassdk.domain.model.Receipt
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.remote.enuns.ProductType
import com.selvoro.globovendassdk.domain.remote.model.BillingInformation
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.domain.remote.model.precheckout.OperationType
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PrecheckoutModelV2
import com.selvoro.globovendassdk.domain.remote.repositories.RemoteRepository
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseV2ResultState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The steps share no fields of their own. The user, session and basket pass between them only
 * through localRepository, and owned purchases come from subscriptionRepository.
 */
internal class SubscriptionPurchaseV2ViewModel(
    private val localRepository: LocalRepository,
    private val remoteRepository: RemoteRepository,
    private val googleBillingRepository: GoogleBillingRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val createSalesFlowTrackingIdUseCase: CreateSalesFlowTrackingIdUseCase,
) : ViewModel() {

    companion object {
        /**
         * DEBOUNCE is in milliseconds. COUNT limits collection to one purchase update, and
         * COUNT.dec() (0) picks the first purchase in that update.
         */
        private const val DEBOUNCE: Long = 1000
        private const val COUNT: Int = 1
    }

    /**
     * Carries every outcome of every step, errors included. Values are set directly on the
     * main-thread viewModelScope, except in initialize, which posts.
     */
    private val _resultState = MutableLiveData<SubscriptionPurchaseV2ResultState>()
    val resultState: LiveData<SubscriptionPurchaseV2ResultState> = _resultState.asLiveData()

    /**
     * Filled only by getAgreement on success; its errors still go to resultState.
     */
    val agreementLivaData = MutableLiveData<Agreement>()

    /**
     * Runs for operations other than BUY. It shows ProductChangeDetails only when a stored
     * purchase exists for the basket's current product, otherwise the default error. A null
     * current product id is looked up as an empty string.
     */
    private fun checkIfChangeIsApplied(displayDetails: DisplayDetails, basket: Basket) =
        viewModelScope.launch {
            subscriptionRepository.getPurchaseWithProductId(
                productId = basket.currentProductId ?: ""
            )?.let {
                _resultState.value =
                    SubscriptionPurchaseV2ResultState.ProductChangeDetails(displayDetails)
            } ?: run {
                _resultState.value = SubscriptionPurchaseV2ResultState.Error(
                    InAppMessage.defaultInAppMessage()
                )
            }
        }

    /**
     * Asks the remote repository for base-plan and offer data on the new store product. Callers in
     * this file leave productType at SUBS.
     */
    private fun chooseSubscriptionPlan(
        preCheckoutModelV2: PrecheckoutModelV2,
        productType: ProductType = ProductType.SUBS,
    ) = viewModelScope.launch {
        with(preCheckoutModelV2.newProduct.storeProduct) {
            // Inside with, this is the new product's store id string, so one id is sent and later
            // queried.
            when (val result = remoteRepository.getBasePlanAndOffer(listOf(this))) {
                is Result.Success -> {
                    queryProductDetails(
                        queryProductDetailsParamsList = listOf(
                            QueryProductDetailsParams(
                                productId = this,
                                productType = productType
                            )
                        ),
                        preCheckoutModelV2 = preCheckoutModelV2,
                        billingInformation = result.success.firstOrNull {
                            // The entry whose sku equals the new store product; null is passed on
                            // when none matches.
                            it.sku == preCheckoutModelV2.newProduct.storeProduct
                        }
                    )
                }
                is Result.Error -> {
                    _resultState.value =
                        SubscriptionPurchaseV2ResultState.Error(InAppMessage.defaultInAppMessage())
                }
            }
        }
    }

    /**
     * Sends the purchase token stored for the session's product id, plus country and origin, to
     * pre-checkout V2. runCatching turns a thrown exception into the default error, while a
     * Result.Error keeps its own payload.
     */
    private fun preCheckout(productId: String, country: String, originId: String) =
        viewModelScope.launch {
            runCatching {
                remoteRepository.preCheckoutV2(
                    subscriptionRepository.getPurchaseToken(productId),
                    country,
                    originId
                )
            }.onSuccess {
                // On success chooseSubscriptionPlan launches a separate coroutine. On error, the
                // payload is cast to InAppMessage and shown as is.
                when (it) {
                    is Result.Success -> chooseSubscriptionPlan(it.success)
                    is Result.Error -> _resultState.value =
                        SubscriptionPurchaseV2ResultState.Error(it.error as InAppMessage)
                }
            }.onFailure {
                _resultState.value =
                    SubscriptionPurchaseV2ResultState.Error(InAppMessage.defaultInAppMessage())
            }
        }

    /**
     * Queries store product details, picks one offer, builds and saves the Basket, then shows
     * either purchase details or the change check.
     */
    private fun queryProductDetails(
        queryProductDetailsParamsList: List<QueryProductDetailsParams>,
        preCheckoutModelV2: PrecheckoutModelV2,
        billingInformation: BillingInformation?,
    ) = viewModelScope.launch {
        val productDetails = googleBillingRepository.queryProductDetails(queryProductDetailsParamsList)
        if (productDetails is Result.Error) {
            _resultState.value = SubscriptionPurchaseV2ResultState.Error(InAppMessage.defaultInAppMessage())
            return@launch
        }

        // Prefer the offer matching the billing information, else the base plan without an offer
        val selectedProducts =
            (productDetails as Result.Success).success.find { it.productId == preCheckoutModelV2.newProduct.storeProduct }?.let {
                // The default error is shown in three cases: no product with the new store id is
                // returned, it has null subscriptionOfferDetails, or neither match succeeds.
                // Example: with basePlan "monthly" and offer "promo", an offer "monthly"/"promo"
                // wins. Without one, "monthly" with a null offerId is used. If that is also
                // absent, the flow stops.
                it.subscriptionOfferDetails?.let { offers ->
                    (offers.find {
                        it.basePlanId == billingInformation?.basePlan && it.offerId == billingInformation.offer
                    } ?: offers.find {
                        it.basePlanId == billingInformation?.basePlan && it.offerId == null
                    })?.let { selectedOffer ->
                        Pair(it, selectedOffer)
                    }
                }

            } ?: run {
            _resultState.value = SubscriptionPurchaseV2ResultState.Error(InAppMessage.defaultInAppMessage())
            return@launch
        }

        // Gives the installmentPlan and formattedPrice used in DisplayDetails below.
        val priceDetails = buildPriceDetails(selectedProducts.first, selectedProducts.second)

        // Merges pre-checkout data with the chosen offer. The old-product fields stay null when
        // the pre-checkout has no oldProduct. The offerToken and productDetails here are what the
        // billing flow later needs. isSerasaValidated always starts false.
        val basket = Basket(
            newProductName = preCheckoutModelV2.newProduct.nameProduct,
            newProductId = preCheckoutModelV2.newProduct.storeProduct,
            period = preCheckoutModelV2.newProduct.frequencyProduct,
            currentProductName = preCheckoutModelV2.oldProduct?.nameProduct,
            currentProductId = preCheckoutModelV2.oldProduct?.storeProduct,
            currentPeriod = preCheckoutModelV2.oldProduct?.frequencyProduct,
            basePlan = selectedProducts.second.basePlanId,
            offer = selectedProducts.second.offerId,
            productDetails = selectedProducts.first,
            offerToken = selectedProducts.second.offerToken,
            price = priceDetails,
            operationType = preCheckoutModelV2.operationType,
            prorationMode = preCheckoutModelV2.prorationMode,
            isSerasaValidated = false,
            draftCardId = preCheckoutModelV2.cartId
        )

        // Saved before any state is emitted, because buy() reads the basket back and fails with
        // the default error if none is stored.
        localRepository.saveBasket(basket = basket)

        val displayDetails = DisplayDetails(
            newProductName = basket.newProductName,
            period = basket.period,
            currentProductName = basket.currentProductName,
            currentPeriod = basket.currentPeriod,
            installment = priceDetails.installmentPlan,
            formattedPrice = priceDetails.formattedPrice
        )

        // The operation type is compared as a raw value. Example: a value equal to
        // OperationType.BUY.value shows ProductDetails at once; any other value goes through
        // checkIfChangeIsApplied.
        if (basket.operationType == OperationType.BUY.value) {
            _resultState.value = SubscriptionPurchaseV2ResultState.ProductDetails(displayDetails)
        } else {
            checkIfChangeIsApplied(displayDetails, basket)
        }
    }

    /**
     * Must follow a saved basket. If a purchase of the new product is already stored, it checks
     * that purchase out directly. Otherwise it emits LaunchBillingFlow with the basket and params,
     * and the UI is expected to call launchBillingFlow with an Activity.
     */
    fun buy() = viewModelScope.launch {
        val basket = localRepository.getBasket() ?: run {
            _resultState.value = SubscriptionPurchaseV2ResultState.Error(InAppMessage.defaultInAppMessage())
            return@launch
        }

        // A missing authenticated user yields an empty obdeRix.
        val obdeRix = localRepository.getAuthenticatedUser()?.obdeRix ?: ""
        // Token of the currently owned product, sent as the old token. It is an empty string when
        // there is no current product or no stored token.
        val purchaseToken =
            subscriptionRepository.getPurchaseToken(productId = basket.currentProductId ?: "") ?: ""

        // The params are built even when the existing-purchase branch below never uses them.
        val billingFlowParams = CreateBillingFlowParamsUseCase().invoke(
            oldSkuPurchaseToken = purchaseToken,
            obdeRix = obdeRix,
            basket = basket
        )

        subscriptionRepository.getPurchaseWithProductId(
            productId = basket.newProductId
        )?.let {
            checkout(purchase = it, basket = basket)
        } ?: run {
            _resultState.value =
                SubscriptionPurchaseV2ResultState.LaunchBillingFlow(basket, billingFlowParams)
        }
    }

    /**
     * Sends the purchase token, the session country (empty if no session) and the basket's
     * draftCardId to checkout V2. On success, the Receipt is built from the purchase itself, not
     * from the response.
     */
    internal fun checkout(purchase: Purchase, basket: Basket) = viewModelScope.launch {
        val session = localRepository.getSession()
        val countryGeoLocation = session?.countryGeoLocation ?: ""
        when (
            val checkoutResponse =
                remoteRepository.checkoutV2(
                    purchase.purchaseToken,
                    countryGeoLocation,
                    basket.draftCardId
                )
        ) {
            is Result.Success -> {
                val receipt = Receipt(
                    orderId = purchase.orderId,
                    idProductStore = purchase.products,
                    token = purchase.purchaseToken
                )
                _resultState.value =
                    SubscriptionPurchaseV2ResultState.TransactionPurchased(receipt)
            }
            is Result.Error -> _resultState.value =
                SubscriptionPurchaseV2ResultState.Error(checkoutResponse.error as InAppMessage)
        }
    }

    /**
     * Looks up the agreement by the session slug, using an empty slug when no session is stored.
     */
    fun getAgreement() = viewModelScope.launch {
        val slug: String = localRepository.getSession()?.slug ?: ""
        when (val agreementResponse = remoteRepository.getAgreementV2(slug)) {
            is Result.Success -> agreementLivaData.value =
                agreementResponse.success
            is Result.Error -> _resultState.value =
                SubscriptionPurchaseV2ResultState.Error(InAppMessage.defaultInAppMessage())
        }
    }

    /**
     * Must complete before startPurchaseFlow, which shows the default error if no session is
     * stored. The dispatcher defaults to Dispatchers.Default and can be overridden.
     */
    fun initialize(
        subscriptionFlowBundle: SubscriptionFlowBundle,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
    ) = viewModelScope.launch(coroutineDispatcher) {
        with(subscriptionFlowBundle) {
            // Saved first because buy() reads obdeRix from the stored user, falling back to an
            // empty string.
            localRepository.saveAuthenticateUser(authenticatedUser = authenticatedUser)
            // The tracking id is derived from the platform and the user's obdeRix, and it is kept
            // in the session.
            val salesFlowTrackingId =
                createSalesFlowTrackingIdUseCase.invoke(
                    channel = Platform.getPlatform(),
                    obdeRix = authenticatedUser.obdeRix
                )
            // sourceIdentity is always "mobile" and draftCartId starts empty. The cart id used at
            // checkout comes from the basket instead.
            val session = Session(
                originId = originId,
                countryGeoLocation = countryGeoLocation,
                sourceIdentity = "mobile",
                draftCartId = "",
                productName = productName,
                productId = productId,
                slug = slug,
                salesFlowTrackingId = salesFlowTrackingId,
                name = name,
                appVersion = appVersion,
                packageName = packageName
            )
            localRepository.saveSession(session = session)
            // Posted: this runs on the given dispatcher, off the main thread by default.
            _resultState.postValue(SubscriptionPurchaseV2ResultState.Initial)
        }
    }

    /**
     * Opens the store purchase UI, then handles only the first purchases-updated result. Example:
     * code OK with a purchase list leads to checkout of the first purchase. USER_CANCELED leads to
     * TransactionCancelled. Any other code, including OK with null purchases, leads to
     * TransactionFailed carrying the code as a string and the debug message.
     */
    internal fun launchBillingFlow(activity: Activity, basket: Basket, params: BillingFlowParams) =
        viewModelScope.launch {
        googleBillingRepository.launch(activity, params)
        // Exceptions raised while waiting on or collecting the updates become TransactionFailed
        // with the ERROR code. The exception message is converted with toString, so a null message
        // becomes "null".
        try {
            googleBillingRepository.onPurchasesUpdated
                .take(COUNT)
                .debounce(DEBOUNCE)
                .collect { purchasesUpdatedResult ->
                    if (purchasesUpdatedResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesUpdatedResult.purchases != null) {
                        checkout(purchasesUpdatedResult.purchases[COUNT.dec()], basket)
                    } else if (purchasesUpdatedResult.billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                        _resultState.value =
                            SubscriptionPurchaseV2ResultState.TransactionCancelled
                    } else {
                        _resultState.value =
                            SubscriptionPurchaseV2ResultState.TransactionFailed(
                                VendingError(
                                    purchasesUpdatedResult.billingResult.responseCode.toString(),
                                    purchasesUpdatedResult.billingResult.debugMessage
                                )
                            )
                    }
                }
        } catch (exception: Exception) {
            exception.printStackTrace()
            println(Unit)
            _resultState.value =
                SubscriptionPurchaseV2ResultState.TransactionFailed(
                    VendingError(
                        BillingClient.BillingResponseCode.ERROR.toString(),
                        exception.message.toString()
                    )
                )
        }
    }


    /**
     * Needs the session saved by initialize. It recovers existing subscriptions and saves them as
     * purchases before running pre-checkout with the session's product, country and origin. A
     * recovery error stops the flow with the default error.
     */
    internal fun startPurchaseFlow() = viewModelScope.launch {
        val session = localRepository.getSession() ?: run {
            _resultState.value = SubscriptionPurchaseV2ResultState.Error(InAppMessage.defaultInAppMessage())
            return@launch
        }

        when (val recoverSubscriptionResult = subscriptionRepository.recoverSubscription()) {
            is Result.Success -> {
                localRepository.savePurchases(recoverSubscriptionResult.success)
                preCheckout(session.productId, session.countryGeoLocation, session.originId)
            }
            is Result.Error -> _resultState.value =
                SubscriptionPurchaseV2ResultState.Error(InAppMessage.defaultInAppMessage())
        }
    }
}
