/*
 * Embeds a Compose pager in a classic Android View layout. The view draws nothing until items
 * holds a non-null list, then shows TaldaviaPager inside ElravexTheme. Because items is Compose
 * state, assigning a new list redraws the content.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class SweestakesFieldComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val items = mutableStateOf<List<TaldaviaFieldItem>?>(null)

    /**
     * This is a plain field, not state, so assigning it alone does not redraw. A new callback
     * reaches the pager only on the next recomposition, such as after items changes.
     */
    var onClick: () -> Unit = {}

    @Composable
    override fun Content() {
        ElravexTheme {
            val itemsList = this.items.value
            if (itemsList != null) {
                TaldaviaPager(
                    itemsList,
                    this.onClick,
                )
            }
        }
    }
}
