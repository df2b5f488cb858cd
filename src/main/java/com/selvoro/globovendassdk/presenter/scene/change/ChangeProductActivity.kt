/*
 * Shows a screen where a user confirms a switch from a current product to a new one. Once the user
 * ticks the contract checkbox and submits, it starts the purchase through
 * SubscriptionFlowViewModel. Input arrives as a ChangeProductModel in the Intent extras, which
 * onCreate reads before it wires views, the contract link and LiveData observers, so every later
 * step relies on those fields being set. Flow steps from the view model are fed back into
 * execFlow, and a receipt or a cancellation is reported before the Activity closes.
 * RegistrationViewModel supplies the loading state, errors and the agreement HTML that
 * ContractPresenter opens.
 */
package com.selvoro.globovendassdk.presenter.scene.change

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.AnalyticsInteractor
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.selvoro.globovendassdk.presenter.scene.change.model.ChangeProductModel
import com.selvoro.globovendassdk.presenter.scene.error.BaseActivity
import com.selvoro.globovendassdk.presenter.scene.registration.ContractPresenter
import com.selvoro.globovendassdk.presenter.scene.registration.viewmodel.RegistrationViewModel
import com.selvoro.globovendassdk.presenter.scene.ui.FlowStep
import com.selvoro.globovendassdk.presenter.scene.ui.SubscriptionFlowViewModel
import com.google.android.material.snackbar.Snackbar
import com.selvoro.globovendassdk.infrastructure.KoinInstance
import event.Event
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.KoinComponent

internal class ChangeProductActivity : BaseActivity(), KoinComponent {

    private val registrationViewModel: RegistrationViewModel by viewModel()

    private val subscriptionFlowViewModel: SubscriptionFlowViewModel by viewModel()

    /**
     * Mirrors whether the contract checkbox is ticked and gates the submit button. It starts false
     * and is flipped on each click rather than read from the CheckBox.
     */
    private var checkboxContractBtn = false

    private val contractPresenter = ContractPresenter()

    private lateinit var model: ChangeProductModel

    private lateinit var eligible: Eligible

    private lateinit var nameUser: String

    private lateinit var emailUser: String

    private lateinit var obdeRix: String

    private lateinit var productId: String

