package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable

/**
 * Composable content that shows a resume item with sample values.
 */
internal val zenvevexResumeItemLayoutContent: @Composable () -> Unit = {
    SuperCardResumeItemLayout(
        textDescriptionTop = "Maior pontuação",
        textDescriptionBottom = "em rodada única",
        value = "129.70"
    )
}
