/*
 * Kinds of league. The service picks CLASSIC when neither knockout nor round-robin is flagged.
 */
package com.selvoro.cartolafc.league.lastcreated.repository.model

enum class LastCreatedLeagueType {
    KNOCKOUT,
    CLASSIC,
    ROUND_ROBIN
}
