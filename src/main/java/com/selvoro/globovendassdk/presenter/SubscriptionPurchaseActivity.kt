/*
 * Hosts the subscription purchase flow: it reads the flow bundle from the launching intent, starts
 * the purchase view model with the product and user id, and then reacts to three state streams.
 * Purchase result states move between fragments, the billing flow and the final host callbacks.
 * Step states are fed straight back into execFlow. Shared-view-model events (pre-checkout,
 * checkout, contract, error, chatbot) come from the screens. Loading is shown from onCreate until
 * a state hides it. Errors are stored in the shared view model before ErrorFragment is shown, and
 * the chatbot later reads that stored error.
 */
package com.selvoro.globovendassdk.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.selvoro.globovendassdk.AnalyticsInteractor
import com.selvoro.globovendassdk.PurchasesOrchestrator
import com.selvoro.globovendassdk.R
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.chatbot.ChatBotManager
import com.selvoro.globovendassdk.chatbot.ChatContactInfo
import com.selvoro.globovendassdk.data.billing.GoogleBillingDataSource
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DisplayDetails
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.horizion.EventFactory
import com.selvoro.globovendassdk.presenter.viewmodel.FormViewModel
import com.selvoro.globovendassdk.presenter.viewmodel.FormViewModelFactory
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionPurchaseViewModel
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionPurchaseViewModelFactory
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionSharedViewModel
import com.selvoro.globovendassdk.uikit.mobile.SalesProgress
import com.google.gson.Gson
import com.salesforce.android.chat.ui.ChatUIClient
import crypto.AesDecryptor
import dependency.Dependencies
import event.Event
import app.vending.UIErrorModel

class SubscriptionPurchaseActivity : AppCompatActivity() {

    private lateinit var subscriptionFlowBundle: SubscriptionFlowBundle
    /**
     * Shared dependency graph taken from PurchasesOrchestrator; both view model factories below
     * are built from it.
     */
    internal val dependency: Dependencies = PurchasesOrchestrator.dependency

    private val progress: SalesProgress by lazy {
        findViewById<SalesProgress>(R.id.sales_progress)
    }

    private val subscriptionPurchaseViewModel: SubscriptionPurchaseViewModel by viewModels {
        SubscriptionPurchaseViewModelFactory(dependency = dependency)
    }

    private val formViewModel: FormViewModel by viewModels {
        FormViewModelFactory(dependency = dependency)
    }

    /**
     * Built with the default factory; it holds the flow bundle, the last error and the event state
     * stream this activity observes.
     */
    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by viewModels()

    private val contractPresenter: ContractPresenter by lazy {
        ContractPresenter()
    }
    private val chatBotManager: ChatBotManager by lazy {
        ChatBotManager()
    }

    @Keep
    companion object {
        private const val SUBSCRIPTION_PURCHASE_BUNDLE = "SUBSCRIPTION_PURCHASE_BUNDLE"
        const val IS_VALID_EMAIL = "isValidEmail"
        const val IS_VALID_NAME = "isValidName"
        const val KEY_ALL_FIELDS_VALID = "allFieldsValid"
        const val FRM_USER = "registeringUser"

        /**
         * Puts the bundle under SUBSCRIPTION_PURCHASE_BUNDLE, starts this activity and finishes
         * the caller, so back from here does not return to the launching activity.
         */
        fun toSubscriptionPurchaseActivity(
            activity: Activity,
            subscriptionFlowBundle: SubscriptionFlowBundle
        ) {
            val bundle = Bundle()
            bundle.putSerializable(SUBSCRIPTION_PURCHASE_BUNDLE, subscriptionFlowBundle)
            Intent(activity, SubscriptionPurchaseActivity::class.java).also {
                it.putExtras(bundle)
                activity.startActivity(it)
                activity.finish()
            }
        }
    }

    /**
     * Starts a support chat for the error last stored by onError. The user id, product name and
     * error code come from the bundle and the stored message. Name and email are used only if the
     * message value decrypts and parses into ChatContactInfo.
     */
    private fun initializeChatbot() {
        val model = subscriptionSharedViewModel.error.value
        val inAppMessage = model?.screenMessage
        // The contact details travel Base64-encoded and encrypted in the error message value
        val encryptedDataValue = inAppMessage?.value?.takeIf { it.isNotBlank() }
        val decodedData = encryptedDataValue?.let { Base64.decode(it, Base64.DEFAULT) }
        val contactInfo: ChatContactInfo? =
            try {
                // Any exception during decryption or JSON parsing leaves contactInfo null, so the
                // chat still starts but without a name or email.
                val decryptData = AesDecryptor.decrypt(decodedData)
                Gson().fromJson(decryptData, ChatContactInfo::class.java)
            } catch (e: Exception) {
                null
            }

        // With no stored error, the code passed on is an empty string.
        val inAppMessageCode = inAppMessage?.code.orEmpty()
        val userId = subscriptionFlowBundle.authenticatedUser.obdeRix.orEmpty()
        chatBotManager.startClient(
            activity = this,
            userId = userId,
            productName = subscriptionFlowBundle.productName,
            userName = contactInfo?.fullName,
            email = contactInfo?.email,
            errorCodeIdentifier = inAppMessageCode
        ) { client ->
            onChatClientCreated(client)
        }
    }

