/*
 * Drives a subscription purchase or plan change as a chain of steps. Each handler runs in
 * viewModelScope, makes one repository or billing call, and then posts either the next
 * SubscriptionPurchaseStep, which execFlow maps back to its handler, or a
 * SubscriptionPurchaseResultState for the screen. One path starts at initialize: it refreshes
 * stored purchases and goes from RecoverSubscription through StoreEligibility to
 * DecisionFlowByForm. The other starts at preCheckout and reaches queryProductDetails, which saves
 * the Basket that createBillingFlowParams, billing, checkout and acknowledge later build on.
 * Failures end in showError, which logs them and posts an Error result; most also send an
 * analytics event through registerEvent.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.EventSender
import app.vending.UIErrorModel
import com.android.billingclient.api.BillingClient
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.billing.buildPriceDetails
import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.billing.model.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.billing.repository.GoogleBillingRepository
import com.selvoro.globovendassdk.domain.billing.selectSubscriptionOfferDetails
import com.selvoro.globovendassdk.domain.billing.usecases.BuyProductUseCase
import com.selvoro.globovendassdk.domain.billing.usecases.CreateBillingFlowParamsUseCase
import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.cache.usecases.SubscriptionRepository
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.domain.model.DisplayDetails
import com.selvoro.globovendassdk.domain.model.Receipt
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.remote.enuns.MessageTypeEnum
import com.selvoro.globovendassdk.domain.remote.enuns.ProductType
import com.selvoro.globovendassdk.domain.remote.model.BillingInformation
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.domain.remote.model.form.DecisionFlowByFormResult
import com.selvoro.globovendassdk.domain.remote.model.precheckout.OperationType
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.remote.repositories.RemoteRepository
import com.selvoro.globovendassdk.domain.remote.usecases.DecisionFlowByFormUseCase
import com.selvoro.globovendassdk.horizion.EventFactory
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseResultState
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseStep
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseStepState
import com.selvoro.globovendassdk.presenter.error.ErrorFactory
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fallback id that registerEvent uses for obdeRix and the SKU while initialize has not supplied
 * them, and whenever the stored value is empty.
 */
private const val UNKNOWN = "unknown"

