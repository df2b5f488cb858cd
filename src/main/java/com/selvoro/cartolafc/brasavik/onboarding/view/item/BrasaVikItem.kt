package com.selvoro.cartolafc.brasavik.onboarding.view.item

import androidx.compose.runtime.Composable

/**
 * Renders BrasaVikItem with hard-coded sample data. Here the bullets are separated by "\n",
 * while the presenter joins them with "<br>".
 */
val brasaVikItemLambda: @Composable () -> Unit = {
    BrasaVikItem(
        BrasaVikItemViewModel(
            zaldavanUrl = "",
            itemTitle = "Liga premiada",
            buttonLabel = "PARTICIPAR",
            isButtonActive = true,
            disclosureTitle = "Prêmios em todas as rodadas e o campeão da temporada leva um prêmio de R$ 50.000.",
            disclosureItems = "• Todos podem participar;\n" +
                "• 1º ao 7º: mais de R$ • 10.000 em prêmios durante todas as rodadas;\n" +
                "• Campeão da temporada: super prêmio no valor de R$ 50.000.",
            sponsoredLeagueViewModel = null
        )
    )
}
