/*
 * Drives a subscription purchase or plan change against Google Play Billing and a sales backend,
 * one FlowStep at a time. initialize stores the user and session, then each handler does its work
 * and posts the next FlowStep to flowStep. execFlow turns that step into the next handler. Two
 * paths lead through the steps: owned-purchase query, eligibility, then a buy or change check, a
 * form, SKU lookup, pre-checkout, billing, checkout or acknowledge and confirmation. Results go
 * out through LiveData as receipts, cancellation, errors and form requests. Eligibility, draft
 * cart, session and purchases are shared through the use cases between steps.
 */
package com.selvoro.globovendassdk.presenter.scene.ui

import analytics2.EventSender
import android.util.Base64
import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.enuns.BillingResponse
import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.enuns.PurchaseState
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.CheckEmailRequest
import com.selvoro.globovendassdk.domain.model.CheckoutRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionRequest
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import com.selvoro.globovendassdk.domain.model.billing.BillingResult
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.billing.PurchasesUpdatedResult
import com.selvoro.globovendassdk.domain.model.billing.SkuDetails
import com.selvoro.globovendassdk.domain.model.billing.SubscriptionUpdateParams
import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.selvoro.globovendassdk.domain.model.eligible.OperationType
import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode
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
import com.selvoro.globovendassdk.presenter.scene.error.ErrorFactory
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.isChangeFlow
import errors.FlowError
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Holds no flow state of its own beyond LiveData. Eligibility, draft cart, session, authenticated
 * user and saved purchases live in the injected use cases, so later steps read what earlier steps
 * saved there.
 */
