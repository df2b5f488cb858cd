/*
 * Enumerates the three privacy kinds a recommended league can have.
 */
package com.selvoro.cartolafc.leaguerecommendation.repository

enum class RecommendationLeaguePrivacy {
    OPENED,
    CLOSED,
    MODERATED,
}
