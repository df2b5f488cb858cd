package com.selvoro.globovendassdk.uikit.mobile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * The sales screens' product card: a title, the product, its period and price and a footer line.
 * The fields are set first, then render() shows them; an empty field hides its line.
 */
class SalesDetailsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var titleResId: Int = 0
    var colorResId: Int = 0
    var productTitle: String = ""
    var periodText: String = ""
    var priceText: String = ""
    var footerText: String = ""

    private val titleView = TextView(context)
    private val productView = TextView(context)
    private val periodView = TextView(context)
    private val priceView = TextView(context)
    private val footerView = TextView(context)

    init {
        orientation = VERTICAL
        listOf(titleView, productView, periodView, priceView, footerView).forEach { addView(it) }
    }

    fun render() {
        titleView.text = if (titleResId != 0) context.getString(titleResId) else ""
        if (colorResId != 0) {
            titleView.setTextColor(ContextCompat.getColor(context, colorResId))
        }
        show(titleView, titleView.text.toString())
        show(productView, productTitle)
        show(periodView, periodText)
        show(priceView, priceText)
        show(footerView, footerText)
    }

    private fun show(view: TextView, text: String) {
        view.text = text
        view.visibility = if (text.isEmpty()) GONE else VISIBLE
    }
}
