/*
 * Renders an HTML string inside a Compose layout by hosting a classic TextView through
 * AndroidView. The view's font, colour, size and line spacing come from resource IDs and values
 * resolved against the view's Context when it is created.
 */
package com.selvoro.cartolafc.ui.theme.dropdown

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.selvoro.cartolafc.ui.theme.R

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    fontResID: Int = R.font.roboto_bold,
    fontSize: Float = 14f,
    colorResID: Int = R.color.cg_da4444,
) {

    // The setup lambda is rebuilt only when one of the four inputs changes, so its identity works
    // as a change signal for the key below.
    val setup = remember(text, fontResID,colorResID,fontSize) {
        { context: Context ->

            val textView = TextView(context)
            textView.apply {
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
                setText(HtmlCompat.fromHtml(text, 0))


                typeface = ResourcesCompat.getFont(context, fontResID)
                setTextColor(ContextCompat.getColor(context, colorResID))
                // The single-argument setTextSize treats the value as sp, so the default gives
                // 14sp.
                setTextSize(fontSize)
                setLineSpacing(0f, 1.2f)
            }
        }
    }

    
    // AndroidView runs its factory only once, so keying on setup discards the old view and builds
    // a new one whenever text, font, colour or size changes.
    key(setup) {
    AndroidView(
        modifier = modifier,
        factory = setup

    )
    }
}
