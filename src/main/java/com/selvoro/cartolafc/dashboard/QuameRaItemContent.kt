package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaItemLayout
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaListener

/**
 * Bound reference, so every card click reaches onClickQuameRaItem on this one listener instance.
 */
internal class QuameRaItemContent(
    private val onClickQuameRaItemClickListener: QuameRaListener
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        QuameRaItemLayout(onClick = onClickQuameRaItemClickListener::onQuameRaClick)
    }
}
