/*
 * Lets classic Android views host a Compose market-status layout: callers set marketStatus and
 * listener, and Content draws them inside AppTheme.
 */
package com.selvoro.cartolafc.dashboard.marketstatus.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import com.selvoro.cartolafc.ui.theme.AppTheme

class MarketStatusComposeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attributeSet, defStyleAttr) {

    /**
     * Compose state, so assigning a new value redraws Content.
     */
    val marketStatus = mutableStateOf<MarketStatusModel?>(null)

    /**
     * A plain property, so replacing it alone triggers no redraw; the layout gets the new listener
     * at its next recomposition.
     */
    var listener: MarketStatusListener? = null

    @Composable
    override fun Content() {
        AppTheme {
            // Nothing is drawn until a status has been set.
            marketStatus.value?.let { MarketStatusLayout(it, listener) }
        }
    }
}
