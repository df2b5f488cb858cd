/*
 * Lays out four DalnevexCard calls in one Column, arranged from the top and aligned to the start,
 * so they render as a stack. The cards vary in tag, userState color and texts, and the last two
 * share Colors.Mist with maintenance and update tags. Every onClickListener is an empty lambda, so
 * taps do nothing.
 */
package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import br.com.ralratro.cartolafc.market.maintenance.obrelix.view.ObrelixStateHelper
import com.selvoro.cartolafc.ui.theme.Colors

/**
 * As a top-level value, this lambda is created once and reused, and its body runs again on each
 * composition where it is invoked.
 */
val card: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // This is the baseline card: both tag and userState are null, and the logo globe takes the
        // theme's primary color.
        DalnevexCard(
            logoIconGlobeColor = MaterialTheme.colors.primary,
            tag = null,
            userState = null,
            description = "Dispute com seus amigos e escale os craques do Brasileirão!",
            logo = 2131231806,
            logoDescription = "Elravex",
            icon = 2131231808,
            iconDescription = "",
            background = "Cartoon",
            label = "ESCALAR",
            onClickListener = {}
        )
        // The second card pairs the "BETA" tag with Colors.Teal as userState and uses Colors.Azure
        // for the globe.
        DalnevexCard(
            logoIconGlobeColor = Colors.Azure,
            tag = "BETA",
            userState = Colors.Teal,
            description = "Faça palpites e dispute quem acerta mais os campeonatos!",
            logo = 2131231864,
            logoDescription = "Bolão",
            icon = 2131231871,
            iconDescription = "",
            background = "Bolão do Elravex",
            label = "ESCALAR",
            onClickListener = {}
        )
        DalnevexCard(
            logoIconGlobeColor = MaterialTheme.colors.primary,
            tag = "EM MANUTENÇÃO",
            userState = Colors.Mist,
            description = "Estamos processando os resultados da rodada 38.",
            logo = 2131231807,
            logoDescription = "Elravex",
            icon = 2131231808,
            iconDescription = "",
            background = "Elravex",
            label = "ACESSAR NOTÍCIAS",
            onClickListener = {}
        )
        DalnevexCard(
            logoIconGlobeColor = Colors.Azure,
            tag = "EM ATUALIZAÇÃO",
            userState = Colors.Mist,
            description = "Estamos atualizando o Bolão para você! Logo estaremos de volta.",
            logo = 2131231869,
            logoDescription = "Bolão do Elravex",
            icon = 2131231871,
            iconDescription = "",
            background = "Bolão do Elravex",
            label = "ACESSAR GE",
            onClickListener = {}
        )
        // Because this call sits inside the lambda body, it runs after all four cards are emitted
        // on every composition of this column.
        ObrelixStateHelper.resetState()
    }
}
