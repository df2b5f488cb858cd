/*
 * Gathers everything the closed-market line-up needs into one immutable value: scored athletes,
 * substitutes, the tactic and its options, the captain, team, matches, substitutions, ad settings,
 * round and an athlete-keyed valuation map. Callers set the Builder's mutable properties one at a
 * time and then call build(), which copies them all into a new ClosedMarketInput.
 */
package com.selvoro.cartolafc.lineupview.presenter

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.team.team.Team
import substitution.Substitution
import tactics.Tactic

data class ClosedMarketInput(
  val athletesWithScore: List<Athlete>,
  val substitutes: List<Athlete>,
  val tactic: Tactic,
  val captainId: Int?,
  val positions: List<Position>,
  val tactics: List<Tactic>,
  val team: Team?,
  val matches: List<Match>,
  val substitutions: List<Substitution>,
  val advertisement: AdvertisementConfig?,
  val round: Int?,
  val advertisementSticky: AdvertisementConfig?,
  val shouldShowStickyAd: Boolean,
  val valuationMap: Map<Int, Double>?
) {
  class Builder {
    var captainId: Int? = null
    /**
     * The properties tactics, tactic, athletes, positions, substitutes and matches are lateinit,
     * so each must be assigned before build(); reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tactics: List<Tactic>
    lateinit var tactic: Tactic
    lateinit var athletes: List<Athlete>
    lateinit var positions: List<Position>
    lateinit var substitutes: List<Athlete>
    var team: Team? = null
    lateinit var matches: List<Match>
    /**
     * Unlike the lateinit lists, substitutions defaults to an empty list, so build() still works
     * when none are set.
     */
    var substitutions = emptyList<Substitution>()
    var advertisement: AdvertisementConfig? = null
    var round: Int? = null
    var advertisementSticky: AdvertisementConfig? = null
    var shouldShowStickyAd = false
    var valuationMap: Map<Int, Double>? = null
    fun build(): ClosedMarketInput {
      // The builder's athletes property becomes athletesWithScore; every other value carries over
      // under the same name.
      return ClosedMarketInput(
        athletesWithScore = athletes,
        substitutes = substitutes,
        tactic = tactic,
        captainId = captainId,
        positions = positions,
        tactics = tactics,
        team = team,
        matches = matches,
        substitutions = substitutions,
        advertisement = advertisement,
        round = round,
        advertisementSticky = advertisementSticky,
        shouldShowStickyAd = shouldShowStickyAd,
        valuationMap = valuationMap
      )
    }
  }
}
