/*
 * Shows a plan-change confirmation screen that compares the current and new product and holds
 * checkout behind a contract checkbox. The setup order is: reset the footer, attach the listeners,
 * then fill the screen from the DisplayDetails passed in the arguments. When that data is missing,
 * an error goes to the activity-scoped shared view model instead. The buttons and the contract
 * link do not navigate on their own; each posts an EventState to that shared view model.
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

class ProductChangeDetailsFragment : Fragment(R.layout.fragment_product_change_details) {

    /**
     * Each view lookup is lazy, so its first read must come after the view exists, because lazy
     * keeps whatever it gets first, including null.
     */
    private val closeBtn: AppCompatImageView? by lazy { view?.findViewById(R.id.backBtn) }
    private val checkboxContract: CheckBox? by lazy { view?.findViewById(R.id.checkboxContract) }
    private val globoAccountSubmitBtn: Button? by lazy { view?.findViewById(R.id.globoAccountSubmitBtn) }
    private val checkboxContractTxt: TextView? by lazy { view?.findViewById(R.id.checkboxContractTxt) }
    private val currentProductCard: SalesDetailsCard? by lazy { view?.findViewById(R.id.currentProductCard) }
    private val newProductCard: SalesDetailsCard? by lazy { view?.findViewById(R.id.newProductCard) }

    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by activityViewModels()
    private val contractPresenter: ContractPresenter by lazy { ContractPresenter() }

    /**
     * This starts false, so on first creation the submit button begins disabled until the checkbox
     * is ticked.
     */
    private var checkboxContractBtn: Boolean = false

    private fun createComponents(basket: DisplayDetails) {
        // The contract text is built around the new product's name, and tapping its contract
        // action posts OpenContract.
        contractPresenter.setContractGloboAccountInfo(
            requireActivity(),
            basket.newProductName,
            checkboxContractTxt,
        ) {
            subscriptionSharedViewModel.setEventState(EventState.OpenContract)
        }

        // The current plan's name and period may be null and become blank text, while the new
        // plan's values are passed as they are; every property is set before render().
        currentProductCard?.titleResId = R.string.vending_product_change_current_plan_title
        currentProductCard?.productTitle = basket.currentProductName.orEmpty()
        currentProductCard?.periodText = basket.currentPeriod.orEmpty()
        currentProductCard?.colorResId = R.color.grey
        currentProductCard?.render()

        newProductCard?.titleResId = R.string.vending_product_change_new_plan_title
        newProductCard?.productTitle = basket.newProductName
        newProductCard?.periodText = basket.period
        newProductCard?.render()
    }

    private fun defaultModeOnScreen() {
        // The button follows the stored flag, but the checkbox is always unchecked here.
        globoAccountSubmitBtn?.isEnabled = checkboxContractBtn
        checkboxContract?.isChecked = false
    }

    private fun disableButtonOnScreen() {
        globoAccountSubmitBtn?.isEnabled = false
        // Turning off clickable as well blocks a repeat tap from posting SubmitCheckout twice.
        globoAccountSubmitBtn?.isClickable = false
    }

    private fun onPreCheckoutResponseValueChanged(value: DisplayDetails?) {
        value?.let {
            createComponents(it)
        } ?: run {
            // With no details, the cards stay unfilled and code "-7" is reported with the default
            // in-app message.
            subscriptionSharedViewModel.setError(
                UIErrorModel(
                    VendingError("-7", "PreCheckoutResponse is null..."),
                    ScreenMessage.defaultInAppMessage()
                )
            )
        }
    }

    private fun setListeners() {
        closeBtn?.setOnClickListener { requireActivity().onBackPressed() }
        // This listener only updates the accessibility description; the click listener below is
        // what enables or disables the button.
        checkboxContract?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                globoAccountSubmitBtn?.contentDescription = getString(R.string.vending_cd_product_change_button_enabled)
            } else {
                globoAccountSubmitBtn?.contentDescription = getString(R.string.vending_cd_product_change_button_disabled)
            }
        }
        checkboxContract?.setOnClickListener { updateFooterLayout() }
        globoAccountSubmitBtn?.setOnClickListener {
            disableButtonOnScreen()
            subscriptionSharedViewModel.setEventState(EventState.SubmitCheckout)
        }
    }

    private fun updateFooterLayout() {
        // Comparing with true maps a missing checkbox to false, which keeps submit disabled.
        checkboxContractBtn = checkboxContract?.isChecked == true
        globoAccountSubmitBtn?.isEnabled = checkboxContractBtn
        globoAccountSubmitBtn?.isClickable = checkboxContractBtn
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultModeOnScreen()
        setListeners()
        // A missing "displayDetails" key casts to null and takes the error path.
        onPreCheckoutResponseValueChanged(
            value = arguments?.getSerializable("displayDetails") as DisplayDetails?
        )
    }
}
