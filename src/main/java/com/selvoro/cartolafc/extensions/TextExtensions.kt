/*
 * TextView setters that show the empty_traces string when the input is unusable: a zero resource
 * id, a null or empty string, or null points.
 */
package com.selvoro.cartolafc.extensions

import android.widget.TextView
import com.selvoro.cartolafc.coreview.R
import java.util.Locale

fun TextView.setValidText(stringRes: Int) {
    val emptyTraces = context.getString(R.string.empty_traces)
    text = if (stringRes != 0) context.getString(stringRes) else emptyTraces
}

fun TextView.setValidText(s: String?) {
    val emptyTraces = context.getString(R.string.empty_traces)
    text = s.takeIf { !it.isNullOrEmpty() } ?: emptyTraces
}

fun TextView.setValidPoints(points: Double?) {
    points?.let {
        // Locale.ENGLISH keeps the number's formatting the same whatever the device locale.
        text = String.format(
            Locale.ENGLISH,
            context.getString(R.string.points_format),
            it
        )
    } ?: run { text = context.getString(R.string.empty_traces) }
}
