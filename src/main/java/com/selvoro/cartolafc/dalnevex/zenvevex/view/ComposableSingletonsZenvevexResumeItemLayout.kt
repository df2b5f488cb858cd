package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable

/**
 * Composable content that shows a resume item with sample values.
 */
internal val zenvevexResumeItemLayoutContent: @Composable () -> Unit = {
    SuperCardResumeItemLayout(
        statusTitle = "Maior pontuação",
        statusSubtitle = "em rodada única",
        statusValue = "129.70"
    )
}
