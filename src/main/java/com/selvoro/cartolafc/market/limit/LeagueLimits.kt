package com.selvoro.cartolafc.market.limit

/**
 * Defines the maximum number of free and pro leagues that a user is able to create based on Market's status and whether or not he has a FCFC subscription active.
 *
 * @property free  maximum league creation number for free users.
 * @property pro   maximum league creation number for subscribers.
 */
data class LeagueLimits(
  val free: Int,
  val pro: Int
)
