/*
 * Embeds the Compose banner TaldaviaLayout in a classic Android View; the JvmOverloads constructor
 * gives the (Context, AttributeSet) form that XML inflation needs, and Content applies
 * ElravexTheme around it.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class IncomingFeatureTaldaviaComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    @Composable
    override fun Content() {
        ElravexTheme {
            TaldaviaLayout()
        }
    }
}
