/*
 * Text view whose htmlText property renders HTML markup through HtmlCompat, with an initial value
 * optionally read from its XML attributes.
 */
package com.selvoro.obderix.connect.core.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import resources.R
import androidx.core.text.HtmlCompat

class HtmlTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * The getter yields rendered text without markup, so assigning htmlText its own value drops
     * the tags.
     */
    var htmlText: String
        get() {
            // Returns the displayed text.
            return text.toString()
        }
        set(value) {
            setText(HtmlCompat.fromHtml(value, 63))
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HtmlTextView, 0, 0)
        try {
            val attrStr = typedArray.getString(R.styleable.HtmlTextView_htmlText)
            if (attrStr != null) {
                htmlText = attrStr
            }
        } finally {
            // Runs in finally so the attribute array is released even when parsing throws.
            typedArray.recycle()
        }
    }

}
