/*
 * Runs the newer subscription purchase screen. It takes a SubscriptionFlowBundle from the
 * launching intent, gives it to the shared view model, and then reacts to four LiveData streams.
 * The purchase view model's Initial state starts the coliving check. The coliving result then
 * picks one of these: the new purchase flow, the older activity, a wait room, a message, or
 * finishing. Each chosen screen replaces whatever is in the single fragment container. The
 * progress overlay is shown before each request and hidden once a fragment or the contract
 * appears. Transaction outcomes go to PurchasesOrchestrator's callback, and then the activity
 * finishes.
 */
package com.selvoro.globovendassdk.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.Observer
import com.selvoro.globovendassdk.PurchasesOrchestrator
import com.selvoro.globovendassdk.R
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.chatbot.ChatBotManagerV2
import com.selvoro.globovendassdk.chatbot.ChatContactInfo
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DisplayDetails
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.domain.remote.model.removeChatBotButton
import com.selvoro.globovendassdk.presenter.coliving.CoLivingState
import com.selvoro.globovendassdk.presenter.coliving.CoLivingViewModel
import com.selvoro.globovendassdk.presenter.coliving.DebounceViewModel
import com.selvoro.globovendassdk.presenter.coliving.MessageFragment
import com.selvoro.globovendassdk.presenter.coliving.WaitroomFragment
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionPurchaseV2ViewModel
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionSharedViewModel
import com.selvoro.globovendassdk.presenter.viewmodel.ViewModelFactory
import com.selvoro.globovendassdk.uikit.mobile.SalesProgress
import com.google.gson.Gson
import com.salesforce.android.chat.ui.ChatUIClient
import crypto.AesDecryptor

@Keep
class SubscriptionPurchaseV2Activity : AppCompatActivity() {

    /**
     * Lazy so the lookup happens only after setContentView in onCreate; an earlier access would
     * not find the view in the layout.
     */
    private val progress: SalesProgress by lazy {
        findViewById<SalesProgress>(R.id.progressCheckoutV2)
    }

    private val tag: String = SubscriptionPurchaseV2Activity::class.java.simpleName

    /**
     * Reads and casts the intent extra on every access, so a missing extra fails the cast to the
     * non-null type. onCreate reads it once into subscriptionFlowBundle.
     */
    private val bundle: SubscriptionFlowBundle
        get() = intent.getSerializableExtra(SUBSCRIPTION_PURCHASE_BUNDLE_V2) as SubscriptionFlowBundle

    /**
     * Assigned in onCreate before any observer is registered, so every handler that reads it sees
     * the value.
     */
    private lateinit var subscriptionFlowBundle: SubscriptionFlowBundle

    /**
     * This and the next two view models come from ViewModelFactory.factory and are scoped to this
     * activity, so they outlive configuration changes.
     */
    private val subscriptionPurchaseV2ViewModel: SubscriptionPurchaseV2ViewModel
            by viewModels {
                ViewModelFactory.factory
            }

    private val coLivingViewModel: CoLivingViewModel
            by viewModels {
                ViewModelFactory.factory
            }

    private val debounceViewModel: DebounceViewModel
            by viewModels {
                ViewModelFactory.factory
            }

    /**
     * Uses the default factory, unlike the three view models above. Fragment events arrive through
     * its state, and executeError stores messages in it for the chat.
     */
    private val subscriptionSharedViewModel: SubscriptionSharedViewModel
            by viewModels()

    private val contractPresenter: ContractPresenter by lazy {
        ContractPresenter()
    }

    private val chatBotManagerV2: ChatBotManagerV2 by lazy {
        ChatBotManagerV2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_purchase_v2)

        // Shows the overlay until the first fragment or the contract is displayed.
        loadingVisible()

        subscriptionFlowBundle = bundle
        subscriptionSharedViewModel.setSubscriptionFlowBundle(subscriptionFlowBundle)

        this.subscriptionPurchaseV2ViewModel.resultState.observe(this, Observer {
            onSubscriptionPurchaseV2ResultStateChanged(it)
        })

        this.coLivingViewModel.coLivingStateLiveData.observe(this, Observer {
            onColivingStateChanged(it)
        })

        this.subscriptionSharedViewModel.state.observe(this, Observer {
            onEventStateChanged(it)
        })

        this.subscriptionPurchaseV2ViewModel.agreementLivaData.observe(this, Observer {
            onAgreementChanged(it)
        })