internal class SubscriptionPurchaseViewModel(
    private val localRepository: LocalRepository,
    internal val remoteRepository: RemoteRepository,
    private val googleBillingRepository: GoogleBillingRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    private val errorFactory: ErrorFactory,
    private val buyProductUseCase: BuyProductUseCase,
    private val horizonClientWrapper: EventSender,
    private val decisionFlowByFormUseCase: DecisionFlowByFormUseCase
) : ViewModel() {

    /**
     * Log tag used by showError when writing logMessage to Logcat.
     */
    internal val tag = "SubscriptionPurchaseViewModel"

    /**
     * Outcomes meant for the screen: details to show, errors, the request to launch billing, form
     * decisions and the final receipt. It is internal, so other classes in the module can post to
     * it as well.
     */
    internal val _subscriptionPurchaseResultState = MutableLiveData<SubscriptionPurchaseResultState>()

    /**
     * Read-only view of the result stream for observers outside the module.
     */
    val subscriptionPurchaseResultState: LiveData<SubscriptionPurchaseResultState> =
        _subscriptionPurchaseResultState.asLiveData()

    /**
     * Next step of the flow. Each value is a SubscriptionPurchaseStep whose handler execFlow
     * selects, so an observer advances the flow by passing each observed value back to execFlow.
     */
    internal val _subscriptionPurchaseStepState = MutableLiveData<SubscriptionPurchaseStep>()

    /**
     * Read-only view of the step stream.
     */
    val subscriptionPurchaseStepState: LiveData<SubscriptionPurchaseStep> =
        _subscriptionPurchaseStepState.asLiveData()

    /**
     * Product id given to initialize; registerEvent stamps it on every event as currentSku.
     */
    private val _productId = MutableLiveData(UNKNOWN)

    /**
     * obdeRix given to initialize; registerEvent stamps it on every event.
     */
    private val _obdeRix = MutableLiveData(UNKNOWN)

    /**
     * Entry point of the recovery path. It stores both ids, then refreshes stored purchases
     * through saveSubscription, and only if that query succeeds does it post RecoverSubscription
     * for the same product. Because postValue applies values on the main thread later, the stored
     * ids are not readable at once.
     */
    fun initialize(productId: String, obdeRix: String) = viewModelScope.launch(Dispatchers.IO) {
        _productId.postValue(productId)
        _obdeRix.postValue(obdeRix)
        saveSubscription {
            _subscriptionPurchaseStepState.postValue(
                SubscriptionPurchaseStepState.RecoverSubscription(productId)
            )
        }
    }

    /**
     * Asks the backend what the user may buy for productId. It passes the session's geolocation
     * and origin, which are empty strings when there is no session, the fixed source "mobile" and
     * the current token factory. Success posts ChooseProduct with the response; an error is
     * reported and the flow stops there.
     */
    fun preCheckout(user: User?, productId: String) = viewModelScope.launch(Dispatchers.IO) {
        val currentTokenFactory = subscriptionRepository.currentTokenFactory()
        val authenticatedUser = localRepository.getSession()
        val result = remoteRepository.preCheckout(
            user,
            productId,
            authenticatedUser?.countryGeoLocation ?: "",
            authenticatedUser?.originId ?: "",
            "mobile",
            currentTokenFactory
        )

        when (result) {
            is Result.Error -> {
                // The error is itself a ScreenMessage, so its code and description fill the
                // VendingError and the same object is shown to the user unchanged.
                val error = result.error
                val code = error.code.orEmpty()
                val message = error.description.orEmpty()
                registerEvent(
                    Event(
                        eventId = EventFactory.EventId.PRE_CHECKOUT_ERROR.id,
                        status = EventFactory.Type.ERROR.value,
                        description = EventFactory.EventId.PRE_CHECKOUT_ERROR.description,
                        errorCode = code,
                        errorDescription = message,
                        errorType = EventFactory.ErrorType.ERROR_BACKEND_TYPE.value
                    )
                )
                showError(
                    code = code,
                    message = message,
                    logMessage = "[PRECHECKOUT] - CODE:${error.code.orEmpty()} - MESSAGE: ${error.description.orEmpty()}",
                    screenMessage = error
                )
            }

            is Result.Success -> {
                // The success event records the new product's SKU and the current product's SKU
                // from the response; the latter is null when the response has no current product.
                registerEvent(
                    Event(
                        eventId = EventFactory.EventId.PRE_CHECKOUT_SUCCESS.id,
                        status = EventFactory.Type.SUCCESS.value,
                        description = EventFactory.EventId.PRE_CHECKOUT_SUCCESS.description,
                        newSku = result.success.newProduct.androidSku,
                        currentSku = result.success.currentProduct?.androidSku
                    )
                )
                // The whole pre-checkout response travels with the step, because
                // queryProductDetails later builds the basket from it.
                _subscriptionPurchaseStepState.postValue(
                    SubscriptionPurchaseStepState.ChooseProduct(
                        model = result.success,
                    )
                )
            }
        }
    }

    /**
     * Asks the sales API for the base plan and offer of the new product's SKU, then queries its
     * store details (ChooseProductCoroutine). Runs on Main, as that step sets its states directly.
     */
    internal fun chooseProduct(model: PreCheckoutResponse, type: ProductType = ProductType.SUBS) =
        viewModelScope.launch {
            ChooseProductCoroutine(model, this@SubscriptionPurchaseViewModel, type).invoke()
        }

    /**
     * Queries the store for the listed products and keeps the one whose id equals the new
     * product's androidSku, together with the offer that matches the base plan and offer from
     * billingInformation. From these it builds the Basket that later steps reuse. For example,
     * with base plan "monthly" and offer "intro", selectSubscriptionOfferDetails must return that
     * pair's offer; if it returns null, or the product is missing, the fixed 314-C message is
     * shown instead.
     */
    internal fun queryProductDetails(
        queryProductDetailsParamsList: List<QueryProductDetailsParams>,
        model: PreCheckoutResponse,
        billingInformation: BillingInformation
    ) =
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = googleBillingRepository.queryProductDetails(queryProductDetailsParamsList)) {
                is Result.Success -> {
                    // The store may return several products or none. Only the new product's SKU
                    // matters here, and a missing match is handled below together with a missing
                    // offer.
                    val productDetails = result.success.firstOrNull {
                        it.productId == model.newProduct.androidSku
                    }
                    val basePlanId = billingInformation.basePlan
                    val offerId = billingInformation.offer

                    val selectedSubscriptionOfferDetails = selectSubscriptionOfferDetails(
                        basePlanId = basePlanId,
                        offerId = offerId,
                        productDetails = productDetails
                    )

                    // Both values must exist before buildPriceDetails and the offer token can be
                    // used. This branch reports with a fixed message and, unlike the other errors,
                    // sends no analytics event.
                    if (productDetails == null || selectedSubscriptionOfferDetails == null) {
                        val message = ScreenMessage(
                            "314-C",
                            "Ops! Algo deu errado.",
                            "Infelizmente este produto não existe.",
                            null,
                            null,
                            "Continuar",
                            null,
                            null,
                            MessageTypeEnum.ERROR
                        )
                        showError(
                            code = message.code.orEmpty(),
                            message = message.description.orEmpty(),
                            logMessage = "[QUERY-PRODUCT-DETAILS] - CODE:${message.code.orEmpty()} - MESSAGE: ${message.description.orEmpty()}",
                            screenMessage = message
                        )
                        return@launch
                    }

                    // The installmentPlan and formattedPrice of the resulting price details feed
                    // the display built below.
                    val priceDetails = buildPriceDetails(productDetails, selectedSubscriptionOfferDetails)

                    // Snapshot of both products, the chosen plan, the offer token, the price and
                    // the backend's purchase options. The current-product fields are null when the
                    // pre-checkout response has no current product.
                    val basket = Basket(
                        newProductName = model.newProduct.name,
                        newProductId = model.newProduct.androidSku,
                        period = model.newProduct.period,
                        currentProductName = model.currentProduct?.name,
                        currentProductId = model.currentProduct?.androidSku,
                        currentPeriod = model.currentProduct?.period,
                        basePlan = basePlanId,
                        offer = offerId,
                        productDetails = productDetails,
                        offerToken = selectedSubscriptionOfferDetails.offerToken,
                        price = priceDetails,
                        operationType = model.operationType.value,
                        prorationMode = model.prorationMode,
                        isSerasaValidated = model.isValidadoSerasa,
                        draftCardId = model.draftCartId
                    )

                    // Saved because createBillingFlowParams reads the basket back from
                    // localRepository and does not receive it through a step.
                    localRepository.saveBasket(basket)

                    // The screen gets only the names, periods, installment and formatted price,
                    // not the store objects.
                    val displayDetails = DisplayDetails(
                        newProductName = basket.newProductName,
                        period = basket.period,
                        currentProductName = basket.currentProductName,
                        currentPeriod = basket.currentPeriod,
                        installment = priceDetails.installmentPlan,
                        formattedPrice = priceDetails.formattedPrice
                    )

                    // A BUY operation needs no existing subscription, so it goes straight to
                    // showing the details. Any other operation type must first find the current
                    // product's purchase in checkIfChangeIsApplied.
                    if (basket.operationType == OperationType.BUY.value) {
                        _subscriptionPurchaseResultState.postValue(
                            SubscriptionPurchaseResultState.ProductDetails(
                                display = displayDetails
                            )
                        )
                        return@launch
                    }

                    // The basket is carried along so that checkIfChangeIsApplied can look up the
                    // current product's purchase.
                    _subscriptionPurchaseStepState.postValue(
                        SubscriptionPurchaseStepState.CheckIfChangeIsApplied(
                            display = displayDetails, basket = basket
                        )
                    )
                }

                is Result.Error -> {
                    // A billing error carries a numeric responseCode. It is turned into a string
                    // for the VendingError and mapped by errorFactory to a screen message.
                    registerEvent(
                        Event(
                            eventId = EventFactory.EventId.SKU_DETAILS_ERROR.id,
                            status = EventFactory.Type.ERROR.value,
                            description = EventFactory.EventId.SKU_DETAILS_ERROR.description,
                            errorDescription = result.error.debugMessage,
                            errorType = EventFactory.ErrorType.ERROR_BILLING_TYPE.value,
                        )
                    )
                    showError(
                        code = result.error.responseCode.toString(),
                        message = result.error.debugMessage,
                        logMessage = "[QUERY-PRODUCTS-DETAILS] - CODE:${result.error.responseCode} - MESSAGE: ${result.error.debugMessage}",
                        screenMessage = errorFactory.getErrorByCode(code = result.error.responseCode)
                    )
                }
            }
        }

    /**
     * Refreshes stored purchases, then posts Acknowledge. If saveSubscription's query fails, it
     * reports the error and Acknowledge is never posted.
     */
    internal fun checkAcknowledge(
        basket: Basket,
        purchase: Purchase
    ) = viewModelScope.launch(Dispatchers.IO) {
        saveSubscription {
            // Prefers the stored copy of the new product's purchase and falls back to the purchase
            // passed in when none is stored.
            val savedPurchase = subscriptionRepository.getPurchaseWithProductId(basket.newProductId) ?: purchase
            _subscriptionPurchaseStepState.postValue(
                SubscriptionPurchaseStepState.Acknowledge(savedPurchase)
            )
        }
    }

    /**
     * Builds billing parameters from the saved basket and posts them, together with the basket, as
     * CheckPurchaseIsValid. If no basket has been saved, it returns without posting anything.
     */
    internal fun createBillingFlowParams() = viewModelScope.launch(Dispatchers.IO) {
        val basket = localRepository.getBasket() ?: return@launch
        val obdeRix = localRepository.getAuthenticatedUser()?.obdeRix.orEmpty()
        // Uses the purchase token of the product being replaced. It is an empty string when the
        // basket has no current product or no token is stored for it.
        val purchaseToken = subscriptionRepository.getPurchaseToken(
            basket.currentProductId.orEmpty()
        ).orEmpty()
        val billingFlowParams = CreateBillingFlowParamsUseCase()(purchaseToken, obdeRix, basket)
        _subscriptionPurchaseStepState.postValue(
            SubscriptionPurchaseStepState.CheckPurchaseIsValid(basket, billingFlowParams)
        )
    }

    /**
     * Maps a step to its handler and returns immediately, since every handler reached here
     * launches its own coroutine. ChooseProduct runs with the default SUBS product type.
     * launchBillingFlow is not reachable from here, because it needs an Activity.
     */
    fun execFlow(
        step: SubscriptionPurchaseStep,
        subscriptionFlowBundle: SubscriptionFlowBundle? = null
    ) {
        when (step) {
            is SubscriptionPurchaseStepState.ChooseProduct -> chooseProduct(step.model)
            is SubscriptionPurchaseStepState.CheckIfChangeIsApplied -> checkIfChangeIsApplied(
                display = step.display, basket = step.basket
            )

            is SubscriptionPurchaseStepState.Checkout -> checkout(step.purchase, step.basket)
            is SubscriptionPurchaseStepState.Acknowledge -> acknowledge(step.purchase)
            is SubscriptionPurchaseStepState.QueryProductDetails -> queryProductDetails(
                queryProductDetailsParamsList = step.queryProductDetailsParamsList,
                model = step.model, billingInformation = step.billingInformation
            )

            is SubscriptionPurchaseStepState.CheckAcknowledge -> checkAcknowledge(
                step.basket,
                step.purchase
            )

            is SubscriptionPurchaseStepState.CheckPurchaseIsValid -> checkPurchaseIsValid(
                step.basket,
                step.billingFlowParams
            )

            is SubscriptionPurchaseStepState.DecisionFlowByForm -> decisionFlowByForm(step.productId)
            is SubscriptionPurchaseStepState.StoreEligibility -> storeEligibility(
                productId = step.productId,
                step.purchaseResult
            )

            is SubscriptionPurchaseStepState.RecoverSubscription -> recoverSubscription(step.productId)
        }
    }

    /**
     * For a change, looks up the stored purchase of the current product; an empty id is used when
     * the basket has none. If the purchase is found, it posts ProductChangeDetails for the screen.
     * If not, it reports code "2" with the errorFactory message for code 20, which receives the
     * current product name.
     */
    internal fun checkIfChangeIsApplied(
        display: DisplayDetails,
        basket: Basket
    ) = viewModelScope.launch(Dispatchers.IO) {
        val purchase = subscriptionRepository.getPurchaseWithProductId(
            basket.currentProductId.orEmpty()
        )
        if (purchase != null) {
            _subscriptionPurchaseResultState.postValue(
                SubscriptionPurchaseResultState.ProductChangeDetails(
                    display = display
                )
            )
        } else {
            registerEvent(
                Event(
                    eventId = EventFactory.EventId.VERIFY_TOKEN_IN_CHANGE_FLOW_ERROR.id,
                    status = EventFactory.Type.ERROR.value,
                    description = EventFactory.EventId.VERIFY_TOKEN_IN_CHANGE_FLOW_ERROR.description,
                    errorDescription = EventFactory.EventId.VERIFY_TOKEN_IN_CHANGE_FLOW_ERROR.description,
                    errorType = EventFactory.ErrorType.ERROR_BILLING_TYPE.value
                )
            )

            showError(
                code = "2",
                message = "purchase is null...",
                logMessage = "[VERIFY-CHANGE-APPLICABLE] - CODE: 2 - MESSAGE: Purchase is null in change flow",
                screenMessage = errorFactory.getErrorByCode(
                    value = basket.currentProductName.orEmpty(),
                    code = 20
                )
            )
        }
    }

    /**
     * Runs the form decision for the product and maps its three outcomes. Error shows the use
     * case's own screen message; Form posts OpenForm with the forms; SkipForm posts SkipForm. Each
     * outcome sends an event first.
     */
    internal fun decisionFlowByForm(productId: String) = viewModelScope.launch(Dispatchers.IO) {
        when (val result = decisionFlowByFormUseCase(productId)) {
            is DecisionFlowByFormResult.Error -> {
                registerEvent(
                    Event(
                        eventId = EventFactory.EventId.ERROR_FORM.id,
                        status = EventFactory.Type.ERROR.value,
                        description = EventFactory.EventId.ERROR_FORM.description,
                        errorType = EventFactory.ErrorType.ERROR_BACKEND_TYPE.value
                    )
                )
                showError(
                    code = result.screenMessage.code.orEmpty(),
                    message = "[DECISION-FLOW-BY-FORM] - Erro ao recuperar o formulário.",
                    logMessage = "[DECISION-FLOW-BY-FORM] - Erro ao recuperar o formulário.",
                    screenMessage = result.screenMessage
                )
            }

            is DecisionFlowByFormResult.Form -> {
                registerEvent(
                    Event(
                        eventId = EventFactory.EventId.OPEN_FORM.id,
                        status = EventFactory.Type.SUCCESS.value,
                        description = EventFactory.EventId.OPEN_FORM.description,
                    )
                )
                _subscriptionPurchaseResultState.postValue(
                    SubscriptionPurchaseResultState.OpenForm(forms = result.forms)
                )
            }

            is DecisionFlowByFormResult.SkipForm -> {
                registerEvent(
                    Event(
                        eventId = EventFactory.EventId.SKIP_FORM.id,
                        status = EventFactory.Type.SUCCESS.value,
                        description = "SKIP_FORM",
                    )
                )
                _subscriptionPurchaseResultState.postValue(
                    SubscriptionPurchaseResultState.SkipForm
                )
            }
        }
    }

    /**
     * Asks the backend whether the product's store purchase, identified by its purchase token, is
     * eligible. Success moves on to DecisionFlowByForm for the same product. An error is reported
     * with the backend's code and description, and its event includes the token.
     */
    internal fun storeEligibility(productId: String, purchaseResult: Purchase) =
        viewModelScope.launch(Dispatchers.IO) {
            when (val response =
                remoteRepository.getEligibilityStore(productId, purchaseResult.purchaseToken)) {
                is Result.Error -> {
                    val error = response.error
                    val code = error.code.orEmpty()
                    val description = error.description.orEmpty()
                    registerEvent(
                        Event(
                            eventId = EventFactory.EventId.STORE_ELIGIBILITY_ERROR.id,
                            status = EventFactory.Type.ERROR.value,
                            description = EventFactory.EventId.STORE_ELIGIBILITY_ERROR.description,
                            purchaseToken = purchaseResult.purchaseToken,
                            errorType = EventFactory.ErrorType.ERROR_BACKEND_TYPE.value,
                            errorCode = code,
                            errorDescription = description
                        )
                    )
                    showError(
                        code = code,
                        message = description,
                        logMessage = "[STORE-ELIGIBILITY] - CODE:${error.code.orEmpty()} - MESSAGE: ${error.description.orEmpty()}",
                        screenMessage = error
                    )
                }

                is Result.Success -> {
                    registerEvent(
                        Event(
                            eventId = EventFactory.EventId.STORE_ELIGIBILITY_SUCCESS.id,
                            status = EventFactory.Type.SUCCESS.value,
                            description = EventFactory.EventId.STORE_ELIGIBILITY_SUCCESS.description,
                            purchaseToken = purchaseResult.purchaseToken
                        )
                    )
                    _subscriptionPurchaseStepState.postValue(
                        SubscriptionPurchaseStepState.DecisionFlowByForm(productId)
                    )
                }
            }
        }

    /**
     * Runs on the step that initialize posts after refreshing the stored purchases. With a stored
     * purchase for the product, the flow checks store eligibility first; without one, it goes
     * straight to the form decision.
     */
    internal fun recoverSubscription(productId: String) = viewModelScope.launch(Dispatchers.IO) {
        val purchase = subscriptionRepository.getPurchaseWithProductId(productId)

        if (purchase != null) {
            _subscriptionPurchaseStepState.postValue(
                SubscriptionPurchaseStepState.StoreEligibility(
                    productId = productId,
                    purchaseResult = purchase
                )
            )
        } else {
            _subscriptionPurchaseStepState.postValue(
                SubscriptionPurchaseStepState.DecisionFlowByForm(
                    productId = productId
                )
            )
        }
    }

    /**
     * The only step that needs an Activity. LaunchBillingFlow hands it the basket and parameters
     * it takes. The use case receives this coroutine's scope, and each outcome is handed to a
     * listener that holds this view model.
     */
    fun launchBillingFlow(
        activity: Activity,
        basket: Basket,
        billingFlowParams: BillingFlowParams
    ) = viewModelScope.launch(Dispatchers.Main) {
        // OnStartPurchaseFlow is posted before the billing screen opens.
        _subscriptionPurchaseResultState.postValue(SubscriptionPurchaseResultState.OnStartPurchaseFlow)

        // Records that the billing screen is being opened before the use case is called.
        registerEvent(
            Event(
                eventId = EventFactory.EventId.BILLING_OPEN.id,
                status = EventFactory.Type.SUCCESS.value,
                description = EventFactory.EventId.BILLING_OPEN.description
            )
        )

        // A purchase goes on to checkout, a closed billing screen ends as cancelled and a billing
        // error as failed.
        buyProductUseCase(
            activity,
            productId = basket.newProductId,
            billingFlowParams,
            this,
            onPurchased = BillingFlowPurchaseListener(this@SubscriptionPurchaseViewModel, basket),
            onCanceled = BillingFlowCloseListener(this@SubscriptionPurchaseViewModel),
            onFailed = BillingFlowErrorListener(this@SubscriptionPurchaseViewModel)
        )
    }

    /**
     * If a stored purchase already exists for the new product, billing is skipped and that
     * purchase goes straight to Checkout. Otherwise the screen is asked to launch billing with the
     * prepared parameters.
     */
    internal fun checkPurchaseIsValid(
        basket: Basket,
        billingFlowParams: BillingFlowParams
    ) = viewModelScope.launch(Dispatchers.IO) {
        val purchase = subscriptionRepository.getPurchaseWithProductId(basket.newProductId)

        if (purchase != null) {
            _subscriptionPurchaseStepState.postValue(
                SubscriptionPurchaseStepState.Checkout(purchase, basket)
            )
        } else {
            _subscriptionPurchaseResultState.postValue(
                SubscriptionPurchaseResultState.LaunchBillingFlow(
                    basket = basket,
                    billingFlowParams = billingFlowParams
                )
            )
        }
    }

    /**
     * Registers the purchase with the backend. It sends the obdeRix of the authenticated user, or
     * an empty string without one, plus the products, purchase token, draft cart id, operation
     * type and validation flag from the basket, with both opt-ins fixed to true.
     */
    internal fun checkout(purchase: Purchase, basket: Basket) =
        viewModelScope.launch(Dispatchers.IO) {
            val result = remoteRepository.checkout(
                obdeRix = localRepository.getAuthenticatedUser()?.obdeRix.orEmpty(),
                currentProduct = basket.currentProductId,
                newProduct = basket.newProductId,
                purchaseToken = purchase.purchaseToken,
                draftCartId = basket.draftCardId,
                sourceIdentity = "mobile",
                operationType = basket.operationType,
                isOptInContract = true,
                isOptInGlobo = true,
                validadoSerasa = basket.isSerasaValidated,
            )

            when (result) {
                is Result.Error -> {
                    val error = result.error
                    val code = error.code.orEmpty()
                    val message = error.description.orEmpty()
                    registerEvent(
                        Event(
                            eventId = EventFactory.EventId.CHECKOUT_ERROR.id,
                            status = EventFactory.Type.ERROR.value,
                            description = EventFactory.EventId.CHECKOUT_ERROR.description,
                            errorCode = code,
                            errorDescription = message,
                            errorType = EventFactory.ErrorType.ERROR_BACKEND_TYPE.value
                        )
                    )
                    showError(
                        code = code,
                        message = message,
                        logMessage = "[CHECKOUT] - CODE:${error.code.orEmpty()} - MESSAGE: ${error.description.orEmpty()}",
                        screenMessage = error
                    )
                }

                is Result.Success -> {
                    registerEvent(
                        Event(
                            eventId = EventFactory.EventId.CHECKOUT_SUCCESS.id,
                            status = EventFactory.Type.SUCCESS.value,
                            description = EventFactory.EventId.CHECKOUT_SUCCESS.description,
                            currentSku = purchase.skus[0],
                            purchaseToken = purchase.purchaseToken
                        )
                    )

                    // An already acknowledged purchase needs no billing call. ACKNOWLEDGE_SUCCESS
                    // is recorded here too, and the flow ends with a receipt of the order id, all
                    // SKUs and the token. An unacknowledged purchase goes to CheckAcknowledge,
                    // which refreshes purchases before acknowledge runs.
                    if (purchase.isAcknowledged) {
                        registerEvent(
                            Event(
                                eventId = EventFactory.EventId.ACKNOWLEDGE_SUCCESS.id,
                                status = EventFactory.Type.SUCCESS.value,
                                description = EventFactory.EventId.ACKNOWLEDGE_SUCCESS.description,
                                currentSku = purchase.skus[0],
                                purchaseToken = purchase.purchaseToken
                            )
                        )
                        _subscriptionPurchaseResultState.postValue(
                            SubscriptionPurchaseResultState.TransactionPurchased(
                                receipt = Receipt(
                                    orderId = purchase.orderId,
                                    idProductStore = purchase.skus,
                                    token = purchase.purchaseToken
                                )
                            )
                        )
                    } else {
                        _subscriptionPurchaseStepState.postValue(
                            SubscriptionPurchaseStepState.CheckAcknowledge(
                                basket = basket,
                                purchase = purchase
                            )
                        )
                    }
                }
            }
        }

    /**
     * Shared error exit. It posts one Error result: the VendingError carries the code and message,
     * and screenMessage decides what the user sees. It only posts and does not stop the caller, so
     * callers that must stop return themselves, as queryProductDetails and saveSubscription do.
     */
    internal fun showError(
        code: String,
        message: String,
        logMessage: String,
        screenMessage: ScreenMessage
    ) {
        Log.e(tag, logMessage)

        _subscriptionPurchaseResultState.postValue(
            SubscriptionPurchaseResultState.Error(
                UIErrorModel(
                    VendingError(code = code, message = message),
                    screenMessage
                )
            )
        )
    }

    /**
     * Acknowledges the purchase through the billing repository. On failure it posts
     * OnAcknowledgePurchaseFailed and then an Error built from errorFactory code 100. On success
     * it posts the same kind of receipt as checkout does for an already acknowledged purchase.
     */
    internal fun acknowledge(purchase: Purchase) = viewModelScope.launch(Dispatchers.IO) {
        when (val result = googleBillingRepository.acknowledge(purchase)) {
            is Result.Error -> {
                // The error description is the event's own description, not the billing debug
                // message; the responseCode goes into errorCode.
                registerEvent(
                    Event(
                        eventId = EventFactory.EventId.ACKNOWLEDGE_ERROR.id,
                        status = EventFactory.Type.ERROR.value,
                        description = EventFactory.EventId.ACKNOWLEDGE_ERROR.description,
                        errorCode = result.error.responseCode.toString(),
                        errorDescription = EventFactory.EventId.ACKNOWLEDGE_ERROR.description,
                        errorType = EventFactory.ErrorType.ERROR_BILLING_TYPE.value
                    )
                )

                _subscriptionPurchaseResultState.postValue(
                    SubscriptionPurchaseResultState.OnAcknowledgePurchaseFailed
                )

                showError(
                    code = result.error.responseCode.toString(),
                    message = result.error.debugMessage,
                    logMessage = "[ACKNOWLEDGE] - CODE:${result.error.responseCode} - MESSAGE: ${result.error.debugMessage}",
                    screenMessage = errorFactory.getErrorByCode(
                        code = 100
                    )
                )

            }

            is Result.Success -> {
                registerEvent(
                    Event(
                        eventId = EventFactory.EventId.ACKNOWLEDGE_SUCCESS.id,
                        status = EventFactory.Type.SUCCESS.value,
                        description = EventFactory.EventId.ACKNOWLEDGE_SUCCESS.description,
                        currentSku = purchase.skus[0],
                        purchaseToken = purchase.purchaseToken
                    )
                )

                _subscriptionPurchaseResultState.postValue(
                    SubscriptionPurchaseResultState.TransactionPurchased(
                        receipt = Receipt(
                            orderId = purchase.orderId,
                            idProductStore = purchase.skus,
                            token = purchase.purchaseToken
                        )
                    )
                )
            }
        }
    }

    /**
     * Enriches the event and sends it in its own IO coroutine, so callers never wait for it. The
     * tracking id, slug, origin and app version come from the session and are null when there is
     * none.
     */
    internal fun registerEvent(event: Event) =
        viewModelScope.launch(Dispatchers.IO) {
            // orEmpty turns a null value into an empty string, and ifEmpty turns that into
            // "unknown". Before initialize's posts have been applied, both ids therefore read as
            // "unknown".
            val obdeRix = _obdeRix.value.orEmpty()
                .ifEmpty { UNKNOWN }
            val currentSku = _productId.value.orEmpty()
                .ifEmpty { UNKNOWN }
            val unauthEvent = localRepository.getSession()
            // The copy always replaces the caller's obdeRix and currentSku with the ids given to
            // initialize. A SKU passed in the event is therefore overwritten.
            val newEvent = event.copy(
                sessionId = unauthEvent?.salesFlowTrackingId,
                obdeRix = obdeRix,
                slug = unauthEvent?.slug,
                originId = unauthEvent?.originId,
                appVersion = unauthEvent?.appVersion,
                currentSku = currentSku
            )
            // The enriched copy is sent, not the event the caller built.
            horizonClientWrapper.send(newEvent)
        }

    // Refreshes the stored subscription purchases before running exec; stops with an error if the query fails.
    internal suspend fun saveSubscription(exec: suspend () -> Unit) {
        // Only subscription purchases are queried. On success they are saved to
        // subscriptionRepository before exec runs.
        when (val result = googleBillingRepository.queryPurchasesAsync(ProductType.SUBS)) {
            is Result.Error -> {
                registerEvent(
                    Event(
                        eventId = EventFactory.EventId.QUERY_PURCHASE_ERROR.id,
                        status = EventFactory.Type.ERROR.value,
                        description = EventFactory.EventId.QUERY_PURCHASE_ERROR.description,
                        errorCode = result.error.responseCode.toString(),
                        errorDescription = result.error.debugMessage,
                        errorType = EventFactory.ErrorType.ERROR_BILLING_TYPE.value
                    )
                )
                // Reported as a billing error with the store's responseCode. The return that
                // follows means exec never runs on this path.
                showError(
                    code = result.error.responseCode.toString(),
                    message = result.error.debugMessage,
                    logMessage = "[BILLING-CONNECT] - CODE:${result.error.responseCode} - MESSAGE: ${result.error.debugMessage}",
                    screenMessage = errorFactory.getErrorByCode(code = result.error.responseCode)
                )
                return
            }

            is Result.Success -> subscriptionRepository.savePurchases(result.success)
        }
        // exec runs in the caller's coroutine after the purchases are saved, so its repository
        // lookups see the refreshed list.
        exec()
    }

}