internal class SubscriptionFlowViewModel(
    private val billingUseCase: BillingUseCase,
    private val purchaseUseCase: PurchaseUseCase,
    private val eligibleUseCase: EligibleUseCase,
    private val draftCartUseCase: DraftCartUseCase,
    private val sessionUseCase: SessionUseCase,
    private val querySubscriptionUseCase: QuerySubscriptionUseCase,
    private val checkEmailUseCase: CheckEmailUseCase,
    private val preCheckoutUseCase: PreCheckoutUseCase,
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val salesFlowTrackingIdUseCase: SalesFlowTrackingIdUseCase,
    private val subscriptionConfirmationUseCase: SubscriptionConfirmationUseCase,
    private val errorFactory: ErrorFactory,
    private val vendasSdkHorizon: EventSender,
    private val salesPlatformActiveUseCase: SalesPlatformActiveUseCase

) : ViewModel() {
    private val TAG = "SubscriptionFlowViewModel"

    /**
     * Next step of the flow. postValue is used from background coroutines, and LiveData keeps only
     * the latest value posted before the main thread delivers it, so two quick posts can reach
     * observers as one.
     */
    private val _flowStep = MutableLiveData<FlowStep>()
    val flowStep: LiveData<FlowStep> get() = _flowStep

    /**
     * Final success output, posted after checkout, acknowledge or subscription confirmation,
     * depending on the path.
     */
    private val _receiptLiveData = MutableLiveData<Receipt>()
    val receiptLiveData: LiveData<Receipt> get() = _receiptLiveData

    /**
     * Only ever posted as true, when Google Play reports the billing dialog as cancelled.
     */
    private val _cancelledLiveData = MutableLiveData<Boolean>()
    val cancelledLiveData: LiveData<Boolean> get() = _cancelledLiveData

    /**
     * Posted with each eligibility answer, just before the Buy or Change step is posted.
     */
    private val _eligibleLiveData = MutableLiveData<Eligible>()
    val eligibleLiveData: LiveData<Eligible> get() = _eligibleLiveData

    /**
     * Every failure ends here, mostly through showError; pre-checkout and checkout errors post
     * here directly, without logging.
     */
    private val _errorLiveData = MutableLiveData<FlowError>()
    val errorLiveData: LiveData<FlowError> get() = _errorLiveData

    /**
     * Carries the product id of the bundle when the Form step runs.
     */
    private val _showFormLiveData = MutableLiveData<String>()
    val showFormLiveData: LiveData<String> get() = _showFormLiveData

    /**
     * Posted at the start of launchBillingFlowFeature, before the stored eligibility is checked,
     * so it fires even when that step then fails.
     */
    private val _onStartPurchaseFlowLiveData = MutableLiveData<Unit>()
    val onStartPurchaseFlowLiveData: LiveData<Unit> get() = _onStartPurchaseFlowLiveData

    /**
     * Posted just before the acknowledge error is shown, so observers see both.
     */
    private val _onAcknowledgePurchaseFailedLiveData = MutableLiveData<Unit>()
    val onAcknowledgePurchaseFailedLiveData: LiveData<Unit> get() = _onAcknowledgePurchaseFailedLiveData


    /**
     * Runs one step on the IO dispatcher (see execFlowStep).
     */
    fun execFlow(flowStep: FlowStep, subscriptionFlowBundle: SubscriptionFlowBundle? = null) =
        viewModelScope.launch(Dispatchers.IO) { execFlowStep(flowStep, subscriptionFlowBundle) }

    /**
     * Most handlers launch their own coroutine and return at once, so this call finishes before
     * the step's work does. A null step, or a FlowStep that is not one of these FlowStepState
     * types, does nothing.
     */
    private suspend fun execFlowStep(
        flowStep: FlowStep?,
        subscriptionFlowBundle: SubscriptionFlowBundle?
    ) {
        // Eligible, CheckIfHasLoginAssociatedWithToken, Buy, Change and Form run only with a
        // non-null bundle and are silently skipped without one; the other steps carry all their
        // data in the step itself.
        when (flowStep) {
            is FlowStepState.QueryOwnPurchases -> saveSubscription()
            is FlowStepState.Eligible -> {
                // Uses the bundle's authenticated user, not the one stored by initialize.
                subscriptionFlowBundle?.let { eligibleVerify(it.productId, subscriptionFlowBundle.authenticatedUser) }
            }
            is FlowStepState.CheckIfHasLoginAssociatedWithToken -> {
                subscriptionFlowBundle?.let { checkIfHasLoginAssociatedWithToken(subscriptionFlowBundle.productId) }
            }
            is FlowStepState.Buy -> {
                subscriptionFlowBundle?.let { openFormIfPurchaseIsExpired(subscriptionFlowBundle.productId) }
            }
            is FlowStepState.Change -> {
                // The bundle only gates this branch; the eligibility to check comes from the
                // step's element.
                subscriptionFlowBundle?.let { verifyChangeApplicable(flowStep.element) }
            }
            is FlowStepState.SubscriptionConfirmation -> {
                subscriptionConfirmation(flowStep.eligible, flowStep.obdeRix, flowStep.purchase)
            }
            is FlowStepState.Form -> {
                subscriptionFlowBundle?.let { _showFormLiveData.postValue(subscriptionFlowBundle.productId) }
            }
            is FlowStepState.PreCheckout -> {
                preCheckout(
                    flowStep.activity,
                    flowStep.user,
                    flowStep.productId,
                    flowStep.skuDetailsList
                )
            }
            is FlowStepState.Checkout -> {
                checkout(flowStep.user, flowStep.purchase, flowStep.draftCartID)
            }
            is FlowStepState.QuerySkuDetails -> {
                querySkuDetails(flowStep.listSkus)
            }
            is FlowStepState.LaunchBillingFlowFeature -> {
                launchBillingFlowFeature(
                    flowStep.user,
                    flowStep.draftCartID,
                    flowStep.activity,
                    flowStep.skuDetailsList
                )
            }
            is FlowStepState.AcknowledgeFeature -> {
                acknowledgeFeature(flowStep.purchases)
            }
        }
    }

    /**
     * Entry point. It stores the user and a new session, then starts the chain with
     * QueryOwnPurchases.
     */
    fun initialize(
        productId: String,
        originId: String,
        countryGeoLocation: String,
        authenticatedUser: AuthenticatedUser
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Set first because the tracking id, events and later steps read the user from this use
        // case.
        authenticateUserUseCase.set(authenticatedUser)

        // A missing obdeRix becomes "", so a tracking id is still created for anonymous users.
        val obdeRix = authenticatedUser.obdeRix ?: ""

        // The tracking id is built once here with provider "GOOGLE" and kept in the session for
        // the rest of the flow.
        val salesFlowTrackingId =
            salesFlowTrackingIdUseCase.createSalesFlowTrackingId("GOOGLE", obdeRix)

        val session = Session(
            originId = originId,
            countryGeoLocation = countryGeoLocation,
            sourceIdentity = "mobile",
            productId = productId,
            salesFlowTrackingId = salesFlowTrackingId
        )

        sessionUseCase.set(session)

        // The session must be saved before this post, because pre-checkout, checkout and events
        // read it back through sessionUseCase.
        _flowStep.postValue(FlowStepState.QueryOwnPurchases())
    }

    /**
     * Asks the backend whether the user may buy or change to productId. It sends the current
     * purchase token, and a missing obdeRix is sent as "". Success moves on to onEligibleResult;
     * an error emits ELIGIBLE_ERROR and shows it.
     */
    private fun eligibleVerify(productId: String, user: AuthenticatedUser) =
        viewModelScope.launch(Dispatchers.IO) {
            val paymentProvider = "GOOGLE"
            // The token comes from the purchases saved by saveSubscription in the
            // QueryOwnPurchases step.
            val currentTokenPurchase = purchaseUseCase.currentTokenFactory()
            val eligibleRequest = eligibleUseCase.createEligibleResquest(
                paymentProvider,
                user.obdeRix ?: "",
                productId,
                currentTokenPurchase

            )

            // On success the event logs the current and new Android SKUs. Either may be null when
            // the answer lacks that product.
            when (val dataResponse = eligibleUseCase.eligible(eligibleRequest)) {
                is DataResponse.Success -> {
                    val currentProduct = dataResponse.success.currentProduct
                    val newProduct = dataResponse.success.newProduct
                    registerEvent(
                        Event(
                            eventId = "ELIGIBLE_SUCCESS",
                            status = "SUCCESS",
                            description = "Eligibilidade efetuado com sucesso",
                            currentSku = currentProduct?.androidSku,
                            newSku = newProduct?.androidSku
                        )
                    )

                    onEligibleResult(dataResponse.success)
                }

                is DataResponse.Error -> {
                    val error = dataResponse.error

                    val message =
                        "[ELIGIBILITY] - CODE: ${error.code} - MESSAGE: ${error.description}"
                    registerEvent(
                        Event(
                            eventId = "ELIGIBLE_ERROR",
                            status = "ERROR",
                            description = "Eligibilidade efetuado com erro",
                            errorCode = error.code ?: "",
                            errorDescription = error.description ?: "",
                            errorType = "BFF"
                        )
                    )

                    // The user sees the error title, while the log line carries the code and the
                    // description.
                    showError(
                        code = error.code ?: "",
                        message = error.title ?: "",
                        logMessage = message,
                        screenMessage = error
                    )
                }
            }
        }


    /**
     * Looks up Play SKU details for the one product chosen in the form. A change flow skips
     * pre-checkout and goes straight to billing with the stored draft cart id, or "" if none is
     * stored. A buy goes to PreCheckout. A lookup failure is shown with code "-7".
     */
    fun querySkuDetails(
        activity: Activity,
        user: User,
        productId: String,
        eligible: Eligible
    ) = viewModelScope.launch(Dispatchers.IO) {

        val productIds = listOf(productId)
        when (val response = querySkuDetails(productIds)) {
            is DataResponse.Success -> {
                // The choice follows the passed eligible, not the one stored by eligibleVerify.
                if (eligible.isChangeFlow) {
                    val draftCart = draftCartUseCase.getCart()
                    _flowStep.postValue(
                        FlowStepState.LaunchBillingFlowFeature(
                            user = user,
                            skuDetailsList = response.success,
                            activity = activity,
                            draftCartID = draftCart?.draftCartID.orEmpty()
                        )
                    )

                    return@launch
                }

                _flowStep.postValue(
                    FlowStepState.PreCheckout(
                        activity = activity,
                        user = user,
                        productId = productId,
                        skuDetailsList = response.success
                    )
                )
            }

            is DataResponse.Error -> {
                val message =
                    "[QUERY-SKU-DETAILS] - CODE: ${response.error.responseCode} - MESSAGE: ${response.error.debugMessage}"
                // Billing errors here show a fixed default message; the billing code and debug
                // message go only into the text and the log.
                showError(
                    code = "-7",
                    message = message,
                    logMessage = message,
                    screenMessage = ScreenMessage.defaultInAppMessage()
                )
            }
        }

    }

    /**
     * Queries the current product's stored purchase; a successful answer is checked further in
     * onVerifyChangeApplicableSuccess.
     */
    private fun verifyChangeApplicable(element: Eligible) = viewModelScope.launch(Dispatchers.IO) {
        verifyChangeApplicableFlow(element)
    }

    /**
     * Confirms that the subscription to be changed is still active before the form is opened. It
     * looks up the stored purchase for the current product's SKU and queries the backend with its
     * token.
     */
    private suspend fun verifyChangeApplicableFlow(element: Eligible) {
        // With no current product the lookup uses "", which normally finds no purchase and ends in
        // the error below.
        val productId = element.currentProduct?.androidSku.orEmpty()
        val purchase = purchaseUseCase.getPurchaseWithProductId(productId)
        // The shown error is built by errorFactory from code 20 and the current product's name, or
        // "" if there is none.
        if (purchase == null) {
            showError(
                "2",
                "purchase is null...",
                "[VERIFY-CHANGE-APPLICABLE] - CODE: 2 - MESSAGE: Purchase is null in change flow",
                errorFactory.getErrorByCode(element.currentProduct?.name.orEmpty(), code = 20)
            )
            return
        }
        val request = QuerySubscriptionRequest(productId, purchase.purchaseToken)
        when (val response = querySubscriptionUseCase.getPurchase(request)) {
            is DataResponse.Success -> {
                // The cast narrows the success value to QuerySubscriptionResponse.
                // onVerifyChangeApplicableSuccess decides between the form and an error.
                val queryResponse = response.success as QuerySubscriptionResponse
                onVerifyChangeApplicableSuccess(queryResponse)
            }
            is DataResponse.Error -> {
                showError(
                    "100",
                    "QuerySubscriptionRequest failed...",
                    "[VERIFY-CHANGE-APPLICABLE] - QuerySubscriptionRequest failed...",
                    errorFactory.getErrorByCode(code = 100)
                )
            }
            else -> {}
        }
    }

    /**
     * Reached only for an active, unexpired purchase of the product. It asks the backend whether
     * an email is already tied to the purchase token. With no email the user may fill the form.
     * With an email the flow stops with an error built from the purchase.
     */
    private fun checkIfHasLoginAssociatedWithToken(productId: String) = viewModelScope.launch(Dispatchers.IO) {
        val purchaseToken = purchaseUseCase.getPurchaseToken(productId)

        // No saved token for this product stops the step with code "-7" and the default message.
        if (purchaseToken == null) {
            showError(
                "-7", "[LOGIN-ASSOCIATED-WITH-TOKEN] - Variable purchaseToken is null..",
                "[LOGIN-ASSOCIATED-WITH-TOKEN] - Variable purchaseToken is null..",
                ScreenMessage.defaultInAppMessage()
            )
            return@launch
        }

        when (val response =
            checkEmailUseCase.checkIsAssociate(CheckEmailRequest(productId, purchaseToken))) {
            is DataResponse.Success -> {
                val checkEmail = response.success

                // A null email is the only case that continues to the Form step.
                if (checkEmail.email == null) {
                    Log.d(
                        TAG,
                        "Não foi encontrado um email associado ao token. O email é null..."
                    )
                    _flowStep.postValue(FlowStepState.Form())
                    return@launch
                }

                Log.d(
                    TAG,
                    "Foi encontrado um email associado ao token. O email: ${checkEmail.email}..."
                )
                // The found email is written onto the stored Purchase object, so errorFactory code
                // 319 can build its message from it.
                val purchase = purchaseUseCase.getPurchaseWithProductId(productId)

                // If no purchase is stored for the product, nothing is posted and the flow stops
                // here without an error.
                if (purchase != null) {
                    purchase.associatedEmail = checkEmail.email

                    showError(
                        "-7",
                        "",
                        "",
                        errorFactory.getErrorByCode(value = purchase, code = 319)
                    )
                }
            }

            is DataResponse.Error -> {
                showError(
                    "-7",
                    "[LOGIN-ASSOCIATED-WITH-TOKEN] - Error in CheckIsAssociate..",
                    "[LOGIN-ASSOCIATED-WITH-TOKEN] - Error in CheckIsAssociate..",
                    ScreenMessage.defaultInAppMessage()
                )
            }
        }
    }

    /**
     * Buy path. No stored purchase means a new sale and goes straight to Form. With a stored
     * purchase, the backend reports whether it expired. Expired goes to Form, and still active
     * goes to the login check.
     */
    private fun openFormIfPurchaseIsExpired(productId: String) = viewModelScope.launch(Dispatchers.IO) {
        val purchase = purchaseUseCase.getPurchaseWithProductId(productId)

        // A missing purchase skips the backend query entirely.
        if (purchase == null) {
            _flowStep.postValue(FlowStepState.Form())
            return@launch
        }

        val purchaseHasExpired = querySubscriptionUseCase.getPurchase(
            QuerySubscriptionRequest(productId, purchase.purchaseToken)
        )

        when (purchaseHasExpired) {
            is DataResponse.Success -> {
                try {
                    // A missing expired flag counts as expired, so an unclear answer lets the user
                    // buy again.
                    purchase.expired = purchaseHasExpired.success.expired ?: true
                    // A null expiryTimeMillis throws here and is caught below. By then expired is
                    // already written onto the purchase while expiryTime and paymentState are not.
                    purchase.expiryTime = Date(purchaseHasExpired.success.expiryTimeMillis!!)
                    purchase.paymentState = purchaseHasExpired.success.paymentState

                    if (purchase.expired) {
                        _flowStep.postValue(FlowStepState.Form())
                    } else {
                        _flowStep.postValue(FlowStepState.CheckIfHasLoginAssociatedWithToken())
                    }

                } catch (e: Exception) {
                    // Any exception in the block is shown with its toString as both message and
                    // log text, under code "-7".
                    showError(
                        "-7",
                        e.toString(),
                        e.toString(),
                        ScreenMessage.defaultInAppMessage()
                    )
                }
            }

            is DataResponse.Error -> {
                // Here the error value is a plain string, used as both message and log text.
                showError(
                    "-7",
                    purchaseHasExpired.error,
                    purchaseHasExpired.error,
                    ScreenMessage.defaultInAppMessage()
                )
            }
        }
    }


    /**
     * Defaults to subscription SKUs. The result is returned as it is, a list of SkuDetails or a
     * BillingResult error.
     */
    private suspend fun querySkuDetails(
        listSkus: List<String>,
        type: ProductType = ProductType.SUBS
    ): DataResponse<List<SkuDetails>, BillingResult> {

        return billingUseCase.querySkuDetails(listSkus, type)
    }


    /**
     * Runs on the main dispatcher because Google Play Billing must be launched from the UI thread
     * with the activity. Only the obdeRix lookup moves to IO.
     */
    private suspend fun launchBillingFlowFeature(
        user: User,
        draftCartID: String,
        activity: Activity,
        skuDetailsList: List<SkuDetails>
    ) =
        viewModelScope.launch(Dispatchers.Main) {
            // postValue works from this main coroutine as well, and delivery still happens later
            // on the main thread.
            _onStartPurchaseFlowLiveData.postValue(Unit)

            // The eligibility saved by onEligibleResult decides whether this is a new purchase or
            // a subscription update.
            val eligible = eligibleUseCase.get()

            if (eligible == null) {
                showError(
                    "100",
                    "[ELIGIBITY] - eligible is null",
                    "[ELIGIBITY] - eligible is null",
                    ScreenMessage.defaultInAppMessage()
                )
                return@launch
            }

            val billingFlowParams = BillingFlowParams(
                skuDetails = skuDetailsList
            )

            // Only the user lookup and Base64 step leave the main thread. The result comes back
            // before the params are used.
            val obdeRix = withContext(Dispatchers.IO) {
                authenticatedObdeRix()
            }

            if (obdeRix.isNotBlank()) {
                // The account id is attached only when a obdeRix exists. A blank value is never
                // sent.
                billingFlowParams.obfuscatedAccountId = obdeRix
            }

            // For a change, Play receives the old purchase token and a proration mode. The
            // currentProduct!! requires the stored eligibility to name a current product. A
            // missing token becomes "", and a null proration mode becomes ProrationMode.EMPTY.
            if (eligible.isChangeFlow) {
                val androidSku = eligible.currentProduct!!.androidSku
                val purchaseToken = purchaseUseCase.getPurchaseToken(androidSku)

                billingFlowParams.subscriptionUpdateParams = (
                    SubscriptionUpdateParams(
                        oldSkuPurchaseToken = purchaseToken.orEmpty(),
                        prorationMode = eligible.prorationMode ?: ProrationMode.EMPTY
                    )
                )
            }

            registerEvent(
                Event(
                    eventId = "BILLING_OPEN",
                    status = "SUCCESS",
                    description = "Abrindo Google play"
                )
            )

            // Opens the Google Play dialog. The result does not come back from this call but
            // through onPurchasesUpdated below.
            billingUseCase.launch(activity, billingFlowParams)

            // Collects purchase updates in this coroutine's scope, so they are handled on the main
            // dispatcher until the ViewModel is cleared. Each call to this method starts another
            // collector on the same flow. The eligible, user and draftCartID captured here are
            // used for every update.
            val flow = try {
                billingUseCase.onPurchasesUpdated.onEach { result ->
                    handleLaunchResult(result, eligible,  user,  draftCartID)

                }.launchIn(this)

            } catch (e: Exception) {

                e.printStackTrace()

                val response = BillingResult(
                    debugMessage =
                    "[BUY-PRODUCT-USE-CASE] - $Unit",
                    responseCode = 0
                )

                val logMessage =
                    "[ON-LAUNCH-RESULT] - CODE:${response.responseCode} - MESSAGE: ${response.debugMessage}"

                showError(response.responseCode.toString(), response.debugMessage, logMessage, ScreenMessage.defaultInAppMessage() )

                registerEvent(
                    Event(
                        eventId = "BILLING_ERROR",
                        status = "ERROR",
                        description = "Erro enviado pela Google Play",
                        errorCode = response.responseCode.toString(),
                        errorDescription = response.debugMessage,
                        errorType = "BILLING"
                    )
                )
            }

            if (flow == null) {
                showError(
                    "100",
                    "[ELIGIBITY] - eligible is null",
                    "[ELIGIBITY] - eligible is null",
                    ScreenMessage.defaultInAppMessage()
                )
                return@launch
            }

        }

    /**
     * Creates the backend draft cart for a new buy. A stored, unexpired purchase of the product
     * skips Google Play and goes straight to Checkout with that purchase. Otherwise it logs
     * PRE_CHECKOUT_SUCCESS and opens billing with the new draft cart id.
     */
    internal fun preCheckout(
        activity: Activity,
        user: User,
        productId: String,
        skuDetailsList: List<SkuDetails>
    ) = viewModelScope.launch(Dispatchers.IO) {
        val session = sessionUseCase.execute()
        // The draft cart id saved by onEligibleResult goes into the request, and "" is sent when
        // none is stored. Missing session fields are also sent as "".
        val draftCartCart = draftCartUseCase.getCart()


        val preCheckoutRequest = preCheckoutUseCase.createPreCheckoutRequest(
            user,
            productId,
            session?.countryGeoLocation ?: "",
            session?.originId ?: "",
            draftCartCart?.draftCartID ?: "",
            "mobile"
        )

        when (val preCheckout = preCheckoutUseCase.precheckout(preCheckoutRequest)) {
            is DataResponse.Success -> {

                // The id from the response replaces the stored draft cart, so later reads of
                // draftCartUseCase get this one.
                val draftCartCart =
                    DraftCartCart(draftCartID = preCheckout.success.draftCartId)
                draftCartUseCase.save(draftCartCart)


                val purchase = purchaseUseCase.getPurchaseWithProductId(productId)


                // A null purchase or an expired one both take the billing path.
                if (purchase != null && !purchase.expired) {

                    _flowStep.postValue(
                        FlowStepState.Checkout(
                            user,
                            listOf(purchase).first(),
                            preCheckout.success.draftCartId ?: ""
                        )
                    )

                } else {
                    // The success event is sent only on the billing path, not when an existing
                    // purchase goes straight to checkout.
                    registerEvent(
                        Event(
                            eventId = "PRE_CHECKOUT_SUCCESS",
                            status = "SUCCESS",
                            description = "Pre-checkout efetuado com sucesso",
                            newSku = productId
                        )
                    )

                    _flowStep.postValue(
                        FlowStepState.LaunchBillingFlowFeature(
                            user,
                            preCheckout.success.draftCartId ?: "",
                            activity,
                            skuDetailsList
                        )
                    )
                }
            }

            is DataResponse.Error -> {
                val error = preCheckout.error

                registerEvent(
                    Event(
                        eventId = "PRE_CHECKOUT_ERROR",
                        status = "ERROR",
                        description = "Pre-checkout efetuado com erro",
                        errorCode = error.code ?: "",
                        errorDescription = error.description ?: "",
                        errorType = "BFF"
                    )
                )

                // The user sees the backend's attendance message under the fixed code "-7".
                _errorLiveData.postValue(
                    FlowError(
                        vendingError = VendingError("-7", error.attendanceMessage ?: ""),
                        screenMessage = error
                    )
                )
            }
        }
    }

    /**
     * Last call of a plan change. It tells the backend which SKU is being replaced by which, using
     * the new purchase token. On success it posts the receipt. The !! on both products requires
     * the stored eligibility to name a current and a new product.
     */
    private fun subscriptionConfirmation(

        eligible: Eligible,
        obdeRix: String?,
        purchase: Purchase
    ) = viewModelScope.launch(Dispatchers.IO) {

        // The provider "GOOGLE" and true come from this call. A null obdeRix is sent as "".
        val subscriptionConfirmationRequest =
            subscriptionConfirmationUseCase.createSubscriptionConfirmationRequest(
                obdeRix.orEmpty(),
                eligible.currentProduct!!.androidSku,
                eligible.newProduct!!.androidSku,
                purchase.purchaseToken,
                eligible.operationType.value,
                "GOOGLE",
                true
            )


        when (val response =
            subscriptionConfirmationUseCase.subscriptionConfirmation(subscriptionConfirmationRequest)) {
            is DataResponse.Success -> {
                // The receipt comes from the Play purchase, not from the confirmation response.
                val receipt = Receipt(
                    orderId = purchase.orderId,
                    idProductStore = purchase.skus,
                    token = purchase.purchaseToken
                )

                _receiptLiveData.postValue(receipt)
            }

            is DataResponse.Error -> {
                val message =
                    "[SUBSCRIPTION-CONFIRMATION] - CODE: ${response.error.code} - MESSAGE: ${response.error.title ?: ""}"

                showError(
                    response.error.code ?: "",
                    response.error.title ?: "",
                    message,
                    response.error
                )
            }
        }
    }

    /**
     * Acknowledges the Play purchase. A change then goes on to SubscriptionConfirmation, while a
     * buy posts its receipt at once. Eligibility is read after acknowledging, so a missing entry
     * stops the flow with code "100" even though the purchase was acknowledged.
     */
    private fun acknowledgeFeature(purchase: Purchase) = viewModelScope.launch(Dispatchers.IO) {
        when (val response = billingUseCase.acknowledge(purchase)) {
            is DataResponse.Success -> {
                // The choice between the two paths comes from the eligibility saved earlier, not
                // from the purchase.
                val eligible = eligibleUseCase.get()
                if (eligible == null) {
                    showError(
                        "100",
                        "[ELIGIBITY] - eligible is null",
                        "[ELIGIBITY] - eligible is null\"",
                        ScreenMessage.defaultInAppMessage()
                    )
                    return@launch
                }

                val user = authenticateUserUseCase.execute()

                registerEvent(
                    Event(
                        eventId = "ACKNOWLEDGE_SUCCESS",
                        status = "SUCCESS",
                        description = "Acknowledge foi executado com sucesso",
                        newSku = purchase.skus[0],
                        purchaseToken = purchase.purchaseToken
                    )
                )

                // A null user or obdeRix is passed on as "".
                if (eligible.isChangeFlow) {
                    _flowStep.postValue(
                        FlowStepState.SubscriptionConfirmation(
                            eligible = eligible,
                            obdeRix = user?.obdeRix.orEmpty(),
                            purchase = purchase
                        )
                    )
                } else {
                    val receipt = Receipt(
                        orderId = purchase.orderId, idProductStore = purchase.skus,
                        token = purchase.purchaseToken
                    )
                    _receiptLiveData.postValue(receipt)
                }
            }

            is DataResponse.Error -> {
                val error = response.error
                val message = "Acknowledge foi executado com erro"
                registerEvent(
                    Event(
                        eventId = "ACKNOWLEDGE_ERROR",
                        status = "ERROR",
                        description = "Acknowledge foi executado com erro",
                        errorCode = error.debugMessage,
                        errorDescription = message,
                        errorType = "BILLING"
                    )
                )

                // The error shown below is built by errorFactory from the billing response code.
                _onAcknowledgePurchaseFailedLiveData.postValue(Unit)

                val logMessage =
                    "[ACKNOWLEDGE] - CODE:${error.responseCode} - MESSAGE: ${error.debugMessage}"

                showError(
                    error.responseCode.toString(),
                    error.debugMessage,
                    logMessage,
                    errorFactory.getErrorByCode(code = error.responseCode)
                )

            }
        }
    }


    /**
     * Registers the Play purchase with the backend, one request per SKU in purchase.skus. Each
     * successful request posts either the receipt or an AcknowledgeFeature step. With two SKUs,
     * two requests run in turn and each posts its own result.
     */
    private fun checkout(
        user: User,
        purchase: Purchase,
        draftCartID: String

    ) = viewModelScope.launch(Dispatchers.IO) {

        val session = sessionUseCase.execute()

        // The session and user are read before each request, and a missing session leaves originId
        // and geoCountry null in the request.
        purchase.skus.forEach { sku ->

            val authenticatedUser = authenticateUserUseCase.execute()

            val checkoutRequest = CheckoutRequest(
                obdeRix = authenticatedUser?.obdeRix.orEmpty(),
                skuProductId = sku,
                purchaseToken = purchase.purchaseToken,
                originId = session?.originId,
                draftCartId = draftCartID,
                geoCountry = session?.countryGeoLocation,
                userCountry = user.address?.country?.name
            )

            when (val response = checkoutUseCase.checkout(checkoutRequest)) {
                is DataResponse.Success -> {
                    registerEvent(
                        Event(
                            eventId = "CHECKOUT_SUCCESS",
                            status = "SUCCESS",
                            description = "Checkout efetuado com sucesso",
                            newSku = purchase.skus[0],
                            purchaseToken = purchase.purchaseToken
                        )
                    )

                    val receipt = Receipt(
                        orderId = purchase.orderId, idProductStore = purchase.skus,
                        token = purchase.purchaseToken
                    )

                    // A purchase Play already shows as acknowledged finishes here; otherwise
                    // acknowledging comes next, and it posts the receipt for a buy.
                    if (purchase.isAcknowledged) {
                        _receiptLiveData.postValue(receipt)
                    } else {
                        _flowStep.postValue(FlowStepState.AcknowledgeFeature(purchase))
                    }

                }
                is DataResponse.Error -> {
                    val error = response.error
                    registerEvent(
                        Event(
                            eventId = "CHECKOUT_ERROR",
                            status = "ERROR",
                            description = "Checkout efetuado com erro",
                            errorType = "BFF",
                            errorCode = error.code ?: "",
                            errorDescription = error.description ?: ""
                        )
                    )

                    // As in preCheckout, the user sees the attendance message under code "-7", and
                    // nothing is logged.
                    _errorLiveData.postValue(
                        FlowError(
                            vendingError = VendingError("-7", error.attendanceMessage ?: ""),
                            screenMessage = error
                        )
                    )
                }
            }
        }
    }

    /**
     * Decides whether a plan change may proceed from the backend's view of the current
     * subscription. Only an unexpired subscription reaches the Form step; both expired cases show
     * the error from errorFactory code 2004.
     */
    private fun onVerifyChangeApplicableSuccess(response: QuerySubscriptionResponse) {
        // A missing flag counts as expired and a missing paymentState as 0. For example, a
        // response with neither field set falls into the first branch below.
        val hasExpired = response.expired ?: true

        val paymentState =
            response.paymentState ?: 0L

        when {
            // Expired with paymentState 0 is logged as on hold.
            hasExpired && paymentState == 0L -> {
                //Exceção: "Subscription in hold"
                Log.e(TAG, "Subscription in hold...")
                showError(
                    "2",
                    "Subscription in hold...",
                    "[VERIFY-CHANGE-APPLICABLE] - Subscription in hold...",
                    errorFactory.getErrorByCode(
                        code = 2004
                    )
                )
            }

            // Expired with any other paymentState, for example 1, lands here.
            hasExpired -> {
                //Exceção: Subscription expired
                Log.e(TAG, "Subscription expired...")
                showError(
                    "2",
                    "purchase is null...",
                    "[VERIFY-CHANGE-APPLICABLE] - Subscription expired...",
                    errorFactory.getErrorByCode(code = 2004)
                )
            }

            else -> {
                // Not expired goes to the form whatever paymentState is.
                _flowStep.postValue(FlowStepState.Form())
            }
        }
    }


    /**
     * Saves the eligibility answer for later steps, then chooses the path. Every operation type
     * other than BUY takes the change path.
     */
    private suspend fun onEligibleResult(eligible: Eligible) {
        // These saves come before the posts below, because pre-checkout, launchBillingFlowFeature
        // and acknowledgeFeature read them back from the use cases.
        eligibleUseCase.save(eligible)
        draftCartUseCase.save(DraftCartCart(draftCartID = eligible.draftCartId))
        salesPlatformActiveUseCase.saveSalesPlatformActive(eligible.salesPlatformActive ?: "")


        _eligibleLiveData.postValue(eligible)

        if (OperationType.BUY == eligible.operationType) {
            _flowStep.postValue(FlowStepState.Buy())
        } else {
            _flowStep.postValue(FlowStepState.Change(element = eligible))
        }
    }


    /**
     * Used when an update from Play is not a PurchasesUpdatedResult. It shows code "-7" with the
     * default message and logs the same text as a BILLING_ERROR event.
     */
    private fun purchasesUpdatedResultErrorCheck() {
        showError(
            "-7",
            "The PurchasesUpdatedResult is null...",
            "[ON-LAUNCH-RESULT] - CODE:-7 - MESSAGE: The PurchasesUpdatedResult is null...",
            ScreenMessage.defaultInAppMessage()
        )

        registerEvent(
            Event(
                eventId = "BILLING_ERROR",
                status = "ERROR",
                description = "Erro enviado pela Google Play",
                errorCode = "-7",
                errorDescription = "[ON-LAUNCH-RESULT] - CODE:-7 - MESSAGE: The PurchasesUpdatedResult is null...",
                errorType = "BILLING"
            )
        )
    }

    /**
     * After a successful Play purchase, a change goes straight to acknowledging, while a buy first
     * runs backend checkout, which then acknowledges if needed.
     */
    private fun onDecisionPurchaseFlow(
        it: Purchase,
        eligible: Eligible,
        user: User,
        draftCartID: String
    ) {
        if (eligible.isChangeFlow) {
            _flowStep.postValue(FlowStepState.AcknowledgeFeature(it))
        } else {
            _flowStep.postValue(FlowStepState.Checkout(user, it, draftCartID))
        }
    }


    /**
     * Sends an analytics event without waiting. The caller gets a Job back and goes on at once.
     */
    internal fun registerEvent(event: Event) = viewModelScope.launch(Dispatchers.IO) {
        val authenticatedUser =
            authenticateUserUseCase.execute()

        // Events from anonymous users carry "unknown" as obdeRix.
        val obdeRix = authenticatedUser?.obdeRix ?: "unknown"
        val session = sessionUseCase.execute()
        // The event's own newSku wins. Otherwise the session's is used, and a null or empty one
        // becomes "unknown". For example, an event with no newSku and a session newSku of "" is
        // sent with "unknown".
        val sku = session?.newSku.orEmpty().ifEmpty { "unknown" }

        vendasSdkHorizon.send(event.copy(obdeRix = obdeRix, newSku = event.newSku ?: sku))
    }

    /**
     * First step after initialize. It reads the user's subscription purchases from Google Play and
     * saves them, so later steps can find purchases and tokens by product id. It then moves on to
     * eligibility.
     */
    private fun saveSubscription() = viewModelScope.launch(Dispatchers.IO) {
        when (val purchases = billingUseCase.queryPurchasesAsync(ProductType.SUBS)) {

            is DataResponse.Success -> {
                // The save comes before the Eligible step is posted, because eligibleVerify reads
                // the current token from these purchases.
                purchaseUseCase.savePurchases(purchases.success)
                _flowStep.postValue(FlowStepState.Eligible())
            }

            is DataResponse.Error -> {


                registerEvent(
                    Event(
                        eventId = "QUERY_PURCHASE_ERROR",
                        status = "ERROR",
                        description = null,
                        errorType = "BILLING",
                        errorCode = purchases.error.responseCode.toString(),
                        errorDescription = purchases.error.debugMessage
                    )
                )
                val message =
                    "[BILLING-CONNECT] - CODE:${purchases.error.responseCode} - MESSAGE: ${purchases.error.debugMessage}"

                // The shown message comes from errorFactory for the billing response code; the
                // debug message goes only into the error and the log.
                showError(
                    purchases.error.responseCode.toString(),
                    purchases.error.debugMessage,
                    message,
                    errorFactory.getErrorByCode(code = purchases.error.responseCode)
                )
            }
        }
    }


    /**
     * Passes everything to onLaunchResult unchanged.
     */
    private fun handleLaunchResult(
        result: PurchasesUpdatedResult,
        eligible: Eligible,
        user: User,
        draftCartID: String
    ) {
        onLaunchResult(result, eligible, user, draftCartID)
    }

    /**
     * The account id sent to Google Play: the signed-in user's obdeRix in Base64. A null user or
     * null obdeRix becomes an empty string.
     */
    private suspend fun authenticatedObdeRix(): String {
        // A null user or a null obdeRix gives "".
        val obdeRix = (authenticateUserUseCase.execute() as AuthenticatedUser?)?.obdeRix.orEmpty()
        // NO_WRAP keeps the value on one line with no trailing newline. Empty input gives "",
        // which launchBillingFlowFeature then leaves out of the params. For example, "abc" becomes
        // "YWJj".
        return Base64.encodeToString(obdeRix.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Shared error exit. message is what goes into the VendingError, logMessage goes only to
     * Logcat, and screenMessage is what the error screen shows.
     */
    private fun showError(
        code: String,
        message: String,
        logMessage: String,
        screenMessage: ScreenMessage
    ) {

        Log.e(TAG, logMessage)

        // postValue, so this works from any thread. A second error posted before delivery replaces
        // the first.
        _errorLiveData.postValue(
            FlowError(
                vendingError = VendingError(code, message),
                screenMessage = screenMessage
            )
        )
    }

    /**
     * Turns one Google Play purchase update into the next step or an error. It receives the data
     * captured when billing was launched.
     */
    private fun onLaunchResult(
        it: Any?,
        eligible: Eligible,
        user: User,
        draftCartID: String
    ) {

        // Any other value, null included, goes to purchasesUpdatedResultErrorCheck.
        if (it is PurchasesUpdatedResult) {

            when (it.billingResult.responseCode) {
                BillingResponse.SUCCESS.billingResponse -> {

                    // A success without purchases is reported with the success response code as
                    // the error code.
                    if (it.purchases.isNullOrEmpty()) {
                        val response = BillingResult(
                            debugMessage =
                            "[ON-LAUNCH-RESULT] - The purchase is null or empty",
                            responseCode = it.billingResult.responseCode
                        )

                        showError(
                            response.responseCode.toString(),
                            response.debugMessage,
                            response.debugMessage,
                            ScreenMessage.defaultInAppMessage()
                        )

                        registerEvent(
                            Event(
                                eventId = "BILLING_ERROR",
                                status = "ERROR",
                                description = "Erro enviado pela Google Play",
                                errorCode = response.responseCode.toString(),
                                errorDescription = response.debugMessage,
                                errorType = "BILLING"
                            )
                        )

                        return
                    }


                    // Only the first purchase in the update is checked and used. A state other
                    // than PURCHASED, such as a pending payment, is reported as an error with code
                    // "0".
                    if (it.purchases.first().purchaseState == PurchaseState.PURCHASED.purchaseState) {
                        onDecisionPurchaseFlow(it.purchases.first(), eligible, user, draftCartID)

                        val purchases = it.purchases[0]
                        registerEvent(
                            Event(
                                eventId = "PURCHASE_SUCCESS",
                                status = "SUCCESS",
                                description = "Compra efetuado com sucesso",
                                purchaseToken = purchases.purchaseToken
                            )
                        )
                    } else {

                        // Only the fixed text and code "0" are reported, not the actual purchase
                        // state.
                        val response = BillingResult(
                            debugMessage =
                            "[ON-LAUNCH-RESULT] - Purchase is not PURCHASED ",
                            responseCode = 0
                        )

                        showError(
                            response.responseCode.toString(),
                            response.debugMessage,
                            response.debugMessage,
                            ScreenMessage.defaultInAppMessage()
                        )

                        registerEvent(
                            Event(
                                eventId = "BILLING_ERROR",
                                status = "ERROR",
                                description = "Erro enviado pela Google Play",
                                errorCode = response.responseCode.toString(),
                                errorDescription = response.debugMessage,
                                errorType = "BILLING"
                            )
                        )
                    }
                }

                // Cancelling is not treated as an error. Observers get true, and a BILLING_CLOSE
                // event records that Google Play was closed.
                BillingResponse.CANCELLED.billingResponse -> {
                    _cancelledLiveData.postValue(true)
                    registerEvent(
                        Event(
                            eventId = "BILLING_CLOSE",
                            status = "SUCCESS",
                            description = "Fechando Google play"
                        )
                    )
                }

                else -> {

                    // Every other Play response code is shown as it is, with Play's debug message
                    // and the default screen message.
                    val logMessage =
                        "[ON-LAUNCH-RESULT] - CODE:${it.billingResult.responseCode} - MESSAGE: ${it.billingResult.debugMessage}"

                    showError(
                        it.billingResult.responseCode.toString(),
                        it.billingResult.debugMessage,
                        logMessage,
                        ScreenMessage.defaultInAppMessage()
                    )

                    registerEvent(
                        Event(
                            eventId = "BILLING_ERROR",
                            status = "ERROR",
                            description = "Erro enviado pela Google Play",
                            errorCode = it.billingResult.responseCode.toString(),
                            errorDescription = it.billingResult.debugMessage,
                            errorType = "BILLING"
                        )
                    )
                }
            }
        } else {

            // This also covers a null update.
            purchasesUpdatedResultErrorCheck()
        }
    }
}
