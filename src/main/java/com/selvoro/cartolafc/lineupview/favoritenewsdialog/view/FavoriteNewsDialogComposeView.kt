/*
 * Hosts a Compose favorite-news dialog inside a classic Android view. The dialog is drawn only
 * while model holds a value. Both the dismiss and click handlers first clear model, which removes
 * the dialog on the next recomposition. They then call the matching optional callback.
 */
package com.selvoro.cartolafc.lineupview.favoritenewsdialog.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.Theme
import com.selvoro.cartolafc.ui.theme.dialog.FavoriteNewsDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.FavoriteNewsDialogViewModel

class FavoriteNewsDialogComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state, so assigning it recomposes Content; null means no dialog is shown.
     */
    val model = mutableStateOf<FavoriteNewsDialogViewModel?>(null)

    var onClick: (() -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    @Composable
    override fun Content() {
        Theme {
            model.value?.let { model ->
                FavoriteNewsDialogLayout(
                    modelView = model,
                    onDismiss = {
                        this.model.value = null
                        onDismiss?.invoke()
                    },
                    onClick = {
                        this.model.value = null
                        onClick?.invoke()
                    }
                )
            }
        }
    }

    /**
     * Same as assigning model.value; passing null hides the dialog.
     */
    fun setModel(favoriteDialogViewModel: FavoriteNewsDialogViewModel?) {
        model.value = favoriteDialogViewModel
    }
}
