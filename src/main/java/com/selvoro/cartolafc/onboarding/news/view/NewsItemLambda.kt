/*
 * Holds a composable lambda that renders one NewsItem with a timeline drawable and fixed
 * Portuguese subtitle, description and call-to-action text.
 */
package com.selvoro.cartolafc.onboarding.news.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.R

val newsItemLambda = @Composable {
    NewsItem(
        icon = R.drawable.ic_timelineicon,
        title = "",
        subtitle = "Liga de pontos corridos",
        description = "Vença os confrontos para sair na frente e disputar a primeira colocação da tabela!",
        cta = "ENTENDA MAIS",
        onCtaClick = { },
    )
}
