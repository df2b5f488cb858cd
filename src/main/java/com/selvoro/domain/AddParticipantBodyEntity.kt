/*
 * Request body naming a team id; isOpponentLeader defaults to false.
 */
package com.selvoro.domain

data class AddParticipantBodyEntity(
  val teamId: Int,
  val isOpponentLeader: Boolean = false
)
