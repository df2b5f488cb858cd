/*
 * Opens the contract screen with given HTML, and builds a contract sentence whose trailing product
 * description is a styled, underline-free clickable span that runs the caller's callback.
 */
package com.selvoro.globovendassdk.presenter.scene.registration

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

class ContractPresenter {

    /**
     * The HTML travels under ContractActivity's extra key so that screen can read it back.
     */
    fun initContractActivity(activity: Activity, contractHtml: String) {
        val intent = Intent(activity, ContractActivity::class.java)
        intent.putExtra(ContractActivity.TAG_HTML_CONTRACT, contractHtml)
        activity.startActivity(intent)
    }

    fun setContractGloboAccountInfo(
        activity: Activity,
        productName: String?,
        contractTextView: TextView,
        onClick: () -> Unit
    ) {
        val descriptionRepeated = activity.getString(R.string.globo_account_product_default_description)

        var descriptionString =
            activity.getString(R.string.globo_account_contract_link, descriptionRepeated)

        // The span runs from descriptionStart to the end, so the formatted argument must be the
        // last text of the link string; e.g. a 30-character result with a 10-character argument
        // gives start 20.
        val descriptionStart: Int =
            if (productName.isNullOrEmpty()) {
                descriptionString.length - descriptionRepeated.length
            } else {
                val output = activity.getString(R.string.globo_account_product_description, productName)

                // With a product name, the whole string is rebuilt around the product-specific
                // description instead of the default one.
                descriptionString = activity.getString(R.string.globo_account_contract_link, output)

                descriptionString.length - output.length
            }

        val span = SpannableString(descriptionString)

        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Removes the default link underline; the text appearance span sets the rest of
                // the look.
                ds.isUnderlineText = false
            }
        }, descriptionStart, descriptionString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        span.setSpan(
            TextAppearanceSpan(activity, R.style.NavigationSubTitleAppearance),
            descriptionStart,
            descriptionString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contractTextView.text = span
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        contractTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}
