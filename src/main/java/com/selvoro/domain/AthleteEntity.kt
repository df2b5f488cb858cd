/*
 * Athlete record: id and nickname are required, every other field is nullable.
 */
package com.selvoro.domain

data class AthleteEntity(
  val id: Int,
  val nickname: String,
  val points: Double?,
  val scout: ScoutEntity?,
  val photo: String?,
  val positionId: Int?,
  val clubId: Int?
)
