/*
 * Groups a list of clubs with a separate list of matches.
 */
package com.selvoro.domain

data class MatchesEntity(
    val clubs: List<ClubEntity>,
    val matches: List<MatchEntity>
)
