/*
 * Holds one round's id and its start and end date strings.
 */
package com.selvoro.cartolafc.matches.rounds

data class Round(
  val id: Int,
  val startDate: String,
  val endDate: String
)
