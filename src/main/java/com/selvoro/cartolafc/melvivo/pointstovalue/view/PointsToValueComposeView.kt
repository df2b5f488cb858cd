/*
 * Embeds the points-to-value composable in a classic Android view. Callers set uiState and
 * clickListener, and Content recomposes whenever uiState changes. Nothing is drawn while the view
 * model is null.
 */
package com.selvoro.cartolafc.melvivo.pointstovalue.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class PointsToValueComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    val uiState: MutableState<PointsToValueTableViewModel?> = mutableStateOf(null)
    /**
     * This value is read during composition but is not observable state, so changing it alone
     * triggers no recomposition.
     */
    var clickListener: PointsToValueView? = null

    @Composable
    override fun Content() {
        ElravexTheme {
            uiState.value?.let { pointsToValueTableViewModel ->
                PointsToValue(
                    pointsToValueViewModel = pointsToValueTableViewModel,
                    listener = clickListener,
                )
            }
        }
    }
}