        // Runs only after all four observers are attached, so the states it produces reach the
        // handlers below.
        this.subscriptionPurchaseV2ViewModel.initialize(subscriptionFlowBundle)
    }

    private fun loadingGone() {
        // runOnUiThread lets these helpers be called from any thread; on the main thread the block
        // runs at once.
        this.runOnUiThread {
            progress.progressView.visibility = View.GONE
        }
    }

    private fun loadingVisible() {
        this.runOnUiThread {
            progress.progressView.visibility = View.VISIBLE
        }
    }

    private fun onAgreementChanged(agreement: Agreement) {
        // The agreement HTML is handed to ContractPresenter. Hiding the overlay here ends the
        // loading that the OpenContract event started.
        contractPresenter.initContractActivity(this, agreement.html)
        loadingGone()
    }

    private fun initializeChatBot() {
        // Reads the message that executeError stored. It is null if no error screen has been
        // shown, and then the chat starts with no contact details.
        val inAppMessage = subscriptionSharedViewModel.message.value
        val encodedEncryptedMessage = inAppMessage?.value

        //Decode base64 to get bytes
        val encryptedMessage = if (!encodedEncryptedMessage.isNullOrBlank()) {
            // Base64.DEFAULT decoding of the stored value. A null or blank value skips decoding
            // and passes null on.
            Base64.decode(
                encodedEncryptedMessage,
                Base64.DEFAULT
            )
        } else {
            null
        }

        //Decrypt the bytes and parse to ChatContactInfo
        val chatContactInfo = try {
            // Any exception from decrypting or from parsing the JSON leaves chatContactInfo null
            // instead of stopping the chat.
            val json = AesDecryptor.decrypt(encryptedMessage)
            Gson().fromJson(json, ChatContactInfo::class.java)
        } catch (ex: Exception) {
            null
        }

        // The chat still starts without contact details, with null name and email. A missing
        // obdeRix or code is sent as an empty string.
        chatBotManagerV2.startClient(
            context = this,
            obdeRix = subscriptionFlowBundle.authenticatedUser.obdeRix ?: "",
            productName = subscriptionFlowBundle.productName,
            name = chatContactInfo?.fullName,
            email = chatContactInfo?.email,
            message = inAppMessage?.code ?: "",
            callback = this::onClientCreated
        )
    }

    /**
     * Callback for startClient. It opens the chat session with this activity as its context.
     */
    private fun onClientCreated(client: ChatUIClient) {
        client.startChatSession(this)
    }

    private fun onColivingStateChanged(coLivingState: CoLivingState) {
        when (coLivingState) {
            is CoLivingState.NewFlow -> {
                // The new flow continues in the purchase view model. Its product details or error
                // come back through resultState.
                subscriptionPurchaseV2ViewModel.startPurchaseFlow()
            }
            is CoLivingState.OldFlow -> {
                // Starts the older purchase activity without finishing this one, so this activity
                // stays on the back stack.
                SubscriptionPurchaseActivity.toSubscriptionPurchaseActivity(
                    activity = this,
                    subscriptionFlowBundle = subscriptionFlowBundle
                )
            }
            is CoLivingState.WaitRoom -> {
                // The wait room gets the delay and flow name as fragment arguments under "delay"
                // and "flow".
                executeWaitroom(
                    coLivingState.delay,
                    coLivingState.flow
                )
            }
            is CoLivingState.SendEmail -> finish()
            is CoLivingState.Message -> {
                // The chat bot button is removed here. Unlike executeError, this message is not
                // stored in the shared view model, so it cannot feed initializeChatBot.
                executeMessage(message = coLivingState.message.removeChatBotButton())
            }
            // Finish leaves the screen as it is.
            else -> Unit
        }
    }

    private fun onEventStateChanged(eventState: EventState) {
        when (eventState) {
            is EventState.SubmitCheckout -> {
                // The overlay stays visible until buy produces a result state that shows a screen
                // or finishes the activity.
                loadingVisible()
                subscriptionPurchaseV2ViewModel.buy()
            }
            is EventState.OpenContract -> {
                loadingVisible()
                subscriptionPurchaseV2ViewModel.getAgreement()
            }
            is EventState.ChatBot -> {
                // Needs a message stored earlier by executeError for its contact details and code;
                // without one it still starts with empty values.
                initializeChatBot()
            }
            // The other events belong to the older flow's screens.
            else -> Unit
        }
    }

    private fun onSubscriptionPurchaseV2ResultStateChanged(
        subscriptionPurchaseV2ResultState: SubscriptionPurchaseV2ResultState
    ) {
        when (subscriptionPurchaseV2ResultState) {
            is SubscriptionPurchaseV2ResultState.Initial -> {
                Log.d(tag, "start of coliving for the user.")
                // The feature toggle sync is started before the coliving check; coliving's answer
                // arrives later through coLivingStateLiveData.
                debounceViewModel.syncFeatureToggle()
                coLivingViewModel.executeColiving()
            }
            is SubscriptionPurchaseV2ResultState.ProductDetails -> {
                executeProductDetails(subscriptionPurchaseV2ResultState.display)
            }
            is SubscriptionPurchaseV2ResultState.ProductChangeDetails -> {
                executeProductChangeDetails(subscriptionPurchaseV2ResultState.display)
            }
            is SubscriptionPurchaseV2ResultState.Error -> {
                executeError(message = subscriptionPurchaseV2ResultState.message)
            }
            is SubscriptionPurchaseV2ResultState.TransactionPurchased -> {
                // The callback is nullable. If none is registered, nothing is reported, but the
                // activity still finishes. Purchased and failed both pass null.
                PurchasesOrchestrator.purchaseTransactionCallback?.transactionPurchased(null)
                finish()
            }
            is SubscriptionPurchaseV2ResultState.TransactionCancelled -> {
                PurchasesOrchestrator.purchaseTransactionCallback?.transactionCancelled()
                finish()
            }
            is SubscriptionPurchaseV2ResultState.TransactionFailed -> {
                PurchasesOrchestrator.purchaseTransactionCallback?.transactionFailed(null)
                finish()
            }
            is SubscriptionPurchaseV2ResultState.LaunchBillingFlow -> {
                // Hands this activity to the view model together with the basket and params from
                // the state.
                subscriptionPurchaseV2ViewModel.launchBillingFlow(
                    activity = this,
                    basket = subscriptionPurchaseV2ResultState.basket,
                    params = subscriptionPurchaseV2ResultState.params
                )
            }
        }
    }

    private fun executeProductDetails(display: DisplayDetails) {
        // The details travel as the fragment argument "displayDetails".
        val bundle = bundleOf("displayDetails" to display)

        supportFragmentManager.commit {
            // setReorderingAllowed lets the fragment manager optimise this transaction. replace
            // removes whichever screen was in the container, so only one is ever shown.
            setReorderingAllowed(true)
            replace<ProductDetailsFragment>(R.id.fragmentContainerView, args = bundle)
        }

        loadingGone()
    }

    private fun executeProductChangeDetails(display: DisplayDetails) {
        val bundle = bundleOf("displayDetails" to display)

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace<ProductChangeDetailsFragment>(R.id.fragmentContainerView, args = bundle)
        }

        loadingGone()
    }

    private fun executeError(message: InAppMessage) {
        // Stored first so that a later ChatBot event can decrypt this message's value and send its
        // code.
        subscriptionSharedViewModel.setMessage(message)

        val bundle = Bundle()
        // Passed under "message". Unlike executeMessage, the chat bot button is kept.
        bundle.putSerializable("message", message)

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace<MessageFragment>(R.id.fragmentContainerView, args = bundle)
        }

        loadingGone()
    }

    private fun executeMessage(message: InAppMessage) {
        val bundle = Bundle()
        bundle.putSerializable("message", message)

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace<MessageFragment>(R.id.fragmentContainerView, args = bundle)
        }

        loadingGone()
    }

    private fun executeWaitroom(
        delay: Long,
        flow: String
    ) {
        // The delay is a Long and the flow a String, both read back by WaitroomFragment from its
        // arguments.
        val bundle = bundleOf("delay" to delay, "flow" to flow)

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace<WaitroomFragment>(R.id.fragmentContainerView, args = bundle)
        }

        loadingGone()
    }

    @Keep
    companion object {
        /**
         * One key shared by the launcher below and the bundle getter, so the two always match.
         */
        private const val SUBSCRIPTION_PURCHASE_BUNDLE_V2 = "SUBSCRIPTION_PURCHASE_BUNDLE_V2"

        /**
         * Launches from any Activity. putSerializable means the bundle is carried in serialized
         * form and cast back on arrival.
         */
        fun toSubscriptionPurchaseV2Activity(
            context: Activity,
            subscriptionFlowBundle: SubscriptionFlowBundle
        ) {
            val bundle = Bundle()

            bundle.putSerializable(SUBSCRIPTION_PURCHASE_BUNDLE_V2, subscriptionFlowBundle)

            val intent = Intent(context, SubscriptionPurchaseV2Activity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
