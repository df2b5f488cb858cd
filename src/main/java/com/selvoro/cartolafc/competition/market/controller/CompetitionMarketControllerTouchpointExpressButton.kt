/*
 * Reads the touchpointExpressButton preference and returns it, which may be null.
 */
package com.selvoro.cartolafc.competition.market.controller

internal suspend fun CompetitionMarketController.touchpointExpressButton(): String? {
    return preferences.touchpointExpressButton
}
