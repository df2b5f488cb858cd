/*
 * Runs a subscription purchase as a chain of steps: each step method calls one use case on
 * viewModelScope, then posts either the next SubscriptionPurchaseStep to
 * subscriptionPurchaseStepState or an outcome to subscriptionPurchaseResultState. execFlow maps a
 * step back to its method, so the chain moves on only when each posted step is handed to execFlow.
 * initialize refreshes stored purchases and leads through recovery and store eligibility to the
 * form decision. precheckout leads through plan lookup, product details and billing params to
 * billing or checkout, then to acknowledgement and a receipt. Each failure logs, records an
 * analytics event and posts an Error result, which ends that chain.
 */
package com.selvoro.globovendassdk.core.presenter.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.core.domain.billinginfo.BillingInformation
import com.selvoro.globovendassdk.core.domain.billinginfo.GetBasePlanAndOfferInformationUseCase
import com.selvoro.globovendassdk.core.domain.checkout.CheckoutUseCase
import com.selvoro.globovendassdk.core.domain.eligibilitystore.EligibilityStoreUseCase
import com.selvoro.globovendassdk.core.domain.form.DecisionFlowByFormResult
import com.selvoro.globovendassdk.core.domain.form.DecisionFlowByFormUseCase
import com.selvoro.globovendassdk.core.domain.precheckout.OperationType
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutUseCase
import com.selvoro.globovendassdk.core.domain.purchase.BuyProductUseCase
import com.selvoro.globovendassdk.core.domain.purchase.CreateBillingFlowParamsUseCase
import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseResultState
import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseStep
import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseStepState
import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.billing.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart
import com.selvoro.globovendassdk.domain.usecases.AuthenticateUserUseCase
import com.selvoro.globovendassdk.domain.usecases.BillingUseCase
import com.selvoro.globovendassdk.domain.usecases.DraftCartUseCase
import com.selvoro.globovendassdk.domain.usecases.PurchaseUseCase
import com.selvoro.globovendassdk.domain.usecases.SessionUseCase
import com.selvoro.globovendassdk.presenter.scene.error.ErrorFactory
import billingdetails.ProductDetailsDto
import flowerror.FlowError
import analytics.AnalyticsEvent
import horizon.VendasSdkHorizon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most methods return the Job of a coroutine launched in viewModelScope, so they return at once
 * and are cancelled when the ViewModel is cleared; their results arrive only through the two
 * LiveData streams, never as return values.
 */