    /**
     * Receives the client built by ChatBotManager.startClient and opens the chat session on this
     * activity.
     */
    internal fun onChatClientCreated(client: ChatUIClient) {
        client.startChatSession(this)
    }

    private fun initializeSubscriptionPurchaseViewModel(
        subscriptionFlowBundle: SubscriptionFlowBundle
    ) {
        val productId = subscriptionFlowBundle.productId
        // A null obdeRix is sent as an empty string.
        val obdeRix = subscriptionFlowBundle.authenticatedUser.obdeRix.orEmpty()
        subscriptionPurchaseViewModel.initialize(
            productId, obdeRix
        )
    }

    /**
     * Answers the OpenContract event: it opens the contract screen with the agreement HTML and
     * hides the loading started for that request.
     */
    private fun onAgreementChanged(agreement: Agreement) {
        contractPresenter.initContractActivity(
            activity = this,
            contractHtml = agreement.html
        )
        setNormalState()
    }

    private fun onError(uiErrorModel: UIErrorModel) {
        // The error must be stored before the fragment switch, because the chatbot reads
        // subscriptionSharedViewModel.error later.
        subscriptionSharedViewModel.setError(uiErrorModel)
        toErrorFragment()
        setNormalState()
    }

    private fun onErrorFormViewModel(screenMessage: ScreenMessage?) {
        // Form view model failures always become code "-3" with the default in-app message.
        onError(
            UIErrorModel(
                vendingError = VendingError(
                    "-3",
                    "[ERROR] - Request failed in FormViewModel"
                ),
                screenMessage = ScreenMessage.defaultInAppMessage()
            ),
        )
    }

    /**
     * Handles events raised through the shared view model. Requests to the view models show
     * loading first; the matching result state or error later hides it.
     */
    private fun onSharedEventStateChanged(state: EventState) {
        when (state) {
            is EventState.SubmitPreCheckout -> {
                setLoading()
                // The product id comes from the shared view model's bundle and falls back to an
                // empty string. The SkipForm path uses the activity's own bundle instead.
                subscriptionPurchaseViewModel.preCheckout(
                    user = state.user,
                    productId = subscriptionSharedViewModel.subscriptionFlowBundle.value?.productId.orEmpty()
                )
            }
            is EventState.SubmitCheckout -> {
                setLoading()
                subscriptionPurchaseViewModel.createBillingFlowParams()
            }
            is EventState.OpenContract -> {
                setLoading()
                formViewModel.getAgreement(subscriptionFlowBundle.productId)
            }
            is EventState.Error -> {
                // Uses the same "-3" code as form failures but keeps the event's screenMessage, so
                // a later ChatBot event can use its code and value.
                onError(
                    UIErrorModel(
                        vendingError = VendingError(
                            "-3",
                            "[ERROR] - Request failed in FormViewModel"
                        ),
                        screenMessage = state.screenMessage
                    )
                )
            }
            is EventState.Progress -> {
                setLoading()
            }

            is EventState.Gone -> {
                setNormalState()
            }

            is EventState.ChatBot -> {
                initializeChatbot()
            }
        }
    }

    /**
     * Handles results from the purchase view model. TransactionPurchased and TransactionFailed
     * notify the host callback, if one is set, and close the activity. TransactionCancelled goes
     * through the back handling.
     */
    private fun onSubscriptionPurchaseResultStateChanged(
        state: SubscriptionPurchaseResultState,
    ) {
        when (state) {
            is SubscriptionPurchaseResultState.OpenForm -> {
                subscriptionSharedViewModel.startForm(state.forms)
            }
            is SubscriptionPurchaseResultState.SkipForm -> {
                // With no form to fill, pre-checkout runs at once with a null user.
                subscriptionPurchaseViewModel.preCheckout(
                    user = null,
                    subscriptionFlowBundle.productId
                )
            }
            is SubscriptionPurchaseResultState.ProductDetails -> {
                toProductDetailsFragment(state.display)
                setNormalState()
            }
            is SubscriptionPurchaseResultState.ProductChangeDetails -> {
                toProductChangeDetailsFragment(state.display)
                setNormalState()
            }
            is SubscriptionPurchaseResultState.TransactionPurchased -> {
                val purchaseTransactionCallback = PurchasesOrchestrator.purchaseTransactionCallback
                purchaseTransactionCallback?.transactionPurchased(state.receipt)
                finish()
            }
            is SubscriptionPurchaseResultState.TransactionCancelled -> {
                // Routing the cancel through onBackPressed means a fragment on the back stack is
                // popped first. Only when nothing is left is the cancel event recorded and the
                // host told.
                onBackPressed()
            }
            is SubscriptionPurchaseResultState.TransactionFailed -> {
                val purchaseTransactionCallback = PurchasesOrchestrator.purchaseTransactionCallback
                purchaseTransactionCallback?.transactionFailed(state.error)
                finish()
            }
            is SubscriptionPurchaseResultState.Error -> {
                onError(state.error)
            }
            is SubscriptionPurchaseResultState.LaunchBillingFlow -> {
                // The activity is passed because the billing flow is launched from it.
                subscriptionPurchaseViewModel.launchBillingFlow(this, state.basket, state.billingFlowParams)
            }
            is SubscriptionPurchaseResultState.OnStartPurchaseFlow -> {
                AnalyticsInteractor.getInstance().onStartPurchaseFlow()
            }
            is SubscriptionPurchaseResultState.OnAcknowledgePurchaseFailed -> {
                AnalyticsInteractor.getInstance().onAcknowledgePurchaseFailed()
            }
        }
    }

