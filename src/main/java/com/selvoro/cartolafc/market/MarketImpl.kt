/*
 * Implements Market by calling service.getStatus() anew in every method and keeping no state of
 * its own besides the service and tracker it is given. Most methods return a single field or a
 * pair of fields from that status. getStatus alone also reports the status to the tracker before
 * returning a reduced Status.
 */
package com.selvoro.cartolafc.market

import com.selvoro.cartolafc.market.limit.LeagueLimits
import com.selvoro.cartolafc.market.status.MarketStatus
import com.selvoro.cartolafc.market.status.Status
import com.selvoro.cartolafc.market.status.analytics.MarketStatusMapper
import com.selvoro.cartolafc.market.status.service.MarketStatusService
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.property.Name
import com.selvoro.cartolafc.tracker.entity.property.Property

class MarketImpl(
  private val service: MarketStatusService,
  private val tracker: Tracker
) : Market {

  override suspend fun getCurrentRound(): Int {
    return service.getStatus().currentRound
  }

  /**
   * Pairs the league maximums as free first, then pro; the knockout variant below follows the same
   * order.
   */
  override suspend fun getLordeTiaLimits(): LeagueLimits {
    return service.getStatus().run { LeagueLimits(maxLeagueFree, maxLeaguePro) }
  }

  override suspend fun getLorveMexLimits(): LeagueLimits {
    return service.getStatus().run { LeagueLimits(maxKnockoutFree, maxKnockoutPro) }
  }

  override suspend fun isMineLia(): Boolean {
    return service.getStatus().isMineLia
  }

  override suspend fun getMarketStatus(): MarketStatus {
    return service.getStatus()
  }

  /**
   * Each call sets the tracker's market-status user property as a side effect; getMarketStatus
   * returns the same data without reporting it.
   */
  override suspend fun getStatus(): Status {
    return service.getStatus()
        .also {
          // Reports the current market status to the tracker before mapping it.
          Property.Builder().setName(Name.MARKET_STATUS)
              .setValue(MarketStatusMapper.mapValue(it.status))
              .build()
              .apply { tracker.setUserProperty(name.value, value.value) }
        }
        .run {
          // Keeps only the status value and next closing date.
          Status(
              enum = status,
              closingTime = nextClosingDate
          )
        }
  }
}
