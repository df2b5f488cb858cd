/*
 * Checks that, after an open market status, the header controller writes the line-up price into
 * the header's subtitle with two decimals.
 */
package com.selvoro.cartolafc.market.header.controller

import app.competitions.model.Status2
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import market.lineup.LineupPriceSection
import market.lineup.MarketHeaderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older home's market header, as its controller feeds it from the market status and the line-up. */
@RunWith(RobolectricTestRunner::class)
class HeaderControllerTest {

    @Test
    fun anOpenMarketShowsTheLineUpsPrice() {
        val header = MarketHeaderViewModel()
        val controller = HeaderController.Builder().apply { presenter = header }.build()
        // The price's value is kept here and put back in finally, with the controller cleared,
        // even when the assertion fails.
        val price = controller.openMarket.savedTacticState
        val before = price.value
        try {
            // The market observer first gets an OPEN status; the price set afterwards, 101.5,
            // reaches the subtitle as "101.50".
            controller.marketObserver.onChanged(CachedData(Status2(StatusEnum.OPEN, 0L, 20, 12, 2026, 18, 0)))
            price.setValue(101.5)
            assertEquals(LineupPriceSection("101.50"), header.headerSubtitle.value)
        } finally {
            controller.clear()
            price.value = before
        }
    }
}
