/*
 * Groups everything the friends list needs to render into one immutable value, so it can be built
 * once and passed along.
 */
package com.selvoro.cartolafc.friends.friends.controller

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import app.competitions.model.Status2

data class ListPresenterInput(
    val myTeamId: Int,
    val friends: List<LineUpClosedMarketOutput>,
    val marketStatus: Status2,
    val currentRound: Int,
    val isPro: Boolean,
    val advertisementConfig: AdvertisementConfig?
)
