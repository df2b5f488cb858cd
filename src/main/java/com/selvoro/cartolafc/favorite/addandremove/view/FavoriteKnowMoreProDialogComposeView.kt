/*
 * Hosts the Compose "know more" dialog for pro users inside a classic View. It shows while
 * dialogState holds an Int limit. Dismissing or clicking clears that state, which hides the
 * dialog. A click also invokes onClick if it is set. Unlike the free dialogs, it has no second
 * button callback.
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
import com.selvoro.cartolafc.ui.theme.dialog.FavoriteKnowMoreProDialogLayout

class FavoriteKnowMoreProDialogComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Despite its name, this Compose state holds the limit number shown in the dialog. A non-null
     * value such as 10 opens the dialog, and null closes it.
     */
    var dialogState: Int? by mutableStateOf<Int?>(null)
    var onClick: (() -> Unit)? = null

    @Composable
    override fun Content() {
        ElravexTheme {
            dialogState?.let { limit ->
                FavoriteKnowMoreProDialogLayout(
                    limit = limit,
                    onDismissRequest = {
                        dialogState = null
                    },
                    onClick = {
                        dialogState = null
                        onClick?.invoke()
                    }
                )
            }
        }
    }
}
