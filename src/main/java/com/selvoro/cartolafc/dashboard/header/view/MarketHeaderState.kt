/*
 * Models each dashboard header variant as optional title and subtitle text plus a drawable icon.
 * Each subclass fixes these in its superclass call, building any text from its own fields once, at
 * construction.
 */
package com.selvoro.cartolafc.dashboard.header.view

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.dashboard.R

sealed class MarketHeaderState(
    val title: String? = null,
    val subtitle: String? = null,
    @DrawableRes val iconRes: Int
) {
    /**
     * Title only; subtitle keeps its null default.
     */
    data object MaintenanceState : MarketHeaderState(
        "EM ATUALIZAÇÃO",
        iconRes = R.drawable.ic_info_header
    )

    /**
     * Sets only the subtitle, so title stays null.
     */
    data class OpenClosesTodayState(
        val closingDateMillis: Long
    ) : MarketHeaderState(
        subtitle = "Escale com a escalação automática",
        iconRes = R.drawable.ic_info_header
    )

    data class OpenClosesThisWeekState(
        val dayOfWeek: String,
        val time: String
    ) : MarketHeaderState(
        "Mercado aberto até $dayOfWeek às $time",
        "Confira o calendário de confrontos",
        R.drawable.ic_info_header
    )

    data class OpenClosesAfterThisWeekState(
        val daysToClose: Int
    ) : MarketHeaderState(
        "Mercado estará aberto por $daysToClose dias",
        "Confira o calendário de confrontos",
        R.drawable.ic_info_header
    )

    /**
     * The subtitle depends on the count: matchesToday 3 gives "Hoje tem 3 jogos! Veja a rodada",
     * while 0 or a negative count gives the no-games text.
     */
    data class ClosedMarketState(
        val matchesToday: Int
    ) : MarketHeaderState(
        "Mercado em parciais",
        if (matchesToday > 0) {
            "Hoje tem $matchesToday jogos! Veja a rodada"
        } else {
            "Hoje não há jogos, veja mais no calendário"
        },
        R.drawable.ic_cone
    )

    /**
     * Title only, with no subtitle.
     */
    data object GameOverState : MarketHeaderState(
        "FIM DE JOGO",
        iconRes = R.drawable.ic_cone
    )
}
