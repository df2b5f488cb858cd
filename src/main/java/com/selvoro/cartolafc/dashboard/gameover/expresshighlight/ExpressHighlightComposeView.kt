/*
 * Wraps the express highlight Compose layout in an Android View so classic view code can show it.
 * Callers write a list into highlights and set onClick, and Content draws the layout inside
 * AppTheme.
 */
package com.selvoro.cartolafc.dashboard.gameover.expresshighlight

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.AppTheme

class ExpressHighlightComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(
    context,
    attrs,
    defStyle
) {

    val highlights = mutableStateOf<List<ExpressHighlightItem>?>(null)

    /**
     * This is a plain var, not state, so a new handler is used only on the next recomposition.
     */
    var onClick: ((ExpressHighlightItem) -> Unit) = {}

    @Composable
    override fun Content() {
        AppTheme {
            // Nothing is drawn while highlights is null; writing a new list to it triggers
            // recomposition.
            highlights.value?.let { it ->
                ExpressHighlightLayout(
                    it,
                    onClick
                )
            }
        }
    }
}