    /**
     * Every emitted step is handed back to execFlow with the bundle, so the view model drives the
     * flow one step at a time through this loop.
     */
    private fun onSubscriptionPurchaseStepStateChanged(step: SubscriptionPurchaseStep) {
        subscriptionPurchaseViewModel.execFlow(step, subscriptionFlowBundle)
    }

    private fun setLoading() {
        // runOnUiThread lets these helpers be called from any thread.
        runOnUiThread {
            progress.requestFocus()
            progress.loadingView.isVisible = true
        }
    }

    private fun setNormalState() {
        runOnUiThread {
            progress.loadingView.isVisible = false
        }
    }

    private fun setSubscriptionFlowBundle() {
        // The activity must be launched through toSubscriptionPurchaseActivity; without that
        // extra, !! throws a NullPointerException.
        subscriptionFlowBundle = bundle()!!
        subscriptionSharedViewModel.setSubscriptionFlowBundle(subscriptionFlowBundle)
    }

    private fun toErrorFragment() {
        // These replacements are not added to the back stack, so onBackPressed does not pop them.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace<ErrorFragment>(R.id.container_view)
        }
    }

    private fun toProductChangeDetailsFragment(displayDetails: DisplayDetails) {
        supportFragmentManager.commit {
            // The details travel under the "displayDetails" argument key; ProductDetailsFragment
            // below uses the same key.
            val bundle = bundleOf("displayDetails" to displayDetails)
            setReorderingAllowed(true)
            replace<ProductChangeDetailsFragment>(R.id.container_view, args = bundle)
        }
    }

    private fun toProductDetailsFragment(displayDetails: DisplayDetails) {
        supportFragmentManager.commit {
            val bundle = bundleOf("displayDetails" to displayDetails)
            setReorderingAllowed(true)
            replace<ProductDetailsFragment>(R.id.container_view, args = bundle)
        }
    }

    /**
     * Returns null when the intent has no extra under SUBSCRIPTION_PURCHASE_BUNDLE.
     */
    private fun bundle(): SubscriptionFlowBundle? =
        intent.getSerializableExtra(SUBSCRIPTION_PURCHASE_BUNDLE) as SubscriptionFlowBundle?

    override fun onBackPressed() {
        // When popBackStackImmediate() pops a fragment, nothing else happens here. Otherwise the cancel event is
        // recorded, the host callback is told, and the default back handling closes the activity.
        val hasState = supportFragmentManager.popBackStackImmediate()
        if (!hasState) {
            subscriptionPurchaseViewModel.registerEvent(
                Event(
                    eventId = EventFactory.EventId.PURCHASE_CANCEL.id,
                    status = EventFactory.Type.CANCELED.value,
                    description = EventFactory.EventId.PURCHASE_CANCEL.description
                )
            )
            val purchaseTransactionCallback = PurchasesOrchestrator.purchaseTransactionCallback
            purchaseTransactionCallback?.transactionCancelled()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_purchase)
        // Loading stays visible until a state such as ProductDetails or an error calls
        // setNormalState.
        progress.loadingView.isVisible = true
        // Registers the billing data source as a lifecycle observer of this activity.
        lifecycle.addObserver(GoogleBillingDataSource.getInstance(this))

        // LiveData delivers values only once the activity is started, so the lateinit bundle set
        // below is in place before any handler reads it.
        subscriptionPurchaseViewModel.subscriptionPurchaseResultState.observe(this) { state ->
            onSubscriptionPurchaseResultStateChanged(state)
        }
        subscriptionSharedViewModel.state.observe(this) { state ->
            onSharedEventStateChanged(state)
        }
        subscriptionPurchaseViewModel.subscriptionPurchaseStepState.observe(this) { step ->
            onSubscriptionPurchaseStepStateChanged(step)
        }

        formViewModel.agreementLivaData.observe(this) { agreement ->
            onAgreementChanged(agreement)
        }

        formViewModel.errorLiveData.observe(this) {
            onErrorFormViewModel(it)
        }
        setSubscriptionFlowBundle()
        // Initializing the view model with the product and obdeRix starts the state sequence
        // handled above.
        initializeSubscriptionPurchaseViewModel(subscriptionFlowBundle)
    }
}
