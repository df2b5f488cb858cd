/*
 * Hosts the PRO know-more dialog of the points-to-value table in a Compose view: a caller sets
 * isDialogVisible to true to show it, and a dismissal or a click sets it back to false, the click
 * then also calling clickListener.
 */
package com.selvoro.cartolafc.melvivo.pointstovalue.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class PointsToValueProKnowMoreDialogComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Content reads this state, so each change recomposes the view and shows or removes the
     * dialog.
     */
    val isDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    /**
     * The listener may be null; the dialog still closes when it is.
     */
    var clickListener: (() -> Unit)? = null

    @Composable
    override fun Content() {
        ElravexTheme {
            // While false, the theme draws nothing.
            if (isDialogVisible.value) {
                PointsToValueProKnowMoreDialogLayout(
                    onDismiss = {
                        isDialogVisible.value = false
                    },
                    onClick = {
                        isDialogVisible.value = false
                        clickListener?.invoke()
                    },
                )
            }
        }
    }
}
