/*
 * Runs a subscription purchase flow. onCreate reads the SubscriptionFlowBundle from the launching
 * intent, copies it into the shared view model and starts SubscriptionPurchaseViewModel with the
 * product id and obdeRix. From then on the activity only reacts to LiveData. Step changes are fed
 * back into execFlow. Result states swap fragments, launch billing, or report a purchase, cancel
 * or failure to GloboVendingSdk.transactionCallback. Shared events drive precheckout, checkout,
 * the contract screen, the progress overlay and the chatbot, whose client is built from the
 * current FlowError and a chain of builders.
 */
package com.selvoro.globovendassdk.core.presenter

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.globovendassdk.infrastructure.KoinInstance
import androidx.compose.runtime.snapshots.i_2
import androidx.fragment.app.commit

import analytics.AnalyticsEvent

import br.com.ralratro.cartolafc.R

import chatbot.ChatClientResultHandler
import chatbot.ChatbotDefaults
import chatbot.ChatbotTicket

import com.selvoro.globovendassdk.AnalyticsInteractor
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.chatbot.ChatBotData
import com.selvoro.globovendassdk.chatbot.ChatBotEntity
import com.selvoro.globovendassdk.chatbot.ChatBotEntityField
import com.selvoro.globovendassdk.core.presenter.viewmodel.FormViewModel
import com.selvoro.globovendassdk.core.presenter.viewmodel.SubscriptionPurchaseViewModel
import com.selvoro.globovendassdk.core.presenter.viewmodel.SubscriptionSharedViewModel
import com.selvoro.globovendassdk.data.billing.BillingDataSource
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.google.gson.Gson
import com.salesforce.android.chat.core.ChatConfiguration

import errors.FlowError

import java.util.concurrent.Executors

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.KoinComponent

import px.a_2

import sx.f_2

import tx.h_2
import tx.q_2

import xx.g_2

import y0.d0_2

import yx.e_2

/**
 * Precondition: the intent must carry the bundle under SUBSCRIPTION_PURCHASE_BUNDLE, so start it
 * through toSubscriptionPurchaseActivity; otherwise the cast in getBundle throws during onCreate.
 */
class SubscriptionPurchaseActivity : AppCompatActivity(), KoinComponent {

    /**
     * Assigned in onCreate by setSubscriptionFlowBundle. The observers registered earlier in
     * onCreate only deliver once the activity is started, which happens after this assignment.
     */
    private lateinit var subscriptionFlowBundle: SubscriptionFlowBundle

    /**
     * Resolved by Koin through the Koin returned from getKoin, not through a default context.
     */
    private val subscriptionPurchaseViewModel: SubscriptionPurchaseViewModel by viewModel()

    private val formViewModel: FormViewModel by viewModel()

    /**
     * Activity-scoped androidx view model. It holds the bundle copy, the current error read by
     * initializeChatbot, and the shared events handled in onSharedEventStateChanged.
     */
    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by viewModels()

    /**
     * Opens the contract screen with the agreement HTML once FormViewModel delivers it.
     */
    private val contractPresenter = ContractPresenter()

