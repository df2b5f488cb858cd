/*
 * Hosts the Compose "know more" dialog for free users inside a classic View. The dialog appears
 * while dialogState holds a FavoriteLimitDialogViewModel, which is passed straight into the
 * dialog. Dismissing or pressing either button clears dialogState, which hides the dialog. The
 * buttons then invoke onClick or onTouchPointProClick when those are non-null.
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
import com.selvoro.cartolafc.ui.theme.dialog.FavoriteKnowMoreFreeDialog
import com.selvoro.cartolafc.ui.theme.dialog.FavoriteLimitDialogViewModel

class FavoriteKnowMoreFreeDialogComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state: each assignment recomposes Content, so setting a model shows the dialog and
     * setting null removes it.
     */
    var dialogState: FavoriteLimitDialogViewModel? by mutableStateOf<FavoriteLimitDialogViewModel?>(null)
    var onClick: (() -> Unit)? = null
    var onTouchPointProClick: (() -> Unit)? = null

    @Composable
    override fun Content() {
        ElravexTheme {
            // Nothing is drawn while dialogState is null, so the view stays empty until a model is
            // assigned.
            dialogState?.let { viewModel ->
                FavoriteKnowMoreFreeDialog(
                    viewModel = viewModel,
                    onDismissRequest = {
                        dialogState = null
                    },
                    onClick = {
                        dialogState = null
                        onClick?.invoke()
                    },
                    onTouchPointProClick = {
                        dialogState = null
                        onTouchPointProClick?.invoke()
                    }
                )
            }
        }
    }
}
