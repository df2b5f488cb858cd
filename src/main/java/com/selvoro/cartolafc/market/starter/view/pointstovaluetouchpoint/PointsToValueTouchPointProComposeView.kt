/*
 * Wraps the themed Compose card in an Android View so XML or view-binding layouts can host it, and
 * forwards the click property to the card.
 */
package com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import kotlin.Unit
import kotlin.jvm.JvmOverloads

@Suppress("UndocumentedPublicFunction")
class PointsToValueTouchPointProComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Plain var, not Compose state: Content reads it only when composing, so set it before first
     * composition.
     */
    var click: () -> Unit = {}

    @Composable
    override fun Content() {
        ElravexTheme {
            PointsToValueTouchPointLayout(onClick = click)
        }
    }
}
