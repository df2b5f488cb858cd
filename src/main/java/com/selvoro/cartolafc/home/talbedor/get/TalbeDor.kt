/*
 * Holds display-ready TalbeDor fields: name, photo, crest, position, club, score, round, lineups,
 * chosen flag.
 */
package com.selvoro.cartolafc.home.talbedor.get

data class TalbeDor(
  val nickName: String,
  val photo: String,
  val clubCrestUrl: String,
  val positionAbbreviation: String,
  val clubName: String,
  val score: Double,
  val round: Int,
  val lineupCount: Int,
  val wasChosen: Boolean
)
