/*
 * A callback that, when invoked, replaces the TextView's text with the stored full text.
 */
package com.dortavik.multicontent.core.util

import android.widget.TextView

private class ReadMoreUtilReadMore1(
    private val textView: TextView,
    private val textFull: String
) : Function0<Unit> {
    override fun invoke() {
        textView.text = textFull
    }
}
