/*
 * Shows a product's contract and price details and lets the user submit checkout only after
 * ticking the contract checkbox. On view creation it resets the controls, attaches listeners, then
 * fills the sales card from the serialized "displayDetails" argument. User actions and failures
 * are sent as events or errors to the activity-scoped shared view model.
 */
package com.selvoro.globovendassdk.presenter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.selvoro.globovendassdk.R
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.model.DisplayDetails
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionSharedViewModel
import com.selvoro.globovendassdk.uikit.mobile.SalesDetailsCard

import app.vending.UIErrorModel

class ProductDetailsFragment : Fragment(R.layout.layout_product_details) {

    /**
     * Each view is found on first access and the result is kept, and every access happens from
     * onViewCreated onward, once the fragment's view exists.
     */
    private val closeBtn: AppCompatImageView? by lazy {
        view?.findViewById<AppCompatImageView>(R.id.imageDetailsClose)
    }

    private val checkboxContract: CheckBox? by lazy {
        view?.findViewById<CheckBox>(R.id.checkboxContract)
    }

    private val globoAccountSubmitBtn: Button? by lazy {
        view?.findViewById<Button>(R.id.globoAccountSubmitBtn)
    }

    private val checkboxContractTxt: TextView? by lazy {
        view?.findViewById<TextView>(R.id.checkboxContractTxt)
    }

    private val salesDetailsCard: SalesDetailsCard? by lazy {
        view?.findViewById<SalesDetailsCard>(R.id.salesDetailsCard)
    }

    /**
     * Scoped to the host activity, so every fragment of that activity works with the same event
     * and error state.
     */
    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by activityViewModels()
    private val contractPresenter = ContractPresenter()
    /**
     * Last accepted state of the contract checkbox. It starts false, so the submit button starts
     * disabled.
     */
    private var checkboxContractBtn = false

    private fun createComponents(displayDetails: DisplayDetails) {

        val productName = displayDetails.newProductName
        val period = displayDetails.period
        // With an installment the count is prefixed, for example installment 12 and formattedPrice
        // "R$ 9,90" give "12x R$ 9,90". Otherwise the formatted price is used as is.
        val price = if (displayDetails.installment != null) "${displayDetails.installment}x ${displayDetails.formattedPrice}" else displayDetails.formattedPrice

        // Fills the contract text for this product. The callback tells the shared view model to
        // open the contract.
        contractPresenter.setContractGloboAccountInfo(requireActivity(), productName, checkboxContractTxt) {
            subscriptionSharedViewModel.setEventState(EventState.OpenContract)
        }

        // The card's fields are set first, and then render() draws it from them.
        salesDetailsCard?.apply {
            titleResId = R.string.product_details_contract_title
            productTitle = productName
            periodText = period
            priceText = price
            footerText = "Voc\u00ea est\u00e1 assinando via Google Play.\nCancele a qualquer momento em 'Assinaturas'."
            render()
        }
    }

    private fun setListeners() {
        closeBtn?.setOnClickListener { handleBackPress(it) }

        // Only the accessibility description follows the checked state here. Enabling the button
        // is left to the click listener below.
        checkboxContract?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                globoAccountSubmitBtn?.contentDescription = getString(R.string.accesibility_continue_button)
            } else {
                globoAccountSubmitBtn?.contentDescription = getString(R.string.accesibility_continue_button_with_checkbox)
            }
        }

        checkboxContract?.setOnClickListener { onCheckboxToggle(it) }
        globoAccountSubmitBtn?.setOnClickListener { onSubmitClick(it) }
    }

    fun handleBackPress(view: View) = requireActivity().onBackPressed()

    // The submit button is only usable while the contract checkbox is accepted
    private fun onCheckboxToggle(view: View) {
        // The cast relies on this handler being attached only to the contract CheckBox.
        checkboxContractBtn = (view as CheckBox).isChecked
        globoAccountSubmitBtn?.isEnabled = checkboxContractBtn
        globoAccountSubmitBtn?.isClickable = checkboxContractBtn
    }

    private fun onSubmitClick(view: View) {
        // Disabling the button first stops repeated taps from sending a second checkout event.
        disableButtonOnScreen()
        subscriptionSharedViewModel.setEventState(EventState.SubmitCheckout)
    }

    /**
     * Runs before the listeners are attached, so unchecking the box here triggers no change
     * listener.
     */
    private fun defaultModeOnScreen() {
        globoAccountSubmitBtn?.isEnabled = checkboxContractBtn
        checkboxContract?.isChecked = false
    }

    private fun disableButtonOnScreen() {
        globoAccountSubmitBtn?.isEnabled = false
        globoAccountSubmitBtn?.isClickable = false
    }

    private fun onPreCheckoutResponseValueChanged(value: DisplayDetails?) {
        if (value != null) {
            createComponents(value)
        } else {
            // A missing argument is reported as an error with code "-7" instead of leaving the
            // card empty.
            subscriptionSharedViewModel.setError(
                UIErrorModel(
                    VendingError(
                        "-7",
                        "PreCheckoutResponse is null..."
                    ),
                    ScreenMessage.defaultInAppMessage()
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultModeOnScreen()
        setListeners()
        // Reads the Serializable stored under "displayDetails". A missing key or a null value goes
        // down the error path.
        onPreCheckoutResponseValueChanged(arguments?.getSerializable("displayDetails") as DisplayDetails?)
    }
}
