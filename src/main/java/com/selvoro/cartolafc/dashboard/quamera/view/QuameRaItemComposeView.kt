/*
 * Hosts the card layout inside a classic Android view and draws nothing until contentVisible is
 * set to true.
 */
package com.selvoro.cartolafc.dashboard.quamera.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class QuameRaItemComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * This is Compose state, so setting it to true recomposes Content and shows the card.
     */
    val contentVisible = mutableStateOf(false)
    var onClick = {}

    @Composable
    override fun Content() {
        if (contentVisible.value) {
            ElravexTheme {
                // The lambda reads the onClick field only when a tap happens, so assigning a new
                // handler later still takes effect.
                QuameRaItemLayout(onClick = { onClick.invoke() })
            }
        }
    }
}
