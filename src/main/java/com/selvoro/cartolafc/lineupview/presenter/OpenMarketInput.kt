/*
 * Holds the open-market line-up state: the squad, captain, tactic, price, remaining funds,
 * favorites with their pro and free limits, ad settings and per-position threshold prices. The
 * nested Builder mirrors these fields as mutable properties, so values can be assigned in any
 * order.
 */
package com.selvoro.cartolafc.lineupview.presenter

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.lineup.openmarket.PositionThresholdPrice
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.team.team.Team
import tactics.Tactic

data class OpenMarketInput(
  val athletes: List<Athlete>,
  val substitutes: List<Athlete>,
  val captainId: Int?,
  val tactic: Tactic,
  val price: Double,
  val remainingFunds: Double,
  val positions: List<Position>,
  val tactics: List<Tactic>,
  val isReady: Boolean,
  val matches: List<Match>,
  val team: Team?,
  val favorites: List<Int>,
  val proFavoritesLimit: Int,
  val freeFavoritesLimit: Int,
  val advertisement: AdvertisementConfig?,
  val hasModifications: Boolean,
  val round: Int?,
  val thresholds: List<PositionThresholdPrice>?
) {
  class Builder {
    /**
     * Several fields that are non-null in the data class are nullable here and start as null, so
     * whatever fills an OpenMarketInput from this builder has to supply non-null values for them.
     */
    var matches: List<Match>? = null
    var isReady: Boolean = false
    var tactics: List<Tactic>? = null
    var positions: List<Position>? = null
    var price: Double = 0.0
    var remainingFunds: Double = 0.0
    var tactic: Tactic? = null
    var captainId: Int? = null
    var athletes: List<Athlete>? = null
    var substitutes: List<Athlete>? = null
    var team: Team? = null
    var advertisement: AdvertisementConfig? = null
    var hasModifications: Boolean = false
    var round: Int? = null
    /**
     * This defaults to an empty list, although OpenMarketInput.thresholds itself is nullable.
     */
    var thresholds = emptyList<PositionThresholdPrice>()
    var favorites = emptyList<Int>()
    /**
     * Both favorites limits stay at 0 until set.
     */
    var proFavoritesLimit: Int = 0
    var freeFavoritesLimit: Int = 0
  }
}
