package com.selvoro.cartolafc.market

import com.selvoro.cartolafc.market.limit.LeagueLimits
import com.selvoro.cartolafc.market.status.MarketStatus
import com.selvoro.cartolafc.market.status.Status
import com.selvoro.cartolafc.market.status.service.MarketStatusService
import com.selvoro.cartolafc.tracker.Tracker

/**
 * This interface encapsulates information regarding FCFC [Market] status.
 */
interface Market {

  /** Gets the current FCFC season market status. */
  suspend fun getStatus(): Status

  /** Gets FCFC Market's current round number. */
  suspend fun getCurrentRound(): Int

  /** Verifies if is a post round or not. */
  suspend fun isMineLia(): Boolean

  /** Gets FCFC classic leagues limits. */
  suspend fun getLordeTiaLimits(): LeagueLimits

  /** Gets FCFC knockout leagues limits. */
  suspend fun getLorveMexLimits(): LeagueLimits

  /** Gets the raw market status as returned by the service. */
  suspend fun getMarketStatus(): MarketStatus

  /** Market constructor. */
  object Factory {

    /** Creates [Market] object. */
    fun make(): Market {
      // Each call to make() builds a new MarketImpl from whatever the service and tracker
      // factories return, so callers wanting one shared Market should keep the result.
      val service = MarketStatusService.Factory.make()
      val tracker = Tracker.Factory.make()

      return MarketImpl(service, tracker)
    }
  }
}
