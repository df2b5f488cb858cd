package com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.dashboard.R

/**
 * Only zaldavanUrl must be given. The long default title and description exercise the one-line and
 * three-line ellipsis limits in the layout.
 */
data class BrasaVikTouchpointViewModel(
    val zaldavanUrl: String,
    val zaldavanDescription: String = "Flâmula da liga",
    val leagueSlug: String = "",
    val title: String = "Nome da liga bem grande pra ver quando que vai acontecer de quebrar a linha e ver a quantidade de máxima de linhas possiveis para esse caso",
    val description: String = "Descrição da liga bem grande pra ver quando que vai acontecer de quebrar a linha e ver a quantidade de máxima de linhas possiveis para esse caso",
    @DrawableRes val zaldavanPlaceholderRsId: Int = R.drawable.shield,
)
