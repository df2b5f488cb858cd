/*
 * Builds the contract confirmation sentence for a TextView, making the trailing contract phrase
 * clickable and semi-bold. It can also launch ContractActivity with contract HTML. The span range
 * assumes the contract phrase ends the formatted sentence.
 */
package com.selvoro.globovendassdk.presenter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import com.selvoro.globovendassdk.R

internal class ContractPresenter {
    fun initContractActivity(activity: Activity, contractHtml: String) =
        ContractActivity.toContractActivity(activity, contractHtml)

    fun setContractGloboAccountInfo(
        activity: Activity,
        productName: String?,
        contractTextView: TextView?,
        onClick: () -> Unit
    ) {
        val contract = activity.getString(R.string.globoaccount_contract)
        val confirmText = activity.getString(R.string.contract_text_default, contract)
        // Assumes the contract text is the suffix of the formatted sentence. For example, a
        // 40-character sentence ending in a 12-character phrase starts the span at 28.
        var startIndex: Int = confirmText.length - contract.length

        val modifiedText = if (!productName.isNullOrEmpty()) {
            // With a product name, the contract phrase is rebuilt from that name, and startIndex
            // is recomputed against the new sentence.
            val modifiedContract = activity.getString(R.string.contract_modified, productName)
            val formattedText = activity.getString(R.string.contract_text_default, modifiedContract)
            startIndex = formattedText.length - modifiedContract.length
            formattedText
        } else {
            confirmText
        }

        SpannableString(modifiedText).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick.invoke()

                    override fun updateDrawState(ds: TextPaint) {
                        // Drops the default underline that ClickableSpan would draw.
                        ds.isUnderlineText = false
                    }
                },
                startIndex, modifiedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                TextAppearanceSpan(
                    activity,
                    R.style.TextSemiBoldAppearance
                ),
                startIndex, modifiedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.also {
            contractTextView?.text = it
        }

        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        contractTextView?.movementMethod = LinkMovementMethod.getInstance()
    }
}
