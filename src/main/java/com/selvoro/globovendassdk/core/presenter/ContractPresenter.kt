/*
 * Builds contract UI. One method opens ContractActivity with the contract HTML as an intent extra.
 * The other fills a TextView with the contract sentence, making its trailing product description
 * styled and tappable, and hands taps to a callback the caller supplies.
 */
package com.selvoro.globovendassdk.core.presenter

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView

import br.com.ralratro.cartolafc.R

import com.selvoro.globovendassdk.presenter.scene.registration.ContractActivity

class ContractPresenter {

    fun initContractActivity(activity: Activity, contractHtml: String?) {
        val intent = Intent(activity, ContractActivity::class.java)
        // The extra is stored under the key htmlContract, so the receiving activity must read that
        // key; a null contractHtml is stored as is.
        intent.putExtra("htmlContract", contractHtml)
        activity.startActivity(intent)
    }

    fun setContractGloboAccountInfo(
        activity: Activity,
        productName: String?,
        contractTextView: TextView,
        onClick: () -> Unit
    ) {
        val defaultProductName =
            activity.getString(R.string.globo_account_product_default_description)

        // Starts from the text with the default product description, and is rebuilt below only
        // when a product name is given.
        var textContract = activity.getString(
            R.string.globo_account_contract_link,
            defaultProductName
        )

        // The clickable part is the product description at the end of the contract text
        val spannableStartPosition: Int = if (!productName.isNullOrEmpty()) {
            val globoVendasProductDescription =
                activity.getString(R.string.globo_account_product_description, productName)

            textContract = activity.getString(
                R.string.globo_account_contract_link,
                globoVendasProductDescription
            )
            // Assumes the description ends the formatted text: for a 40-character text with a
            // 12-character description, the span starts at 28 and runs to 40.
            textContract.length - globoVendasProductDescription.length
        } else {
            textContract.length - defaultProductName.length
        }

        val contractText = SpannableString(textContract)
        val clickableSpanContract = object : ClickableSpan() {
            override fun onClick(widget: View) = onClick.invoke()
            // Overriding without calling super skips ClickableSpan's default link colour and
            // underline, so the look comes only from the TextAppearanceSpan below.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        contractText.setSpan(
            clickableSpanContract,
            spannableStartPosition,
            textContract.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contractText.setSpan(
            TextAppearanceSpan(activity, R.style.NavigationSubTitleAppearance),
            spannableStartPosition,
            textContract.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contractTextView.text = contractText
        // Without LinkMovementMethod the TextView never routes taps to the ClickableSpan, so
        // onClick would not fire.
        contractTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}
