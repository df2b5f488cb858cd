/*
 * Hosts a Compose favorite-limit dialog inside a classic View hierarchy and shows it only while
 * proLimit holds a number. Setting proLimit displays the layout with that limit. Dismissing or
 * clicking resets it to null, which hides the dialog, and a click also calls onClickListener.
 */
package com.selvoro.cartolafc.favorite.addandremove.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.dialog.FavoriteProLimitDialogLayout

class FavoriteProLimitDialogComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * The neverEqualPolicy makes assigning the same limit again still count as a change, so
     * re-showing with an equal value recomposes.
     */
    val proLimit = mutableStateOf<Int?>(null, neverEqualPolicy())
    var onClickListener: (() -> Unit)? = null

    @Composable
    override fun Content() = ElravexTheme {
        // A null value renders nothing, so null means the dialog is closed.
        proLimit.value?.let { limit ->
            FavoriteProLimitDialogLayout(
                onDismissRequest = { proLimit.value = null },
                onClick = {
                    proLimit.value = null
                    onClickListener?.invoke()
                },
                limit = limit
            )
        }
    }
}
