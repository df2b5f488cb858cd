package com.selvoro.obderix.connect.core.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import resources.R
import text.HtmlHelper

class HtmlTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * Reads htmlText once at inflation; the typed array is recycled even if parsing throws.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HtmlTextView, 0, 0)
        try {
            val attrStr = typedArray.getString(R.styleable.HtmlTextView_htmlText)
            if (attrStr != null) {
                htmlText = attrStr
            }
        } finally {
            typedArray.recycle()
        }
    }

    var htmlText: String
        get() {
            // Returns the view's toString(), not the displayed text.
            return toString()
        }
        set(value) {
            setText(HtmlHelper.parse(value, 63))
        }

}