    /**
     * The Activity is its own lifecycle owner, so every LiveData observer below is removed when it
     * is destroyed.
     */
    private val viewLifecycleOwner: LifecycleOwner = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_product)

        // Extras must be read first, because setupListeners, prepareViews and prepareContract all
        // read the lateinit fields filled here.
        getExtras()
        setupListeners()
        prepareContract()
        observeEvents()
    }

    private fun getExtras() {
        intent?.extras?.let {
            // Callers must put a ChangeProductModel under CHANGE_PRODUCT_VIEW_MODEL, since the
            // cast and every later read of these fields depend on it.
            model = it.getSerializable(ChangeProductConstant.CHANGE_PRODUCT_VIEW_MODEL) as ChangeProductModel
            eligible = model.eligible
            nameUser = model.nameUser
            emailUser = model.emailUser
            obdeRix = model.obdeRix
            productId = model.productId
        }
    }

    private fun observeEvents() {
        // Each step the flow view model emits is handed straight back to its execFlow, so the view
        // model drives the sequence and the Activity only supplies the lifecycle.
        subscriptionFlowViewModel.flowStep.observe(viewLifecycleOwner) { onFlowStepChanged(step = it) }
        subscriptionFlowViewModel.receiptLiveData.observe(viewLifecycleOwner) { completePurchase(receipt = it) }
        // On cancellation the PURCHASE_CANCEL event is registered first, then the cancel callback
        // fires and the screen closes.
        subscriptionFlowViewModel.cancelledLiveData.observe(viewLifecycleOwner) {
            subscriptionFlowViewModel.registerEvent(
                Event(
                    eventId = "PURCHASE_CANCEL",
                    status = "CANCELED",
                    description = "Compra cancelada"
                )
            )
            transactionCancelled()
            finish()
        }
        // These two streams only forward to the analytics singleton, and their emitted values are
        // ignored.
        subscriptionFlowViewModel.onStartPurchaseFlowLiveData.observe(viewLifecycleOwner) { AnalyticsInteractor.getInstance().onStartPurchaseFlow() }
        subscriptionFlowViewModel.onAcknowledgePurchaseFailedLiveData.observe(viewLifecycleOwner) { AnalyticsInteractor.getInstance().onAcknowledgePurchaseFailed() }
        registrationViewModel.loadingLiveData.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        // An error clears the loading state before the message is shown.
        registrationViewModel.errorLiveData.observe(viewLifecycleOwner) { reportError(error = it) }
        registrationViewModel.agreementLivaData.observe(viewLifecycleOwner) { showAgreement(agreement = it) }
    }

    private fun onFlowStepChanged(step: FlowStep) = subscriptionFlowViewModel.execFlow(step)

    private fun completePurchase(receipt: Receipt) {
        transactionPurchased(receipt)
        finish()
    }

    private fun onLoadingChanged(loading: Boolean) = if (loading) onRequestStart() else onRequestFinish()

    private fun reportError(error: ScreenMessage) {
        onRequestFinish()
        onError(activity = this, error = error)
    }

    private fun showAgreement(agreement: Agreement) {
        // Opens the contract screen with the agreement's HTML, then clears the loading indicator.
        contractPresenter.initContractActivity(activity = this, contractHtml = agreement.html)
        onRequestFinish()
    }

    override fun getKoin(): Koin {
        return KoinInstance.koin()
    }

    /**
     * Restoring forces the flag and the CheckBox back to unticked, so after recreation the user
     * must tick again. The submit button stays disabled as updateButton set it in onCreate.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreInstanceStateOfCheckbox()
    }

    private fun prepareContract() {
        contractPresenter.setContractGloboAccountInfo(activity = this,
            productName = eligible.newProduct?.name, contractTextView = findViewById(R.id.checkbox_contract_text)
        ) {
            // The callback given to ContractPresenter requests the agreement for the new product's
            // Android SKU, and a missing product or SKU sends an empty string.
            val sku = eligible.newProduct?.androidSku ?: ""
            registrationViewModel.getAgreement(skuProductId = sku)
        }
    }

    private fun prepareViews() {
        // For example, a product named Premium with period Anual gives "Premium Plano Anual", and
        // a null product prints null in both slots.
        val currentPlan = "${eligible.currentProduct?.name} Plano ${eligible.currentProduct?.period}"
        val newPlan = "${eligible.newProduct?.name} Plano ${eligible.newProduct?.period}"
        findViewById<TextView>(R.id.name_user_globo).text = nameUser
        findViewById<TextView>(R.id.email_user_globo).text = emailUser
        findViewById<TextView>(R.id.current_product_id).text = currentPlan
        findViewById<TextView>(R.id.new_product_id).text = newPlan
    }

    private fun setupListeners() {
        prepareViewProgress()
        prepareViewError()
        findViewById<ImageView>(R.id.globo_account_close_btn).setOnClickListener { onCloseClick(it) }
        findViewById<Button>(R.id.globo_account_submit_btn).setOnClickListener { onSubmitClick(it) }
        findViewById<CheckBox>(R.id.checkbox_contract).setOnClickListener { onCheckboxContractClick(it) }
        // Runs while checkboxContractBtn is still false, so the submit button starts disabled
        // until the contract is accepted.
        updateButton()
        prepareViews()
    }

    private fun onCloseClick(view: View) {
        setCloseBtnClickListener()
    }

    private fun setCloseBtnClickListener() {
        // If GloboVendingSdk has no callback set, nothing is reported, but the screen still
        // closes.
        GloboVendingSdk.transactionCallback?.transactionCancelled()
        finish()
    }

    private fun onSubmitClick(view: View) {
        setSubmitButtonClickListener()
    }

    private fun setSubmitButtonClickListener() {
        // When offline, a submit only shows a snackbar and leaves the button active so the user
        // can retry.
        when (isOnline()) {
            true -> {
                proceedSubmitOfChange()
            }
            else -> {
                Snackbar.make(
                    window.decorView.rootView, "Sem conexão no momento. Tente mais tarde!", Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun proceedSubmitOfChange() {
        onRequestStart()
        // The button is disabled before the SKU query so that repeated taps cannot start a second
        // query while one is running.
        findViewById<Button>(R.id.globo_account_submit_btn)?.isClickable = false
        findViewById<Button>(R.id.globo_account_submit_btn)?.isEnabled = false
        val user = User(obdeRix = obdeRix)
        subscriptionFlowViewModel.querySkuDetails(
            activity = this,
            user = user,
            productId = productId,
            eligible = eligible
        )
    }

    private fun onCheckboxContractClick(view: View) {
        setCheckboxContractListener()
    }

    private fun setCheckboxContractListener() {
        // The flag is toggled rather than read from isChecked, so it matches the CheckBox only
        // while every change comes through clicks or restoreInstanceStateOfCheckbox.
        checkboxContractBtn = !checkboxContractBtn
        updateButton()
    }

    private fun updateButton() {
        // Enabled and clickable both follow the flag: unticked gives false for both, ticked gives
        // true.
        findViewById<Button>(R.id.globo_account_submit_btn).isEnabled = checkboxContractBtn
        findViewById<Button>(R.id.globo_account_submit_btn).isClickable = checkboxContractBtn
    }

    private fun restoreInstanceStateOfCheckbox() {
        checkboxContractBtn = false
        findViewById<CheckBox>(R.id.checkbox_contract).isChecked = false
    }
}
