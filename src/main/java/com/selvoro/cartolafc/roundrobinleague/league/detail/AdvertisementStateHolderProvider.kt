/*
 * A no-argument factory object that builds a new LeagueAdvertisementHolder each time it is
 * invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.league.advertisement.LeagueAdvertisementHolder

internal object AdvertisementStateHolderProvider : Function0<LeagueAdvertisementHolder> {
    @Override
    public override fun invoke(): LeagueAdvertisementHolder = LeagueAdvertisementHolder()
}