    @Keep
    companion object {
        // Key used both when the bundle is written in toSubscriptionPurchaseActivity and when
        // getBundle reads it back.
        private const val SUBSCRIPTION_PURCHASE_BUNDLE = "SUBSCRIPTION_PURCHASE_BUNDLE"

        const val FRM_USER = "registeringUser"
        const val KEY_ALL_FIELDS_VALID = "allFieldsValid"
        const val IS_VALID_NAME = "isValidName"
        const val IS_VALID_EMAIL = "isValidEmail"

        // Stores the bundle as a Serializable extra, starts this activity and finishes the caller,
        // so pressing back here does not return to the calling activity.
        fun toSubscriptionPurchaseActivity(activity: Activity, subscriptionFlowBundle: SubscriptionFlowBundle) {
            val bundle = Bundle().apply {
                putSerializable(SUBSCRIPTION_PURCHASE_BUNDLE, subscriptionFlowBundle)
            }
            val intent = Intent(activity, SubscriptionPurchaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Called for EventState.Chatbot. The shared error's screen message supplies the chat data: its
     * value is read as a Base64 ticket giving name and e-mail, and its code becomes the error
     * code. Pre-chat values, case/contact/account entities and UI options are assembled, every
     * unset client component is filled, and the built client reaches onChatClientCreated through
     * ChatClientResultHandler.
     */
    private fun initializeChatbot() {

        // If no error is stored, screenMessage is null. The ticket is then skipped and errorCode
        // becomes the empty string.
        val screenMessage = (subscriptionSharedViewModel.error.value as FlowError?)?.screenMessage

        val encodedTicket = screenMessage?.value
        // A null or blank value yields no bytes, so the ticket stays null and the name and e-mail
        // fields are sent as null.
        val decodedTicket = if (encodedTicket.isNullOrBlank()) {
            null
        } else {
            Base64.decode(encodedTicket, Base64.DEFAULT)
        }

        // A ticket that cannot be read leaves the chat without name and e-mail
        var ticket: ChatbotTicket? = null
        try {
            val json = androidx.compose.animation.core.b_2.k(decodedTicket)
            ticket = Gson().fromJson(json, ChatbotTicket::class.java)
        } catch (ignored: Exception) {
        }

        // A missing code is sent as an empty string, never null.
        val errorCode = screenMessage?.code ?: ""
        // An absent obdeRix is sent as an empty string, not null.
        val obdeRix = subscriptionFlowBundle.authenticatedUser.obdeRix ?: ""
        val productName = subscriptionFlowBundle.productName

        val defaultParams = ChatbotDefaults()

        val name = ticket?.name
        val email = ticket?.email

        val onChatClientCreated: (a_2) -> Unit = this::onChatClientCreated

        // Splits the ticket name on single spaces and keeps the first and last pieces. "Ana Maria
        // Silva" gives ("Ana", "Silva"); "Ana" gives ("Ana", "Ana"); a missing name gives (null,
        // null).
        val (firstName, lastName) = name?.split(" ")?.let { Pair(it.first(), it.last()) } ?: Pair(null, null)

        // Each value is paired with its ChatBotData key. The same objects are reused as entity
        // fields below, so the pre-chat list and the entities carry identical values.
        val obdeRixData = i_2.i(ChatBotData.OBDERIX, obdeRix)
        val firstNameData = i_2.i(ChatBotData.FIRST_NAME, firstName)
        val lastNameData = i_2.i(ChatBotData.LAST_NAME, lastName)
        val contactEmailData = i_2.i(ChatBotData.CONTACT_EMAIL, email)
        val accountEmailData = i_2.i(ChatBotData.ACCOUNT_EMAIL, email)
        val productData = i_2.i(ChatBotData.PRODUCT, productName)
        // Channel is the only field that takes the key's own default value instead of data from
        // the bundle or the ticket.
        val channelData = i_2.i(
            ChatBotData.CHANNEL,
            ChatBotData.CHANNEL.defaultValue
        )
        val errorCodeData = i_2.i(ChatBotData.ERROR_CODE, errorCode)

        val uiConfigurationBuilder = px.b_2.a_2()
        val chatConfigurationBuilder = ChatConfiguration.b_2()
        // Every pre-chat value goes into f: the eight built above plus six defaults from
        // ChatbotDefaults.
        chatConfigurationBuilder.f = listOf(
            firstNameData,
            lastNameData,
            contactEmailData,
            accountEmailData,
            productData,
            channelData,
            errorCodeData,
            obdeRixData,
            defaultParams.record,
            defaultParams.status,
            defaultParams.origin,
            defaultParams.subject,
            defaultParams.extraData,
            defaultParams.moreData
        )
        // The case entity is built first because the contact and account entities receive it as
        // their second argument.
        val caseEntity = ChatbotDefaults.createEntity(
            ChatBotEntity.CASE, null,
            listOf(
                ChatbotDefaults.createEntityField(ChatBotEntityField.PRODUCT, productData),
                ChatbotDefaults.createEntityField(ChatBotEntityField.SUBJECT, defaultParams.subject),
                ChatbotDefaults.createEntityField(ChatBotEntityField.STATUS, defaultParams.status),
                ChatbotDefaults.createEntityField(ChatBotEntityField.ORIGIN, defaultParams.origin),
                ChatbotDefaults.createEntityField(ChatBotEntityField.RECORD, defaultParams.record)
            )
        )
        // g lists the case, contact and account entities. The contact entity carries first name,
        // last name and contact e-mail; the account entity carries only the account e-mail.
        chatConfigurationBuilder.g = listOf(
            caseEntity,
            ChatbotDefaults.createEntity(
                ChatBotEntity.CONTACT, caseEntity,
                listOf(
                    ChatbotDefaults.createEntityField(ChatBotEntityField.FIRST_NAME, firstNameData),
                    ChatbotDefaults.createEntityField(ChatBotEntityField.LAST_NAME, lastNameData),
                    ChatbotDefaults.createEntityField(ChatBotEntityField.CONTACT_EMAIL, contactEmailData)
                )
            ),
            ChatbotDefaults.createEntity(
                ChatBotEntity.ACCOUNT, caseEntity,
                listOf(ChatbotDefaults.createEntityField(ChatBotEntityField.ACCOUNT_EMAIL, accountEmailData))
            )
        )
        // The first name is also set on e by itself and is null when the ticket gave no name.
        chatConfigurationBuilder.e = firstName
        uz.a_2.c(chatConfigurationBuilder.a, "Organization ID")
        uz.a_2.c(chatConfigurationBuilder.b, "Button ID")
        uz.a_2.c(chatConfigurationBuilder.c, "Deployment ID")
        uz.a_2.b(chatConfigurationBuilder.d)
        // The chat configuration is created only after f, g and e are set on the builder, and it
        // becomes a of the UI configuration.
        uiConfigurationBuilder.a = ChatConfiguration(chatConfigurationBuilder, null)
        uiConfigurationBuilder.e = false
        uiConfigurationBuilder.b = true
        uiConfigurationBuilder.d = R.drawable.salesforce_bot
        val uiConfiguration = px.b_2(uiConfigurationBuilder)

        // Builds the chat client, filling every component that is not set yet with its default
        val clientBuilder = f_2.a_2()
        // The built client is handed to this object with p_3, and the handler attached with h
        // receives defaultParams and onChatClientCreated.
        val clientResult = jz.c_2<a_2>()
        // The activity serves as the Context reused below by the notification, session, executor
        // and storage builders.
        clientBuilder.a = this
        clientBuilder.c = uiConfiguration
        // Each component is filled only when it is still null, so a value already on the builder
        // is kept.
        if (clientBuilder.d == null) {
            clientBuilder.d = mz.f_2()
        }
        if (clientBuilder.b == null) {
            val serviceBuilder = dx.b_2.a_2()
            val serviceFactory = mz.f_2()
            val serviceHelper = b1.b_2()
            val serviceConfiguration = nx.a_2(serviceBuilder, serviceFactory, serviceHelper)
            // The service is built from the ChatConfiguration set on uiConfiguration at the step
            // before.
            clientBuilder.b = ww.f_2(uiConfiguration.a, serviceConfiguration)
        }
        if (clientBuilder.e == null) {
            clientBuilder.e = jy.b_2()
        }
        if (clientBuilder.f == null) {
            clientBuilder.f = jy.a_2(clientBuilder.a)
        }
        if (clientBuilder.g == null) {
            clientBuilder.g = yx.d_2()
        }
        if (clientBuilder.h == null) {
            val viewBuilder = e_2.a_2()
            // h depends on g, so g must be filled before this step.
            viewBuilder.a = clientBuilder.g
            clientBuilder.h = e_2(viewBuilder)
        }
        if (clientBuilder.i == null) {
            clientBuilder.i = iy.c_2.a_2()
        }
        if (clientBuilder.j == null) {
            clientBuilder.j = ly.d_2.a_2()
        }
        if (clientBuilder.k == null) {
            clientBuilder.k = iz.b_2()
        }
        if (clientBuilder.l == null) {
            clientBuilder.l = zx.a_2.a_3()
        }
        if (clientBuilder.o == null) {
            clientBuilder.o = gy.d_2.a_2()
        }
        if (clientBuilder.p == null) {
            // p wraps k and a main-looper Handler, so k must be filled before this step.
            clientBuilder.p = mz.c_2(clientBuilder.k, Handler(Looper.getMainLooper()))
        }
        // Notification parts are built only when m is unset and the g flag of the UI configuration
        // is true.
        if (clientBuilder.m == null && clientBuilder.c.g) {
            val notificationBuilder = fy.a_2.a_3()
            // The notification builder reuses the client's g, k and activity instead of making its
            // own.
            notificationBuilder.c = clientBuilder.g
            notificationBuilder.d = clientBuilder.k
            notificationBuilder.b = clientBuilder.a
            if (notificationBuilder.e == null) {
                notificationBuilder.e = mz.c_2(notificationBuilder.d, Handler(Looper.getMainLooper()))
            }
            if (notificationBuilder.f == null) {
                val channelId = notificationBuilder.b.getString(R.string.chat_message_notification_channel_id)
                val channelName = notificationBuilder.b.getString(R.string.chat_message_notification_channel_name)
                // Channel id and name come from string resources of this app.
                notificationBuilder.f = nz.e_2(channelId, channelName, 4)
            }
            if (notificationBuilder.g == null) {
                notificationBuilder.g = nz.f_2(notificationBuilder.b)
            }
            if (notificationBuilder.h == null) {
                val channelId = notificationBuilder.f?.id
                // If no channel was made, API 26 and later fall back to the "miscellaneous" id,
                // because notifications there need a channel. Older versions keep null.
                val resolvedChannelId =
                    if (channelId == null && Build.VERSION.SDK_INT >= 26) "miscellaneous" else channelId
                notificationBuilder.h = nz.d_2(d0_2(notificationBuilder.b, resolvedChannelId))
            }
            if (notificationBuilder.i == null) {
                // Uses the agent avatar, falling back to the chat service icon. The !! throws if
                // neither drawable resolves.
                val drawable: Drawable = e.a_2.a(notificationBuilder.b, R.drawable.salesforce_agent_avatar)
                    ?: e.a_2.a(notificationBuilder.b, R.drawable.salesforce_chat_service_icon)!!
                // Rasterises the drawable at its intrinsic size. Its bounds are set to the whole
                // canvas so it fills the bitmap it draws into.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                notificationBuilder.i = bitmap
            }
            if (notificationBuilder.j == null) {
                // Tapping the notification opens this app's own launch activity.
                val launchIntent = notificationBuilder.b.packageManager
                    .getLaunchIntentForPackage(notificationBuilder.b.packageName)
                notificationBuilder.a!!
                // FLAG_IMMUTABLE exists only from API 23. It is added there because newer Android
                // versions require a PendingIntent to declare whether it is mutable.
                notificationBuilder.j = if (Build.VERSION.SDK_INT < 23) {
                    PendingIntent.getActivity(
                        notificationBuilder.b, 0, launchIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getActivity(
                        notificationBuilder.b, 0, launchIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            }
            clientBuilder.m = fy.a_2(notificationBuilder)
        }
        if (clientBuilder.n == null) {
            // The session builder takes the activity as a. Its f is set to null, and that null is
            // what kz.c_2 receives for the storage builder.
            val sessionBuilder = tx.d_2.a_2()
            sessionBuilder.a = clientBuilder.a
            sessionBuilder.f = null
            if (sessionBuilder.b == null) {
                sessionBuilder.b = tx.c_2()
            }
            if (sessionBuilder.c == null) {
                val executorBuilder = tx.m.a_2()
                executorBuilder.a = sessionBuilder.a
                executorBuilder.b = sessionBuilder.b
                if (executorBuilder.c == null) {
                    // A cached thread pool creates threads on demand, reuses idle ones and lets
                    // them end after a minute unused.
                    executorBuilder.c = tz.d_2(Executors.newCachedThreadPool(tz.e_2()))
                }
                sessionBuilder.c = tx.m(executorBuilder)
            }
            if (sessionBuilder.d == null) {
                val storageBuilder = h_2.b_2()
                storageBuilder.a = sessionBuilder.a
                storageBuilder.g = kz.c_2(sessionBuilder.f)
                if (storageBuilder.b == null) {
                    val fileBuilder = tx.b_2.a_2()
                    if (fileBuilder.a == null) {
                        fileBuilder.a = tx.b_2.b_3()
                    }
                    storageBuilder.b = tx.b_2(fileBuilder)
                }
                if (storageBuilder.c == null) {
                    // The content resolver comes from the session's Context.
                    storageBuilder.c = storageBuilder.a.contentResolver
                }
                if (storageBuilder.d == null) {
                    storageBuilder.d = mz.e_2()
                }
                if (storageBuilder.e == null) {
                    storageBuilder.e = kotlinx.coroutines.rx2.c_2()
                }
                if (storageBuilder.f == null) {
                    storageBuilder.f = tx.a_2()
                }
                sessionBuilder.d = h_2(storageBuilder)
            }
            if (sessionBuilder.e == null) {
                // The queue uses the session's b and c, which the steps above have already filled.
                val queueBuilder = q_2.b_2()
                queueBuilder.b = sessionBuilder.b
                queueBuilder.a = sessionBuilder.c
                sessionBuilder.e = q_2(queueBuilder)
            }
            // n is built only after b, c, d and e of the session builder are all set.
            clientBuilder.n = tx.d_2(sessionBuilder)
        }
        if (clientBuilder.q == null) {
            clientBuilder.q = g_2()
        }
        if (clientBuilder.r == null) {
            clientBuilder.r = xx.f_2()
        }
        if (clientBuilder.s == null) {
            clientBuilder.s = xx.c_2()
        }
        // The client is built here, after every component above has been filled.
        clientResult.p_3(f_2(clientBuilder))
        clientResult.h(ChatClientResultHandler(defaultParams, onChatClientCreated))

    }

    /**
     * The product id and obdeRix come from the intent's bundle, which must already be set.
     */
    private fun initializeSubscriptionPurchaseViewModel(subscriptionFlowBundle: SubscriptionFlowBundle) {
        val id = subscriptionFlowBundle.productId
        val obdeRix = subscriptionFlowBundle.authenticatedUser.obdeRix
        // An absent obdeRix is sent as an empty string.
        subscriptionPurchaseViewModel.initialize(id, obdeRix ?: "")
    }

    /**
     * Hides the progress overlay that OpenContract showed while the agreement loaded.
     */
    private fun onAgreementChanged(agreement: Agreement) {
        contractPresenter.initContractActivity(this@SubscriptionPurchaseActivity, agreement.html)
        goneProgress()
    }

    /**
     * The error is stored before ErrorFragment replaces the current screen, so it is already in
     * the shared view model when that fragment appears. initializeChatbot later reads the same
     * error.
     */
    private fun onError(uiErrorModel: FlowError) {
        subscriptionSharedViewModel.setError(uiErrorModel)
        toErrorFragment()
        goneProgress()
    }

    /**
     * Any FormViewModel failure becomes a FlowError with code "-3" and the default in-app message.
     */
    private fun onErrorFormViewModel(message: ScreenMessage?) {
        val flowError = FlowError(
            vendingError = VendingError(
                "-3",
                "[ERROR] - Request failed in FormViewModel"
            ),
            screenMessage = ScreenMessage.defaultInAppMessage()
        )

        onError(flowError)
    }

    /**
     * Handles shared events. Submit and contract events show progress first; the result observers
     * or onAgreementChanged hide it again.
     */
    private fun onSharedEventStateChanged(state: EventState){
        if(state is EventState.SubmitPrecheckout){
            visibleProgress()
            // The product id comes from the shared view model's copy of the bundle; if that copy
            // is absent, an empty string is sent.
            val douser = subscriptionSharedViewModel.subscriptionFlowBundle.value
            val doid = (douser as SubscriptionFlowBundle?)?.productId
            subscriptionPurchaseViewModel.precheckout(state.user,doid ?:"")
        }else if (state is EventState.SubmitCheckout){
            visibleProgress()
            val douser = subscriptionSharedViewModel.subscriptionFlowBundle.value
            val doid = (douser as SubscriptionFlowBundle?)?.productId
            // Checkout passes on the precheckout response carried by the event.
            subscriptionPurchaseViewModel.executeGetBasePlanAndOffer(doid ?:"", state.preCheckoutResponse)
        }
        else if(state is EventState.OpenContract){
            visibleProgress()
            // Uses this activity's own bundle rather than the shared copy.
            formViewModel.getAgreement(subscriptionFlowBundle.productId)
        }
        else if(state is EventState.Error){
            // Uses the event's own screen message with code "-3", unlike onErrorFormViewModel,
            // which always uses the default message.
            val flowError = FlowError(
                vendingError = VendingError(
                    "-3",
                    "[ERROR] - Request failed in FormViewModel"
                ),
                screenMessage = state.screenMessage
            )
            onError(flowError)
        }
        else if(state is EventState.Progress){
            visibleProgress()
        }
        else if(state is EventState.Gone){
            goneProgress()
        }
        else if(state is EventState.Chatbot){
            initializeChatbot()
        }
    }

    /**
     * Handles results from SubscriptionPurchaseViewModel. Terminal states report through
     * GloboVendingSdk.transactionCallback, which is skipped when null, and then close the
     * activity.
     */
    private fun onSubscriptionPurchaseResultStateChanged(state: SubscriptionPurchaseResultState) {
        when (state) {
            is SubscriptionPurchaseResultState.OpenForm -> {
                subscriptionSharedViewModel.startForm(state.forms)
            }
            is SubscriptionPurchaseResultState.SkipForm -> {
                // With no form to fill, precheckout runs straight away with a null user.
                subscriptionPurchaseViewModel.precheckout(null ,subscriptionFlowBundle.productId)
            }
            is SubscriptionPurchaseResultState.ProductDetails -> {
                // The response is stored before the fragment is shown, so ProductDetailsFragment
                // finds it in the shared view model.
                subscriptionSharedViewModel
                    .setPreCheckoutResponse(applicationContext, state.preCheckoutResponse)

                toProductDetailsFragment()
                goneProgress()
            }
            is SubscriptionPurchaseResultState.ProductChangeDetails -> {
                subscriptionSharedViewModel
                    .setPreCheckoutResponse(applicationContext, state.preCheckoutResponse)

                toProductChangeDetailsFragment()
                goneProgress()
            }
            is SubscriptionPurchaseResultState.LaunchBillingFlow -> {
                subscriptionPurchaseViewModel.launchBillingFlow(
                    this,
                    state.productId,
                    state.billingFlowParams,
                    state.response
                )
            }
            is SubscriptionPurchaseResultState.TransactionPurchased -> {
                GloboVendingSdk.transactionCallback?.transactionPurchased(state.receipt)
                finish()
            }
            is SubscriptionPurchaseResultState.TransactionCancelled -> {
                // Cancellation goes through onBackPressed. With an empty back stack this logs
                // PURCHASE_CANCEL, notifies transactionCancelled and closes; otherwise it only
                // pops one entry.
                onBackPressed()
            }
            is SubscriptionPurchaseResultState.TransactionFailed -> {
                GloboVendingSdk.transactionCallback?.transactionFailed(state.error)
                finish()
            }
            is SubscriptionPurchaseResultState.Error -> {
                onError(state.error)
            }
            is SubscriptionPurchaseResultState.OnStartPurchaseFlow -> {
                AnalyticsInteractor.getInstance().onStartPurchaseFlow()
            }
            is SubscriptionPurchaseResultState.OnAcknowledgePurchaseFailed -> {
                AnalyticsInteractor.getInstance().onAcknowledgePurchaseFailed()
            }
        }
    }

    private fun onSubscriptionPurchaseStepStateChanged(step: SubscriptionPurchaseStep) {
        // Each step is fed back into the view model together with the bundle, which lets the flow
        // advance one step per emission.
        subscriptionPurchaseViewModel.execFlow(step, subscriptionFlowBundle)
    }

    /**
     * Must run before initializeSubscriptionPurchaseViewModel and before any shared event reads
     * the bundle.
     */
    private fun setSubscriptionFlowBundle() {
        subscriptionFlowBundle = getBundle()
        subscriptionSharedViewModel.setSubscriptionFlowBundle(subscriptionFlowBundle)
    }

    /**
     * Fragments are replaced without addToBackStack, so they add no back-stack entries. Back from
     * any of them reaches the cancel branch of onBackPressed.
     */
    private fun toErrorFragment() {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_subscription_purchase, ErrorFragment::class.java, null)
        }
    }

    private fun toProductChangeDetailsFragment() {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_subscription_purchase, ProductChangeDetailsFragment::class.java, null)
        }
    }

    private fun toProductDetailsFragment() {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_subscription_purchase, ProductDetailsFragment::class.java, null)
        }
    }

