package com.selvoro.cartolafc.lineupview.funds.view

/** What the line-up's funds row shows: price and funds while the market is open, price and valuation after the round. */
sealed class FundsItem {
    data class Open(val value: String, val total: String, val isDonation: Boolean) : FundsItem()

    data class GameOver(val value: String, val valuation: String?, val valuationType: ValuationTypeViewModel?) : FundsItem()
}
