/*
 * Shows the name and period of the product being bought, and keeps the submit button locked until
 * a contract checkbox is ticked. onViewCreated wires the listeners, resets the views, requests the
 * pre-checkout data and observes it. A non-null response fills the texts and is kept for the
 * submit click. A null response opens ErrorActivity and finishes the activity. Contract-link taps
 * and submits are sent as events on the activity-scoped SubscriptionSharedViewModel, and a close
 * icon goes back.
 */
package com.selvoro.globovendassdk.core.presenter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.core.presenter.viewmodel.SubscriptionSharedViewModel
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.presenter.scene.error.ErrorActivity

class ProductDetailsFragment : Fragment(R.layout.fragment_product_details) {

    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by activityViewModels()
    /**
     * Tracks the checkbox. It starts false, so submit is disabled until the user ticks the box.
     */
    private var checkboxContractBtn: Boolean = false
    private val contractPresenter = ContractPresenter()
    /**
     * Set only from a non-null observed response. The submit click reads it, so a click before
     * that point is ignored.
     */
    private lateinit var preCheckoutResponse: PreCheckoutResponse

    private fun createComponents(preCheckoutResponse: PreCheckoutResponse) {
        val productName = preCheckoutResponse.newProduct.name
        val productPeriod = preCheckoutResponse.newProduct.period
        // The lambda emits OpenContract when the contract link inside the checkbox text is tapped.
        contractPresenter.setContractGloboAccountInfo(
            requireActivity(),
            productName,
            requireView().findViewById(R.id.checkbox_contract_text)
        ) {
            subscriptionSharedViewModel.setEventState(EventState.OpenContract)
        }
        // Safe calls mean that a layout without these ids just leaves the texts unset.
        requireView().findViewById<TextView>(R.id.name_product_purchase_product_details_fragment)?.text = productName
        requireView().findViewById<TextView>(R.id.perid_product_purchase_product_details_fragment)?.text = productPeriod
    }

    private fun prepareViews() {
        // Listeners are already attached at this point, but setting isChecked does not trigger the
        // OnClickListener, so the flag stays false.
        requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.isEnabled = checkboxContractBtn
        requireView().findViewById<CheckBox>(R.id.checkbox_contract).isChecked = false
    }

    private fun setListeners() {
        requireView().findViewById<ImageView>(R.id.globo_account_close_btn)?.setOnClickListener {
            // The close icon goes through the activity's back handling rather than closing this
            // fragment directly.
            requireActivity().onBackPressed()
        }
        requireView().findViewById<CheckBox>(R.id.checkbox_contract).setOnClickListener { view ->
            checkboxContractBtn = (view as CheckBox).isChecked
            requireView().findViewById<Button>(R.id.globo_account_submit_btn).apply {
                isEnabled = checkboxContractBtn
                isClickable = checkboxContractBtn
            }
        }
        requireView().findViewById<Button>(R.id.globo_account_submit_btn)?.setOnClickListener {
            // A tap before the first non-null response arrives is ignored.
            if (!this::preCheckoutResponse.isInitialized) return@setOnClickListener
            requireView().findViewById<Button>(R.id.globo_account_submit_btn).apply {
                // The button is disabled before emitting, so a double tap yields a single
                // SubmitCheckout; it is not re-enabled here.
                isEnabled = false
                isClickable = false
            }
            subscriptionSharedViewModel.setEventState(EventState.SubmitCheckout(preCheckoutResponse))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        prepareViews()
        subscriptionSharedViewModel.getPreCheckoutResponse(requireContext())
        subscriptionSharedViewModel.getPreCheckoutResponse().observe(viewLifecycleOwner) { preCheckoutResponse ->
            preCheckoutResponse?.let {
                // The response is stored after the views are filled; only from then on does a
                // submit tap act.
                createComponents(preCheckoutResponse)
                this.preCheckoutResponse = preCheckoutResponse
            } ?: kotlin.run {
                // A null response falls back to a default error message and ends the host
                // activity.
                ErrorActivity.start(requireActivity(), ScreenMessage.defaultInAppMessage())
                requireActivity().finish()
            }
        }
    }
}
