/*
 * Shows the product the user is changing from and the one they are changing to, and lets them
 * submit the change only after ticking a contract checkbox. In onViewCreated the views are reset,
 * the listeners are wired, then a pre-checkout load is requested and its result observed. A
 * non-null result fills the texts and is stored for the submit click. A null result opens
 * ErrorActivity and finishes the host activity. Both the contract link and the submit click go to
 * the host as events on the activity-scoped SubscriptionSharedViewModel.
 */
package com.selvoro.globovendassdk.core.presenter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.core.presenter.viewmodel.SubscriptionSharedViewModel
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.presenter.scene.error.ErrorActivity

class ProductChangeDetailsFragment : Fragment(R.layout.fragment_product_change_details) {

    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by activityViewModels()
    private val contractPresenter = ContractPresenter()
    /**
     * Mirrors the contract checkbox. It starts false, so the submit button starts disabled.
     */
    private var checkboxContractBtn: Boolean = false
    /**
     * Assigned only when the observer gets a non-null response. The submit click reads it, so a
     * click before that point is ignored.
     */
    private lateinit var preCheckoutResponse: PreCheckoutResponse

    private fun createComponents(preCheckoutResponse: PreCheckoutResponse) {
        // The callback passed here emits OpenContract when the user follows the contract link in
        // the checkbox text.
        contractPresenter.setContractGloboAccountInfo(requireActivity(), preCheckoutResponse.newProduct.name,
            requireView().findViewById(R.id.checkbox_contract_text)
        ) {
            subscriptionSharedViewModel.setEventState(EventState.OpenContract)
        }
        // currentProduct is nullable, so when it is null both the name and the period render as
        // the text "null", giving "null Plano null".
        val currentProduct = "${preCheckoutResponse.currentProduct?.name} Plano " +
                preCheckoutResponse.currentProduct?.period
        val newProduct = preCheckoutResponse.newProduct.name + " Plano " + preCheckoutResponse.newProduct.period
        requireView().findViewById<TextView>(R.id.current_product_product_change_details_fragment).text =
            currentProduct
        requireView().findViewById<TextView>(R.id.new_product_product_change_details_fragment).text =
            newProduct

    }

    private fun prepareViews() {
        // Setting isChecked does not fire the checkbox OnClickListener, so the flag stays false
        // after this reset.
        requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.isEnabled = checkboxContractBtn
        requireView().findViewById<CheckBox>(R.id.checkbox_contract).isChecked = false
    }

    private fun setListeners() {
        requireView().findViewById<CheckBox>(R.id.checkbox_contract).setOnClickListener { view ->
            checkboxContractBtn = (view as CheckBox).isChecked
            // Enabled and clickable are both driven by the box, so unticking it blocks the submit
            // button again.
            requireView().findViewById<Button>(R.id.globo_account_submit_btn).isEnabled = checkboxContractBtn
            requireView().findViewById<Button>(R.id.globo_account_submit_btn).isClickable = checkboxContractBtn
        }
        requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.setOnClickListener {
            // A tap that arrives before a non-null response has been observed does nothing.
            if (!::preCheckoutResponse.isInitialized) return@setOnClickListener
            // The button is turned off before the event is sent so a second tap cannot send
            // SubmitCheckout twice; nothing here turns it back on.
            requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.isEnabled = false
            requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.isClickable = false
            subscriptionSharedViewModel.setEventState(EventState.SubmitCheckout(preCheckoutResponse))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareViews()
        setListeners()
        subscriptionSharedViewModel.getPreCheckoutResponse(requireContext())
        // The observer is tied to viewLifecycleOwner, so it is dropped together with the view.
        subscriptionSharedViewModel.getPreCheckoutResponse().observe(viewLifecycleOwner) { preCheckoutResponse ->
            preCheckoutResponse?.let {
                createComponents(preCheckoutResponse)
                this.preCheckoutResponse = preCheckoutResponse
            } ?: kotlin.run {
                // On a missing response the user is sent to a default error screen and this flow's
                // activity is closed.
                ErrorActivity.start(requireActivity(), ScreenMessage.defaultInAppMessage())
                requireActivity().finish()
            }
        }
    }
}
