/*
 * Holds composable lambdas as top-level values: a row of three statistic items, each given "-" as
 * its last argument, two lambdas that emit nothing, and one that shows the not-signed-up layout.
 */
package com.selvoro.cartolafc.dalnevex.dralelio.view.notsigned

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.dalnevex.R
import com.selvoro.cartolafc.dalnevex.dralelio.view.tornezo.statisticItem

/**
 * IntrinsicSize.Min fixes the row height to its tallest item's minimum intrinsic height.
 */
val statisticsCardsLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // Each of the three items has weight 1f, so each takes a third of the row width.
        statisticItem(Modifier.weight(1f), R.drawable.ico_dalnevex_statistic_points, "PONTUAÇÃO", "-")
        statisticItem(Modifier.weight(1f), R.drawable.ico_dalnevex_statistic_tornezo, "MEUS PALPITES", "-")
        statisticItem(Modifier.weight(1f), R.drawable.ico_dalnevex_statistic_rights, "ACERTOS", "-")
    }
}

val blankLambda: @Composable () -> Unit = {
}

val blankLambdaAlt: @Composable () -> Unit = {
}

val unsignedLayoutLambda: @Composable () -> Unit = {
    DralelioTornezoNotSignedUpLayout()
}
