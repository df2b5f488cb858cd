/*
 * Hosts a Compose free-limit dialog inside a classic View. The dialog is shown while limit is
 * non-null. Every dialog action resets limit to null, which removes the dialog on the next
 * recomposition. The button actions then forward to the matching callback, if one is set.
 */
package com.selvoro.cartolafc.favorite.addandremove.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.dialog.FavoriteFreeLimitDialogLayout

class FavoriteFreeLimitDialogComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state: assigning a number, for example 5, recomposes and shows the dialog with that
     * limit. Assigning null hides it.
     */
    var limit: Int? by mutableStateOf<Int?>(null)
    /**
     * Plain fields, not state: they are read when a button is clicked, so changing them does not
     * recompose.
     */
    var onClick: (() -> Unit)? = null
    var onTouchPointProClick: (() -> Unit)? = null

    @Composable
    override fun Content() {
        ElravexTheme {
            limit?.let { limit ->
                FavoriteFreeLimitDialogLayout(
                    limit = limit,
                    onDismissRequest = {
                        this.limit = null
                    },
                    onClick = {
                        this.limit = null
                        onClick?.invoke()
                    },
                    onTouchPointProClick = {
                        this.limit = null
                        onTouchPointProClick?.invoke()
                    }
                )
            }
        }
    }
}
