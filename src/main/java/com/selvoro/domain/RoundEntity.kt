/*
 * A plain class, not a data class, so two rounds are equal only when they are the same object.
 */
package com.selvoro.domain

class RoundEntity(
    val id: Int,
    val startDate: String,
    val endDate: String
)