class SubscriptionPurchaseViewModel(
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val sessionUseCase: SessionUseCase,
    private val billingUseCase: BillingUseCase,
    private val purchaseUseCase: PurchaseUseCase,
    private val eligibilityStoreUseCase: EligibilityStoreUseCase,
    private val preCheckoutUseCase: PreCheckoutUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val errorFactory: ErrorFactory,
    private val draftCartUseCase: DraftCartUseCase,
    private val buyProductUseCase: BuyProductUseCase,
    private val vendasSdkHorizon: VendasSdkHorizon,
    private val decisionFlowByFormUseCase: DecisionFlowByFormUseCase,
    private val getBasePlanAndOfferInformationUseCase: GetBasePlanAndOfferInformationUseCase
) : ViewModel() {
    /**
     * Log tag that showError uses for every failure message.
     */
    private val tag = "SubscriptionPurchaseViewModel"

    /**
     * Outcomes meant for the screen: product details, billing launch, form choice, receipt and
     * errors. Every write uses postValue because the writers run on IO or inside callbacks;
     * postValue delivers on the main thread, and when several values are posted before it runs,
     * only the last one is delivered.
     */
    private val _subscriptionPurchaseResultState = MutableLiveData<SubscriptionPurchaseResultState>()
    /**
     * Next step of the chain, holding the same SubscriptionPurchaseStep values that execFlow takes
     * as input.
     */
    private val _subscriptionPurchaseStepState = MutableLiveData<SubscriptionPurchaseStep>()

    /**
     * Read-only view, so only this class can post outcomes.
     */
    val subscriptionPurchaseResultState: LiveData<SubscriptionPurchaseResultState>
        get() = _subscriptionPurchaseResultState

    val subscriptionPurchaseStepState: LiveData<SubscriptionPurchaseStep>
        get() = _subscriptionPurchaseStepState

    /**
     * Product id and obdeRix that registerEvent stamps onto every analytics event; both start as
     * "unknown" and only initialize changes them.
     */
    private val _productId = MutableLiveData("unknown")
    private val _obdeRix = MutableLiveData("unknown")

    /**
     * Only CheckPurchaseIsValid reads subscriptionFlowBundle; every other step carries its own
     * arguments, so the bundle can be left out for them.
     */
    fun execFlow(
        step: SubscriptionPurchaseStep,
        subscriptionFlowBundle: SubscriptionFlowBundle? = null
    ) {
        when (step) {
            is SubscriptionPurchaseStepState.CheckPurchaseIsValid -> {
                // With a null bundle or a null productId the id passed on is empty, and that same
                // value is used both for the stored-purchase lookup and for the LaunchBillingFlow
                // result.
                checkPurchaseIsValid(
                    productId = subscriptionFlowBundle?.productId.orEmpty(),
                    response = step.response,
                    billingFlowParams = step.billingFlowParams
                )
            }
            is SubscriptionPurchaseStepState.CreateBillingFlowParams -> {
                createBillingFlowParams(
                    productDetailsList = step.skuDetails,
                    response = step.preCheckoutResponse,
                    billingInformation = step.billingInformation
                )
            }
            is SubscriptionPurchaseStepState.Acknowledge -> acknowledge(step.purchase)
            is SubscriptionPurchaseStepState.StoreEligibility -> {
                storeEligibility(
                    productId = step.productId,
                    purchaseResult = step.purchaseResult
                )
            }
            is SubscriptionPurchaseStepState.Checkout -> {
                checkout(
                    purchase = step.purchase,
                    productId = step.productId,
                    draftCartID = step.draftCartID,
                    response = step.response
                )
            }
            is SubscriptionPurchaseStepState.CheckAcknowledge -> {
                checkAcknowledge(step.productId, step.purchase)
            }
            is SubscriptionPurchaseStepState.QueryProductDetails -> {
                queryProductDetails(step.queryProductDetailsParamsList, step.response, step.billingInformation)
            }
            is SubscriptionPurchaseStepState.DecisionFlowByForm -> {
                decisionFlowByForm(step.productId)
            }
            is SubscriptionPurchaseStepState.RecoverSubscription -> {
                recoverSubscription(step.productId)
            }
            is SubscriptionPurchaseStepState.CheckIfChangeIsApplied -> {
                checkIfChangeIsApplied(step.preCheckoutResponse)
            }
        }
    }

    /**
     * Records the identifiers for analytics and refreshes the stored subscription purchases;
     * RecoverSubscription is posted only if that refresh succeeds, otherwise saveSubscription
     * posts an Error and the chain stops.
     */
    fun initialize(productId: String, obdeRix: String) = viewModelScope.launch(Dispatchers.IO) {
        // postValue applies the value later on the main thread, so an event registered before then
        // still sees the previous value, which is "unknown" on the first call.
        _productId.postValue(productId)
        _obdeRix.postValue(obdeRix)
        saveSubscription {
            _subscriptionPurchaseStepState.postValue(SubscriptionPurchaseStepState.RecoverSubscription(productId))
        }
    }

    /**
     * Starts the purchase branch: asks the backend for a pre-checkout of productId for the user,
     * stores the returned draft cart, then routes on the operation type.
     */
    fun precheckout(user: User, productId: String) = viewModelScope.launch(Dispatchers.IO) {
        val tokens = purchaseUseCase.currentTokenFactory()
        // A null session sends empty country and origin values instead of stopping the call.
        val session = sessionUseCase.execute()

        when (val response = preCheckoutUseCase.invoke(
            user,
            productId,
            session?.countryGeoLocation ?: "",
            session?.originId ?: "",
            "mobile",
            tokens
        )) {
            is DataResponse.Success -> {
                registerEvent(
                    AnalyticsEvent(
                        event = "PRE_CHECKOUT_SUCCESS",
                        status = "SUCCESS",
                        description = "Pre-checkout efetuado com sucesso",
                        sourceProductId = response.success.currentProduct?.androidSku,
                        productId = response.success.newProduct.androidSku
                    )
                )

                // The draft cart is saved before the branch, so it is stored on both the BUY path
                // and the change path.
                val cart = DraftCartCart(response.success.draftCartId)
                draftCartUseCase.save(cart)

                // BUY stops here with a ProductDetails result for the screen to continue from; any
                // other operation type continues the chain through CheckIfChangeIsApplied.
                if (response.success.operationType == OperationType.BUY) {
                    _subscriptionPurchaseResultState.postValue(
                        SubscriptionPurchaseResultState.ProductDetails(response.success)
                    )
                } else {
                    _subscriptionPurchaseStepState.postValue(
                        SubscriptionPurchaseStepState.CheckIfChangeIsApplied(response.success)
                    )
                }
            }
            is DataResponse.Error -> {
                // Backend errors are recorded with httpCode "BFF" and shown with the backend's own
                // ScreenMessage; a null code or description becomes an empty string.
                registerEvent(AnalyticsEvent(event = "PRE_CHECKOUT_ERROR", status = "ERROR", description = "Pre-checkout efetuado com erro",
                    errorCode = response.error.code.orEmpty(), errorMessage = response.error.description.orEmpty(), httpCode = "BFF"))

                showError(
                    code = response.error.code.orEmpty(),
                    message = response.error.description.orEmpty(),
                    messageLog = "[PRECHECKOUT] - CODE:${response.error.code.orEmpty()} - MESSAGE: ${response.error.description.orEmpty()}",
                    screenMessage = response.error
                )
            }
        }
    }

    /**
     * Builds billing flow params from the queried product details, the pre-checkout response and
     * the optional plan and offer information; on success the chain moves to CheckPurchaseIsValid
     * carrying the same response.
     */
    internal fun createBillingFlowParams(productDetailsList: List<ProductDetailsDto>, response: PreCheckoutResponse, billingInformation: BillingInformation?) = viewModelScope.launch(Dispatchers.IO) {
        // A new use case instance is built on each call from the injected authentication and
        // purchase use cases.
        val createBillingFlowParamsUseCase = CreateBillingFlowParamsUseCase(authenticateUserUseCase, purchaseUseCase)

        when (val dataResponse = createBillingFlowParamsUseCase.invoke(productDetailsList, response, billingInformation)) {
            is DataResponse.Success -> {
                _subscriptionPurchaseStepState.postValue(
                    SubscriptionPurchaseStepState.CheckPurchaseIsValid(response, dataResponse.success)
                )
            }
            is DataResponse.Error -> {

                registerEvent(AnalyticsEvent(event = "QUERY_PURCHASE_ERROR", status = "ERROR", errorCode = dataResponse.error.code.orEmpty(),
                    errorMessage = "Erro ao encontrar um BasePlan e uma Offer na Billing.", httpCode = "BILLING"))

                showError(
                    code = dataResponse.error.code.orEmpty(),
                    message = dataResponse.error.description.orEmpty(),
                    messageLog = "[CREATE-BILLING-FLOW] - CODE:${dataResponse.error.code.orEmpty()} - MESSAGE: ${dataResponse.error.description.orEmpty()}",
                    screenMessage = dataResponse.error
                )
            }
        }
    }

    /**
     * When a purchase for productId is already stored, it goes straight to Checkout with that
     * purchase and the response's draft cart, so no second purchase is started; only when none is
     * stored is the screen asked to launch billing.
     */
    internal fun checkPurchaseIsValid(
        productId: String,
        response: PreCheckoutResponse,
        billingFlowParams: BillingFlowParams
    ) = viewModelScope.launch(Dispatchers.IO) {
        val purchaseResult = purchaseUseCase.getPurchaseWithProductId(productId)
        if (purchaseResult == null) {
            _subscriptionPurchaseResultState.postValue(
                SubscriptionPurchaseResultState.LaunchBillingFlow(productId, response, billingFlowParams)
            )
        } else {
            _subscriptionPurchaseStepState.postValue(
                SubscriptionPurchaseStepState.Checkout(purchaseResult, productId, response.draftCartId, response)
            )
        }
    }

    /**
     * Sends the purchase token and draft cart to the backend checkout. On success, an already
     * acknowledged purchase ends with a receipt and any other purchase moves to CheckAcknowledge.
     */
    internal fun checkout(
        purchase: Purchase,
        productId: String,
        draftCartID: String,
        response: PreCheckoutResponse
    ) = viewModelScope.launch(Dispatchers.IO) {
        // With no authenticated user, checkout is sent with an empty obdeRix.
        val user = authenticateUserUseCase.execute()?.obdeRix ?: ""

        // androidSku is the current product's sku on a change and null when the response has no
        // current product; endAndroidSku is the product being bought. The draft-cart and
        // cache-invalidation flags are passed as true on every call.
        when(
            val dataResponse = checkoutUseCase.invoke(
                obdeRix = user,
                androidSku = response.currentProduct?.androidSku ?: null,
                endAndroidSku = productId,
                purchaseToken = purchase.purchaseToken,
                draftCartID = draftCartID,
                platform = "mobile",
                operationType = response.operationType.value,
                isDraftCart = true,
                invalidateCachesIsActive = true,
                validadoSerasa = response.isValidadoSerasa
            )) {
            is DataResponse.Success -> {
                // Here and in checkAcknowledge and acknowledge, skus[0] needs at least one sku in
                // the purchase; with an empty list this line throws IndexOutOfBoundsException.
                registerEvent(
                    AnalyticsEvent(event = "CHECKOUT_SUCCESS", status = "SUCCESS", description = "Checkout efetuado com sucesso",
                        productId = purchase.skus[0], purchaseToken = purchase.purchaseToken)
                )

                // An acknowledged purchase needs no acknowledge call, so the receipt is built from
                // it directly.
                if (purchase.isAcknowledged) {
                    registerEvent(
                        AnalyticsEvent(event = "ACKNOWLEDGE_SUCCESS", status = "SUCCESS", description = "Acknowledge foi executado com sucesso",
                            productId = purchase.skus[0], purchaseToken = purchase.purchaseToken)
                    )
                    val receipt = Receipt(
                        orderId = purchase.orderId,
                        products = purchase.skus,
                        token = purchase.purchaseToken
                    )
                    _subscriptionPurchaseResultState.postValue(
                        SubscriptionPurchaseResultState.TransactionPurchased(receipt)
                    )
                } else {
                    // An unacknowledged purchase is not acknowledged here; CheckAcknowledge first
                    // refreshes and re-reads the stored purchase before deciding whether to call
                    // acknowledge.
                    _subscriptionPurchaseStepState.postValue(
                        SubscriptionPurchaseStepState.CheckAcknowledge(productId, purchase)
                    )
                }
            }
            is DataResponse.Error -> {
                registerEvent(AnalyticsEvent(event = "CHECKOUT_ERROR", status = "ERROR", description = "Checkout efetuado com erro",
                    httpCode = "BFF", errorCode = dataResponse.error.code.orEmpty(), errorMessage = dataResponse.error.description.orEmpty()))

                showError(
                    code = dataResponse.error.code.orEmpty(),
                    message = dataResponse.error.description.orEmpty(),
                    messageLog = "[CHECKOUT] - CODE:${dataResponse.error.code.orEmpty()} - MESSAGE: ${dataResponse.error.description.orEmpty()}",
                    screenMessage = dataResponse.error
                )
            }
        }
    }

    /**
     * Asks the billing client for details of the requested products; success moves to
     * CreateBillingFlowParams, carrying the response and billingInformation unchanged.
     */
    internal fun queryProductDetails(
        queryProductDetailsParamsList: List<QueryProductDetailsParams>,
        response: PreCheckoutResponse,
        billingInformation: BillingInformation?
    ) = viewModelScope.launch(Dispatchers.IO) {
        when (val dataResponse = billingUseCase.queryProductDetails(queryProductDetailsParamsList)) {
            is DataResponse.Success -> {
                _subscriptionPurchaseStepState.postValue(
                    SubscriptionPurchaseStepState.CreateBillingFlowParams(dataResponse.success, response, billingInformation)
                )
            }
            is DataResponse.Error -> {
                registerEvent(AnalyticsEvent(event = "SKU_DETAILS_ERROR", status = "ERROR", description = "Erro ao executar o método SkuDetails", httpCode = "BILLING", errorMessage = dataResponse.error.debugMessage))

                // Billing errors carry a numeric responseCode instead of a backend ScreenMessage,
                // so the code is turned into a string for VendingError and the screen text comes
                // from errorFactory.
                showError(
                    code = dataResponse.error.responseCode.toString(),
                    message = dataResponse.error.debugMessage,
                    messageLog = "[QUERY-PRODUCTS-DETAILS] - CODE:${dataResponse.error.responseCode} - MESSAGE: ${dataResponse.error.debugMessage}",
                    screenMessage = errorFactory.getErrorByCode(responseCode = dataResponse.error.responseCode)
                )
            }
        }
    }

    /**
     * The block below runs only after a successful purchase refresh; if the refresh fails,
     * saveSubscription shows the error and nothing else runs.
     */
    internal fun checkAcknowledge(productId: String, purchase: Purchase) = viewModelScope.launch(Dispatchers.IO) {
        saveSubscription {
            // Read the purchase again after the refresh to see whether it is acknowledged by now
            val savedPurchase = purchaseUseCase.getPurchaseWithProductId(productId) ?: purchase
            // When nothing is stored for productId, the purchase passed in is used as the
            // fallback. An acknowledged purchase ends with a receipt; otherwise Acknowledge is
            // posted with the copy that was read.
            if (savedPurchase.isAcknowledged) {
                registerEvent(
                    AnalyticsEvent(event = "ACKNOWLEDGE_SUCCESS", status = "SUCCESS", description = "Acknowledge foi executado com sucesso",
                        productId = savedPurchase.skus[0], purchaseToken = savedPurchase.purchaseToken)
                )
                val receipt = Receipt(
                    orderId = savedPurchase.orderId,
                    products = savedPurchase.skus,
                    token = savedPurchase.purchaseToken
                )
                _subscriptionPurchaseResultState.postValue(SubscriptionPurchaseResultState.TransactionPurchased(receipt))
            } else {
                _subscriptionPurchaseStepState.postValue(SubscriptionPurchaseStepState.Acknowledge(savedPurchase))
            }
        }
    }

    /**
     * Continues only for operations other than BUY, using the new product's sku; for BUY nothing
     * is posted, so the chain stops without any output.
     */
    internal fun checkIfChangeIsApplied(preCheckoutResponse: PreCheckoutResponse) = viewModelScope.launch(Dispatchers.IO) {
        if (preCheckoutResponse.operationType != OperationType.BUY) {
            executeGetBasePlanAndOffer(preCheckoutResponse.newProduct.androidSku, preCheckoutResponse)
        }
    }

    /**
     * Public, so it can also be called directly: looks up the base plan and offer for one product
     * id, then moves to QueryProductDetails for that product with the given type, SUBS by default.
     */
    fun executeGetBasePlanAndOffer(
        productId: String,
        response: PreCheckoutResponse,
        type: ProductType = ProductType.SUBS
    ) = viewModelScope.launch(Dispatchers.IO) {
        when (val dataResponse = getBasePlanAndOfferInformationUseCase.invoke(listOf(productId))) {
            is DataResponse.Success -> {
                // billingInformation is the first entry whose sku equals productId, or null when
                // none matches; a null is passed on and not treated as an error. For example,
                // asking for "a" and getting entries only for "b" yields null.
                val billingInformation = dataResponse.success.firstOrNull { it.sku == productId }
                // Exactly one QueryProductDetailsParams is built, for productId with the given
                // type.
                val offerInformation = listOf(
                    QueryProductDetailsParams(productId, type)
                )
                _subscriptionPurchaseStepState.postValue(
                    SubscriptionPurchaseStepState.QueryProductDetails(
                        offerInformation,
                        response,
                        billingInformation
                    )
                )
            }
            is DataResponse.Error -> {
                registerEvent(
                    AnalyticsEvent(
                        event = "CHECKOUT_ERROR",
                        status = "ERROR",
                        description = "Erro ao recuperar o BasePlan e a Offer",
                        errorCode = dataResponse.error.code.orEmpty(),
                        errorMessage = dataResponse.error.description.orEmpty(),
                        httpCode = "BFF"
                    )
                )

                showError(
                    code = dataResponse.error.code.orEmpty(),
                    message = dataResponse.error.description.orEmpty(),
                    messageLog = "[GET-BASE-PLAN-AND-OFFER] - CODE:${dataResponse.error.code.orEmpty()} - MESSAGE: ${dataResponse.error.description.orEmpty()}",
                    screenMessage = dataResponse.error
                )
            }
        }
    }

    /**
     * Asks whether a form must be shown for productId; each of the three outcomes records its own
     * event and posts OpenForm, SkipForm or Error. This is the last step of the chain that
     * initialize starts.
     */
    internal fun decisionFlowByForm(productId: String) = viewModelScope.launch(Dispatchers.IO) {
        when (val result = decisionFlowByFormUseCase.invoke(productId)) {
            is DecisionFlowByFormResult.Form -> {
                registerEvent(
                    AnalyticsEvent(
                        event = "OPEN_FORM",
                        status = "SUCCESS",
                        description = "Abrindo Formuário"
                    )
                )
                _subscriptionPurchaseResultState.postValue(
                    SubscriptionPurchaseResultState.OpenForm(result.forms)
                )
            }
            is DecisionFlowByFormResult.SkipForm -> {
                registerEvent(
                    AnalyticsEvent(
                        event = "SKIP_FORM",
                        status = "SUCCESS",
                        description = "Pular o formulário"
                    )
                )
                _subscriptionPurchaseResultState.postValue(SubscriptionPurchaseResultState.SkipForm)
            }
            is DecisionFlowByFormResult.Error -> {
                registerEvent(
                    AnalyticsEvent(
                        event = "ERROR_FORM",
                        status = "ERROR",
                        description = "Erro na resquest do formulário",
                        httpCode = "BFF"
                    )
                )

                // The error result supplies only a ScreenMessage, so the message and log text are
                // fixed strings and the code comes from that ScreenMessage.
                showError(
                    code = result.screenMessage.code.orEmpty(),
                    message = "[DECISION-FLOW-BY-FORM] - Erro ao recuperar o formulário.",
                    messageLog = "[DECISION-FLOW-BY-FORM] - Erro ao recuperar o formulário.",
                    screenMessage = result.screenMessage
                )
            }
        }
    }

    /**
     * Reads the purchase stored by the refresh in initialize. With a stored purchase, store
     * eligibility is registered first; without one, the flow goes straight to the form decision.
     */
    internal fun recoverSubscription(productId: String) = viewModelScope.launch(Dispatchers.IO) {
        val purchaseResult = purchaseUseCase.getPurchaseWithProductId(productId)
        if (purchaseResult == null) {
            _subscriptionPurchaseStepState.postValue(SubscriptionPurchaseStepState.DecisionFlowByForm(productId))
        } else {
            _subscriptionPurchaseStepState.postValue(SubscriptionPurchaseStepState.StoreEligibility(productId, purchaseResult))
        }
    }

    internal fun storeEligibility(productId: String, purchaseResult: Purchase) = viewModelScope.launch(Dispatchers.IO) {
        // Sends the product id and the stored purchase's token; on success the flow moves to
        // DecisionFlowByForm, the same step recoverSubscription posts when nothing is stored.
        when (val response = eligibilityStoreUseCase(productId = productId, token = purchaseResult.purchaseToken)) {
            is DataResponse.Success -> {
                registerEvent(
                    AnalyticsEvent(
                        event = "STORE_ELIGIBILITY_SUCCESS",
                        status = "SUCCESS",
                        description = "Store-Eligibility efetuado com sucesso",
                        purchaseToken = purchaseResult.purchaseToken
                    )
                )

                _subscriptionPurchaseStepState.postValue(SubscriptionPurchaseStepState.DecisionFlowByForm(productId))
            }
            is DataResponse.Error -> {
                registerEvent(AnalyticsEvent(event = "STORE_ELIGIBILITY_ERROR", status = "ERROR", description = "Eligibilidade de loja efetuado com erro",
                    purchaseToken = purchaseResult.purchaseToken, httpCode = "BFF", errorCode = response.error.code.orEmpty(), errorMessage = response.error.description.orEmpty()))

                showError(
                    code = response.error.code.orEmpty(),
                    message = response.error.description.orEmpty(),
                    messageLog = "[STORE-ELIGIBILITY] - CODE:${response.error.code.orEmpty()} - MESSAGE: ${response.error.description.orEmpty()}",
                    screenMessage = response.error
                )
            }
        }
    }

    /**
     * Runs on Dispatchers.Main, unlike the other steps, and passes the Activity and this coroutine
     * as the scope to buyProductUseCase.
     */
    fun launchBillingFlow(
        activity: Activity,
        productId: String,
        billingFlowParams: BillingFlowParams,
        response: PreCheckoutResponse
    ) = viewModelScope.launch(Dispatchers.Main) {
        // OnStartPurchaseFlow is posted before billing is invoked, so the screen is told the flow
        // started even if billing then fails.
        _subscriptionPurchaseResultState.postValue(SubscriptionPurchaseResultState.OnStartPurchaseFlow)

        registerEvent(
            AnalyticsEvent(event = "BILLING_OPEN", status = "SUCCESS", description = "Abrindo Google play")
        )

        // A completed purchase moves to Checkout with the response's draft cart. Cancellation and
        // errors both become Error results through errorFactory and differ only in their log
        // prefix.
        buyProductUseCase.invoke(
            activity = activity,
            productId = productId,
            billingFlowParams = billingFlowParams,
            coroutineScope = this,
            onPurchasesUpdated = { purchase ->
                _subscriptionPurchaseStepState.postValue(
                    SubscriptionPurchaseStepState.Checkout(purchase, productId, response.draftCartId, response)
                )
            },
            onCancelled = { billingResult ->
                showError(
                    code = billingResult.responseCode.toString(),
                    message = billingResult.debugMessage,
                    messageLog = "[LAUNCH-BILLING-FLOW-CANCELLED] - CODE:${billingResult.responseCode} - MESSAGE: ${billingResult.debugMessage}",
                    screenMessage = errorFactory.getErrorByCode(responseCode = billingResult.responseCode)
                )
            },
            onError = { billingResult ->
                showError(
                    code = billingResult.responseCode.toString(),
                    message = billingResult.debugMessage,
                    messageLog = "[LAUNCH-BILLING-FLOW] - CODE:${billingResult.responseCode} - MESSAGE: ${billingResult.debugMessage}",
                    screenMessage = errorFactory.getErrorByCode(responseCode = billingResult.responseCode)
                )
            }
        )
    }

    // Refreshes the stored subscriptions from the billing client before running the next step
    internal suspend fun saveSubscription(exec: suspend () -> Unit) {
        // Queries only subscription purchases. savePurchases runs before exec, so
        // getPurchaseWithProductId inside exec sees the refreshed list; on failure exec is never
        // called and the caller's chain ends with an Error result.
        when (val response = billingUseCase.queryPurchasesAsync(ProductType.SUBS)) {
            is DataResponse.Success -> {
                purchaseUseCase.savePurchases(response.success)
                exec()
            }
            is DataResponse.Error -> {

                registerEvent(AnalyticsEvent(event = "QUERY_PURCHASE_ERROR", status = "ERROR", errorCode = response.error.responseCode.toString(), httpCode = "BILLING", errorMessage = response.error.debugMessage))

                showError(
                    code = response.error.responseCode.toString(),
                    message = response.error.debugMessage,
                    messageLog = "[BILLING-CONNECT] - CODE:${response.error.responseCode} - MESSAGE: ${response.error.debugMessage}",
                    screenMessage = errorFactory.getErrorByCode(responseCode = response.error.responseCode)
                )
            }
        }
    }

    /**
     * Acknowledges the purchase with the billing client; success ends the flow with a receipt
     * built from the purchase passed in.
     */
    internal fun acknowledge(purchase: Purchase) = viewModelScope.launch(Dispatchers.IO) {
        when (val response = billingUseCase.acknowledge(purchase)) {
            is DataResponse.Success -> {
                registerEvent(
                    AnalyticsEvent(event = "ACKNOWLEDGE_SUCCESS", status = "SUCCESS", description = "Acknowledge foi executado com sucesso",
                        productId = purchase.skus[0], purchaseToken = purchase.purchaseToken)
                )

                val receipt = Receipt(
                    orderId = purchase.orderId,
                    products = purchase.skus,
                    token = purchase.purchaseToken
                )
                _subscriptionPurchaseResultState.postValue(SubscriptionPurchaseResultState.TransactionPurchased(receipt))
            }
            is DataResponse.Error -> {
                registerEvent(AnalyticsEvent(event = "ACKNOWLEDGE_ERROR", status = "ERROR", description = "Acknowledge foi executado com erro",
                    errorCode = response.error.responseCode.toString(), errorMessage = "Acknowledge foi executado com erro", httpCode = "BILLING"))

                // OnAcknowledgePurchaseFailed is posted just before the Error; both use postValue,
                // so if the main thread has not run in between, only the Error reaches observers.
                _subscriptionPurchaseResultState.postValue(SubscriptionPurchaseResultState.OnAcknowledgePurchaseFailed)

                // The screen message comes from errorFactory with the fixed code 100, not from the
                // billing responseCode used for the logged code.
                showError(
                    code = response.error.responseCode.toString(),
                    message = response.error.debugMessage,
                    messageLog = "[ACKNOWLEDGE] - CODE:${response.error.responseCode} - MESSAGE: ${response.error.debugMessage}",
                    screenMessage = errorFactory.getErrorByCode(responseCode = 100)
                )
            }
        }
    }

    // Fills in the current user and product, falling back to "unknown"
    internal fun registerEvent(event: AnalyticsEvent) = viewModelScope.launch(Dispatchers.IO) {
        // Both null and empty become "unknown". For example, before initialize's postValue is
        // applied, or after initialize("", ...), the event carries productId "unknown". These
        // assignments replace any productId or obdeRix already set on the event.
        event.obdeRix = _obdeRix.value.orEmpty().ifEmpty { "unknown" }
        event.productId = _productId.value.orEmpty().ifEmpty { "unknown" }
        // Registration runs in its own IO coroutine, so callers continue without waiting for it.
        vendasSdkHorizon.register(event)
    }

    /**
     * Common end of every failure path: logs messageLog under tag and posts an Error wrapping
     * VendingError(code, message) with the ScreenMessage to show. It posts no step, so the chain
     * stops there.
     */
    private fun showError(code: String, message: String, messageLog: String, screenMessage: ScreenMessage) {
        Log.e(tag, messageLog)
        _subscriptionPurchaseResultState.postValue(
            SubscriptionPurchaseResultState.Error(
                FlowError(VendingError(code, message), screenMessage)
            )
        )
    }
}