    override fun onBackPressed() {
        // If the back stack has entries, back pops one and executes it at once. Only an empty
        // stack counts as cancelling the purchase.
        val currentBackStackEntryCount = supportFragmentManager.backStackEntryCount
        if (currentBackStackEntryCount > 0) {
            with(supportFragmentManager)
            {
                popBackStack()
                executePendingTransactions()
            }
        }
        else {
            subscriptionPurchaseViewModel
                .registerEvent(AnalyticsEvent("PURCHASE_CANCEL", "CANCELED", "Compra cancelada"))
            GloboVendingSdk.transactionCallback?.transactionCancelled()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_purchase)

        // Ties BillingDataSource to this activity's lifecycle so it receives its lifecycle events.
        lifecycle.addObserver(BillingDataSource.getInstance(this@SubscriptionPurchaseActivity))

        subscriptionPurchaseViewModel.subscriptionPurchaseResultState
            .observe(this) { state -> onSubscriptionPurchaseResultStateChanged(state) }

        subscriptionSharedViewModel.state
            .observe(this) { state -> onSharedEventStateChanged(state) }


        // Step emissions loop back into execFlow through onSubscriptionPurchaseStepStateChanged.
        subscriptionPurchaseViewModel.subscriptionPurchaseStepState
            .observe(this) { step -> onSubscriptionPurchaseStepStateChanged(step) }

        formViewModel.agreementLivaData.observe(this) { agreement -> onAgreementChanged(agreement) }
        formViewModel.errorLiveData.observe(this) { message -> onErrorFormViewModel(message) }


        // The bundle is set and then the view model is initialised, since initialisation reads
        // subscriptionFlowBundle.
        setSubscriptionFlowBundle()
        initializeSubscriptionPurchaseViewModel(subscriptionFlowBundle)
    }

    /**
     * Points KoinComponent lookups, including the by viewModel() delegates above, at KoinInstance.
     */
    override fun getKoin(): Koin {
        return KoinInstance.koin()
    }

    /**
     * A missing or differently typed extra makes this cast throw.
     */
    private fun getBundle() = intent.getSerializableExtra(
        SUBSCRIPTION_PURCHASE_BUNDLE
    ) as SubscriptionFlowBundle

    private fun goneProgress() {
        // runOnUiThread lets the view model callbacks toggle the overlay from any thread; on the
        // main thread it runs immediately.
        runOnUiThread {
            findViewById<FrameLayout>(R.id.view_progress_subscription_purchase)
                .visibility = View.GONE
        }
    }

    private fun visibleProgress() {
        runOnUiThread {
            findViewById<FrameLayout>(R.id.view_progress_subscription_purchase)
                .visibility = View.VISIBLE
        }
    }

    /**
     * Receives the built chat client and passes this activity to its a method.
     */
    internal fun onChatClientCreated(client: a_2) {
        client.a(this@SubscriptionPurchaseActivity)
    }
}
