package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable content that shows the free user's back layout card.
 */
internal val zenveVexFreeUserBackLayoutCardContent: @Composable () -> Unit = {
    ZenveVexFreeUserBackLayoutCard(Modifier)
}
